/*
 * Retrofit endpoint interface whose suspend methods return Response for coroutines, while the
 * others return Call to be enqueued or executed.
 */
package com.elveno.soccerscore.models

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface Api2 {

    @GET("psl/news_data.json")
    suspend fun getNews2(): Response<ArrayList<SportsNew>>


    @GET
    suspend fun getNews(@Url url: String?): Response<ArrayList<SportsNew>>

    @GET
    suspend fun getSportFeed(@Url url: String?): Response<ArrayList<PslResult>>

    @GET
    fun getSportFeedRadio(@Url url: String): Call<ArrayList<PslResult>>


    @GET
    fun profilePicture(@Url url: String): Call<ResponseBody>

    @GET
    fun getPSLResults(@Url url: String): Call<ArrayList<PslResult>>

}
