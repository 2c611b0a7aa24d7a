/*
 * Builds a fresh Retrofit instance on every getRetrofit call, with Utility.BASE_URL as its base, a
 * lenient Gson converter and its own OkHttpClient. Nothing is kept between calls.
 */
package com.valreren.lasr.net;

import com.valreren.lasr.utility.Utility;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {


    public static Retrofit getRetrofit() {
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // Connect, read and write may each take up to 60 seconds before the call fails into
        // onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(Utility.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }
}
