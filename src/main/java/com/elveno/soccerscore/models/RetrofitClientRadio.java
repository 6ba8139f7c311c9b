/*
 * Holds a lazily created singleton Retrofit client for BASE_URL, using Gson conversion, and hands
 * out the single Api proxy it creates. Synchronizing getInstance keeps concurrent first calls from
 * building two clients.
 */
package com.elveno.soccerscore.models;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClientRadio {

    private static RetrofitClientRadio instance;
    private Api myApi;

    private RetrofitClientRadio() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        myApi = retrofit.create(Api.class);

    }

    public static synchronized RetrofitClientRadio getInstance() {
        if (instance == null) {
            instance = new RetrofitClientRadio();
        }
        return instance;
    }

    public Api getRadioApi() {
        return myApi;
    }
}
