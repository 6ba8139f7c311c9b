/*
 * Lazily builds one Retrofit instance against BASE_URL2 with a Gson converter and exposes the Api
 * proxy it creates. getInstance is synchronized so concurrent first calls still construct only one
 * client.
 */
package com.elveno.soccerscore.models;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientMusic {

    private static RetrofitClientMusic instance;
    private Api musicApi;

    private RetrofitClientMusic() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL2)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The proxy is created once here and reused for every request.
        musicApi = retrofit.create(Api.class);

    }

    public static synchronized RetrofitClientMusic getInstance() {
        if (instance == null) {
            instance = new RetrofitClientMusic();
        }
        return instance;
    }

    public Api getMusicApi() {
        return musicApi;
    }
}
