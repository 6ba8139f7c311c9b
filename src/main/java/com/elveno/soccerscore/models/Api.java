/*
 * Declares Retrofit GET endpoints returning Call objects whose bodies are converted into the model
 * classes, plus three base URL constants. Each path is resolved against the base URL of the
 * Retrofit instance that created the proxy, and each of the three RetrofitClient classes builds
 * one with a different constant, so a method is called on whichever client's host serves that
 * path.
 */
package com.elveno.soccerscore.models;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Api {

    /**
     * Ends with a slash, as Retrofit's baseUrl requires, so relative paths like radio/broadcast
     * resolve beneath the wp-json segment.
     */
    String BASE_URL = "https://radiodb.broadcaster.example/sampleradio/wp-json/";

    /**
     * Broadcast and schedule both map into the same HomeFeed model.
     */
    @GET("radio/broadcast")
    Call<HomeFeed> getBroadcast();

    @GET("radio/schedule")
    Call<HomeFeed> getSchedule();

    @GET("wp/v2/podcast/")
    Call<ArrayList<PodCastElement>> getPodcast();

    @GET("wp/v2/contact/")
    Call<ArrayList<ContactFeedElement>> getContacts();

    @GET("wp/v2/advert")
    Call<ArrayList<AdvertElement>> getPromo();

    @GET("psl/mtn/mtn8fixtures.json")
    Call<ArrayList<PslResult>> getMtn8Fix();

    @GET("psl/mtn/mtnResult_data.json")
    Call<ArrayList<PslResult>> getMtn8Results();

    @GET("psl/mtn/nedbankfixtures.json")
    Call<ArrayList<PslResult>> getNedBankFix();

    @GET("psl/mtn/nedbankResult_data.json")
    Call<ArrayList<PslResult>> getNedBankResults();

    @GET("psl/fixtures.json")
    Call<ArrayList<PslResult>> getPSLFix();

    @GET("psl/table.json")
    Call<ArrayList<PslResult>> getPSLLog();

    @GET("psl/Result_data.json")
    Call<ArrayList<PslResult>> getPSLResults();

    @GET("psl/news_data.json")
    Call<ArrayList<SportsNew>> getNews();


    /**
     * Used only by the music-chart client.
     */
    final static String BASE_URL2 = "https://cars.example/api/";

    @GET("music/chart.json")
    Call<ArrayList<MusicChartElement>> getMusicChart();


    /**
     * Used only by the recent-tracks client.
     */
    final static String BASE_URL3 = "https://sv2.broadcaster.example/";

    @GET("recentfeed/sampleradio/json/")
    Call<RecentTracks> getRecentTracks();

    /**
     * Retrofit appends lat, lon, APPID and units as query parameters after this path; the key is
     * supplied on each call rather than stored here.
     */
    @GET("data/2.5/weather?")
    Call<WeatherData> getCurrentWeatherData(@Query("lat") String latitude,
                                            @Query("lon") String longitude,
                                            @Query("APPID") String api_key,
                                            @Query("units") String units);

}
