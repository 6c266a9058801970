/*
 * Sends HTTP requests through one shared OkHttp client that keeps cookies in SharedPreferences and
 * runs every request through a LoginInterceptor. A caller fills a Builder, calls build with a host
 * type to get the singleton with a Retrofit chosen and that builder attached, and then calls one
 * request method. Each request method turns the builder into a Call on ApiService, registers it
 * under its tag, shows a progress overlay if a context was given, and enqueues it. A JSON reply
 * with an accepted business code is parsed according to bodyType and passed to the
 * OnResultListener; any other code raises a ClearLoginBean event. Because the builder and current
 * call are single fields on the singleton, each build must be followed by its request before
 * another build replaces them.
 */
package com.lantalin.emma_common.http.retrofit;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Logger;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.R;
import com.lantalin.emma_common.bean.ClearLoginBean;
import com.lantalin.emma_common.xutils.NetworkUtils;
import com.lantalin.emma_common.xutils.StringUtils;
import com.lantalin.emma_common.xutils.Utils;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpClient {
    /** Retrofit实例 **/
    private Retrofit retrofit;
    /** 请求实例，方便取消请求 **/
    private Call<ResponseBody> mCall;
    /** 加载进度条 **/
    private SVProgressHUD svProgressHUD;

    /**
     * Holds the builder from the most recent build; every request method reads its url, params,
     * header, body and tag from here.
     */
    private Builder mBuilder;
    /** Tag标记类实例对象存放集合 **/
    private static final Map<String, Call> CALL_MAP = new HashMap<>();
    /** okhttp请求实例 **/
    private static OkHttpClient okHttpClient;
    /** 请求地址 **/
    private static String BASE_URL = "";
    /**
     * Remembers which BASE_URL the current Retrofit was built for, so the getRetrofit methods can
     * tell when it has changed.
     */
    private String baseUrl = "";

    /**
     * Runs once, when the holder class first loads; the cookie store needs Utils.getContext() to
     * be ready by then, and both read and connect timeouts are 30 seconds.
     */
    private HttpClient() {
        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(Utils.getContext()));
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30,TimeUnit.SECONDS)
                .dispatcher(new Dispatcher())
                .addInterceptor(new LoginInterceptor())
                .cookieJar(cookieJar)
                .build();
    }

    /**
     * Holder idiom: the JVM creates the instance lazily and only once, on the first getIns call.
     */
    private static class HttpClientHolder {
        private static final HttpClient sInstance = new HttpClient();
    }

    private static HttpClient getIns() {
        return HttpClientHolder.sInstance;
    }

    public Builder getBuilder() {
        return mBuilder;

    }

    private void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }

    private void getRetrofit(){
        //只要url一变就重新创建
        if (!BASE_URL.equals(baseUrl) || retrofit == null || !retrofit.baseUrl().equals(BASE_URL)) {
            baseUrl = BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://app.service.example/app/")
                    .client(okHttpClient)
                    .build();
        }
    }

    /**
     * Same rebuild check as getRetrofit, but for the second fixed host; all three methods write
     * the same retrofit field, so the last one called sets the host for the next request.
     */
    private void getRetrofit1(){
        //只要url一变就重新创建
        if (!BASE_URL.equals(baseUrl) || retrofit == null || !retrofit.baseUrl().equals(BASE_URL)) {
            baseUrl = BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl("http://openapi.service.example/")
                    .client(okHttpClient)
                    .build();
        }
    }



    private void getRetrofit2(){
        //只要url一变就重新创建
        if (!BASE_URL.equals(baseUrl) || retrofit == null || !retrofit.baseUrl().equals(BASE_URL)) {
            baseUrl = BASE_URL;
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://sdk.partner.example/")
                    .client(okHttpClient)
                    .build();
        }
    }

    /** 执行Post请求 **/
    public void post(final OnResultListener result) {

        //动态代理模式
        if (mBuilder.Header == null) {
            // A null Header selects the ApiService overload that sends no header.
            mCall = retrofit.create(ApiService.class).executePost(mBuilder.url, mBuilder.params);
        } else {
            mCall = retrofit.create(ApiService.class).executePost(mBuilder.Header, mBuilder.url, mBuilder.params);
        }
        //创建Call
        putCall(mBuilder, mCall);
        //执行请求
        request(mBuilder, result);
    }

    /** 执行Post请求上传文件，文件或者文件数组 **/
    public void postFile(final OnResultListener result) {

        //动态代理模式
        //创建Call
        mCall = retrofit.create(ApiService.class).executePost2(mBuilder.Header, mBuilder.url,  mBuilder.builderBody);
        // Unlike post and postJson, this always uses the header overload, passing Header even when
        // it is null.
        putCall(mBuilder, mCall);
        //执行请求
        request(mBuilder, result);
    }

    /** JSON **/
    public void postJson(final OnResultListener result) {
        //创建Call
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mBuilder.json);

        // The JSON string is sent as an application/json UTF-8 body, with or without the header
        // depending on whether Header is null.
        if (mBuilder.Header == null) {
            mCall = retrofit.create(ApiService.class).executePost2( mBuilder.url,  body);
        } else {
            mCall = retrofit.create(ApiService.class).executePost2(mBuilder.Header, mBuilder.url,  body);
        }

        putCall(mBuilder, mCall);
        //执行请求
        request(mBuilder, result);
    }

    /**
     * Sends the JSON body with PUT through the overload that takes no header.
     */
    public void PutJson(final OnResultListener result) {
        //创建Call
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mBuilder.json);

        mCall = retrofit.create(ApiService.class).executePut2( mBuilder.url,  body);

        putCall(mBuilder, mCall);
        //执行请求
        request(mBuilder, result);
    }

    /** 执行Get请求 直接用params，不用urlappend**/
    public void get(final OnResultListener result) {
        // Builds the query string from params and writes it back into the builder's url. Because
        // params is a TreeMap, keys come out sorted: url "list" with b=2 and a=1 becomes
        // "list?a=1&b=2". Values are joined as String.valueOf gives them.
        if (!mBuilder.params.isEmpty()) {
            String urls = "";
            String split = "";
            for (Map.Entry<String, Object> entry : mBuilder.params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // The separator stays empty for the first pair and becomes "&" once urls holds
                // something.
                if (!urls.equals("")) split = "&";
                urls = StringUtils.buffer(urls, split, key, "=", String.valueOf(value));
            }
            mBuilder.url(StringUtils.buffer(mBuilder.url, "?", urls));
        }
        //创建Call
        if (mBuilder.Header == null) {
            mCall = retrofit.create(ApiService.class).executeGet(mBuilder.url);
        } else {
            mCall = retrofit.create(ApiService.class).executeGet(mBuilder.Header, mBuilder.url);
        }
        putCall(mBuilder, mCall);
        //执行请求
        request(mBuilder, result);
    }

    /** 执行请求 **/
    private void request(final Builder builder, final OnResultListener result) {
        // When offline, the user gets a toast, the listener gets onFailure with the same text, the
        // overlay is hidden, and nothing is enqueued.
        if (!NetworkUtils.isConnected()) {
            MyCommonAppliction.conmmsInstance.showToast(Utils.getString(R.string.current_internet_invalid));
            result.onFailure(Utils.getString(R.string.current_internet_invalid));
            if (builder.mContext != null) dismiss();
            return;
        }

        // Runs the call asynchronously; exactly one of the two callbacks below runs for each call.
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                //隐藏进度条
                if (builder.mContext != null) dismiss();
                String resultString="";
                Log.i("xxxxxxxx","responsecode()====>"+response.code());
                // Only an HTTP 200 body is read and checked for the JSON "code" field.
                if (200 == response.code()) {
                    try {
                        resultString = response.body().string();
                        Log.i("xxxxxxxx","resultresult()====>"+resultString);
                        JSONObject jsonObject = new JSONObject(resultString);
                        int code1 = jsonObject.getInt("code");
                        // A whitelisted business code goes on to parsing. Any other code, for
                        // example 401, posts ClearLoginBean(true) on EventBus, and the listener
                        // gets no callback at all.
                        if(200 == code1 || 500 == code1 || 205 == code1 || 206 == code1  || 10001 == code1 || 404 == code1 || 20000 == code1|| 510 == code1){
                            parseData(resultString, builder.clazz, builder.bodyType, result);
                        }else {
                            EventBus.getDefault().post(new ClearLoginBean(true));
                        }
                    } catch (IOException | IllegalStateException | JSONException e) {
                        e.printStackTrace();
                        result.onError(response.code(), e.getMessage());
                    }
                }
                // The 200 case was already handled above, so this reports only non-200 replies,
                // passing the status code and reason phrase.
                if (!response.isSuccessful() || 200 != response.code()) {
                    result.onError(response.code(), response.message());
                }
                // Removal uses the url alone; removeCall then finds the tag-prefixed key that
                // contains it.
                if (builder.tag != null) {
                    removeCall(builder.url);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                //隐藏进度条
                if (builder.mContext != null) dismiss();
                t.printStackTrace();
                result.onFailure(t.getMessage());
                if (builder.tag != null) {
                    removeCall(builder.url);
                }
            }
        });
    }

    /** 放入CALL_MAP等待调用 **/
    private synchronized void putCall(Builder builder, Call call) {
        //调用加载动画
        if (builder.mContext != null) showProgressBar(builder);
        // Untagged calls are never stored, so cancel cannot reach them.
        if (builder.tag == null) return;
        synchronized (CALL_MAP) {
            // For example, tag "Main" and url "user/info" give the key "Mainuser/info".
            CALL_MAP.put(builder.tag.toString() + builder.url, call);
        }
    }

    /** 取消属于Tag的所有Call **/
    public synchronized void cancel(Object tag) {
        // A null tag cancels nothing.
        if (tag == null) return;
        List<String> callUrls = new ArrayList<>();
        synchronized (CALL_MAP) {
            for (String url : CALL_MAP.keySet()) {
                // Prefix matching means tag "Main" also matches keys stored under a tag such as
                // "MainList".
                if (url.startsWith(tag.toString())) {
                    CALL_MAP.get(url).cancel();
                    callUrls.add(url);
                }
            }
        }
        //集合循环时不能同时remove
        for (String url : callUrls) {
            // Matching keys are gathered first and removed only after the loop, because removing
            // during iteration throws ConcurrentModificationException.
            removeCall(url);
        }
    }

    /** 从CALL_MAP中移除请求 **/
    private synchronized void removeCall(String url) {
        // Removes the first key that contains url. If none does, it removes url itself as a key,
        // which changes nothing. HashMap order is unspecified, so when two keys contain the same
        // url, either one may be removed.
        synchronized (CALL_MAP) {
            for (String callUrl : CALL_MAP.keySet()) {
                if (callUrl.contains(url)) {
                    url = callUrl;
                    break;
                }
            }
            CALL_MAP.remove(url);
        }
    }

    /** 下面是数据分析的方法 **/
    @SuppressWarnings("unchecked")
    private void parseData(String resultString, Class clazz, int bodyType, OnResultListener result) {
        // bodyType 1 (the default) passes the raw string, 2 parses XML into clazz, 3 parses one
        // clazz object and 4 a list of clazz. Any other value only logs, and the listener is not
        // called.
        switch (bodyType) {
            case 1:
                result.onSuccess(resultString);
                break;
            case 2:
                result.onSuccess(DataParseUtil.parseXml(resultString, clazz));
                break;
            case 3:
                result.onSuccess(DataParseUtil.parseObject(resultString, clazz));
                break;
            case 4:
                result.onSuccess(DataParseUtil.parseToArrayList(resultString, clazz));
                break;
            default:
                Logger.e("http parse tip:", "if you want return object, please use bodyType() set data type");
                break;
        }
    }

    /** 加载进度条 **/
    public void showProgressBar(Builder builder) {
        // The context must be an AppCompatActivity; any other type throws ClassCastException,
        // which is caught, so the request goes ahead with no overlay. An existing overlay is
        // dismissed first, so only one shows at a time.
        try {
            final AppCompatActivity activity = (AppCompatActivity) builder.mContext;
            dismiss();
            svProgressHUD = new SVProgressHUD(activity);
            if (builder.mTitle == null) {
                svProgressHUD.showWithStatus(activity.getString(R.string.loading));
            } else {
                svProgressHUD.showWithStatus(builder.mTitle);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /** 隐藏进度条 **/
    public void dismiss() {
        // Does nothing when no overlay was ever created or when it is already hidden.
        if (svProgressHUD!=null&&svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }

    /**
     *
     * 事件传递建造者
     *
     */

    public static final class Builder {
        /**
         * Copied into the static BASE_URL at build only when non-empty, so leaving it empty keeps
         * whatever BASE_URL the last build set.
         */
        private String builderBaseUrl = "";
        private Context mContext;
        private String mTitle;
        private String Header;
        private String json;
        private String url;
        private Object tag;
        private MultipartBody builderBody;
        /**
         * A TreeMap keeps the parameters in sorted key order, which fixes the order of get's query
         * string.
         */
        private Map<String, Object> params = new TreeMap<>();
        private Class clazz;
        /**
         * Defaults to 1, so without a bodyType call the listener receives the raw response string.
         */
        private int bodyType = 1;

        /**
         * Setting a non-null context is what turns on the progress overlay and its dismissal for
         * the request.
         */
        public Builder loader(Context context) {
            this.mContext = context;
            return this;
        }

        public Builder loader(Context context, String title) {
            this.mContext = context;
            this.mTitle = title;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.builderBaseUrl = baseUrl;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Builder params(String key, Object value) {
            params.put(key, value);
            return this;
        }
        public Builder addHeader(String Header) {
            return this;
        }
        public Builder paramsFile(MultipartBody  builder) {
            this.builderBody = builder;
            return this;
        }

        public Builder paramsJson(String json) {
            this.json = json;
            return this;
        }

        /**
         * clazz is the target type that parseData passes to DataParseUtil for bodyType 2, 3 and 4.
         */
        public <T> Builder bodyType(int bodyType, Class<T> clazz) {
            this.bodyType = bodyType;
            this.clazz = clazz;
            return this;
        }

        /**
         * baseurltype 0, 1 and 2 select the three fixed hosts; any other value keeps the current
         * Retrofit, which is null if none was built yet. The returned object is always the shared
         * singleton.
         */
        public HttpClient build(int baseurltype) {
            if (!TextUtils.isEmpty(builderBaseUrl)) {
                BASE_URL = builderBaseUrl;
            }
            HttpClient httpClient = HttpClient.getIns();
            if(baseurltype==0){
                httpClient.getRetrofit();
            }else if(baseurltype==1){
                httpClient.getRetrofit1();
            }else if(baseurltype==2){
                httpClient.getRetrofit2();
            }
            httpClient.setBuilder(this);
            return httpClient;
        }
    }

}
