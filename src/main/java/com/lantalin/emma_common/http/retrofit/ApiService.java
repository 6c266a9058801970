/*
 * Declares the Retrofit calls. The execute methods take a full or relative address at call time
 * and return the raw ResponseBody, leaving parsing to the caller. Form posts send a field map,
 * while the 2 variants send a prepared body. The two inquiry methods use fixed paths resolved
 * against the base address and return Observables of JsonObject, so their Retrofit needs an
 * RxJava2 adapter and a Gson converter, as Retrofit_Im supplies.
 */
package com.lantalin.emma_common.http.retrofit;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 接口：HttpClient 的通用请求和问诊（Retrofit_Im）
 */
public interface ApiService {

    @FormUrlEncoded
    @POST
    Call<ResponseBody> executePost(@Url String url, @FieldMap Map<String, Object> maps);

    /**
     * LoginInterceptor adds a token only when no Authorization header is present, so a header
     * passed to these overloads is kept as given.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> executePost(@Header("Authorization") String header, @Url String url, @FieldMap Map<String, Object> maps);

    @POST
    Call<ResponseBody> executePost2(@Url String url, @Body RequestBody body);

    @POST
    Call<ResponseBody> executePost2(@Header("Authorization") String header, @Url String url, @Body RequestBody body);

    @PUT
    Call<ResponseBody> executePut2(@Url String url, @Body RequestBody body);

    @GET
    Call<ResponseBody> executeGet(@Url String url);

    @GET
    Call<ResponseBody> executeGet(@Header("Authorization") String header, @Url String url);

    /** 第一次问诊 **/
    @GET("inquiry/first")
    Observable<JsonObject> Imfirst(@Query("uuid") int uuid, @Query("platform") String platform,
                                   @Query("membersource") boolean membersource,
                                   @Query("symptoms") String symptoms, @Query("partner") String partner);

    /** 后续问诊 **/
    @GET("inquiry/second")
    Observable<JsonObject> Imsecond(@Query("sid") String sid, @Query("platform") String platform,
                                    @Query("uuid") int uuid, @Query("symptoms") String symptoms,
                                    @Query("partner") String partner, @Query("page") int page);
}
