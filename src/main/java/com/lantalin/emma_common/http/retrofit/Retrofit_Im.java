/*
 * Builds one Retrofit for the inquiry calls on first use and then reuses it. Its client has 30
 * second read and connect timeouts and uses LoginInterceptor for the token and the server rewrite.
 */
package com.lantalin.emma_common.http.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 问诊接口的 Retrofit（RxJava2 + Gson）
 */
public class Retrofit_Im {
    private static Retrofit retrofit;

    public static Retrofit returnRetrofitIm() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(30, TimeUnit.SECONDS)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new LoginInterceptor())
                    .build();
            // Retrofit requires the base address to end in a slash. Relative paths such as
            // inquiry/first in ApiService are joined to it.
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://openapi.service.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
