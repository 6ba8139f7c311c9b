package com.elveno.soccerscore.models;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily creates one Retrofit client bound to BASE_URL3 with a Gson converter and returns its Api
 * proxy on every request. getInstance is synchronized, so racing first callers still receive the
 * same instance.
 */
public class RetrofitClientRecentTracks {

    private static RetrofitClientRecentTracks instance;
    private Api recentTracksApi;

    private RetrofitClientRecentTracks() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL3)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        recentTracksApi = retrofit.create(Api.class);

    }

    public static synchronized RetrofitClientRecentTracks getInstance() {
        if (instance == null) {
            // Built only on the first call; later calls return the stored instance.
            instance = new RetrofitClientRecentTracks();
        }
        return instance;
    }

    public Api getRecentTracksApi() {
        return recentTracksApi;
    }
}
