/*
 * Runs on every request of its client. It first sends the address through Constants.toServer, then
 * adds the stored token as a Bearer Authorization header.
 */
package com.lantalin.emma_common.http.retrofit;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 每个请求带上登录的 token（Authorization 头），并按服务器设置改写地址
 */
public class LoginInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .url(HttpUrl.get(Constants.toServer(request.url().toString())));
        String token = GetInfo.getToken();
        // A header the caller already set, as through ApiService's header overloads, is left
        // untouched.
        if (!TextUtils.isEmpty(token) && request.header("Authorization") == null) {
            builder.header("Authorization", Constants.Authorization + token);
        }
        return chain.proceed(builder.build());
    }
}
