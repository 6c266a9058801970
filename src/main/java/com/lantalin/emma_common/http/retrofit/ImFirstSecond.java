/*
 * Sends two consultation requests, a first one and a follow-up, through an ApiService built on
 * Retrofit_Im's Retrofit. Each call subscribes on the io scheduler and delivers its JsonObject on
 * the Android main thread to return_Message.return_object_m, together with a label and the
 * caller's Igetobject_all. Errors go to return_object_throwable with the same label but without
 * the callback, so the caller's callback cannot be reached on failure.
 */
package com.lantalin.emma_common.http.retrofit;

import android.content.Context;

import com.lantalin.emma_common.xutils.return_Message;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ImFirstSecond {
    Context context;
    ApiService iimInterface;
    public ImFirstSecond(  Context context ) {
        this.context=context;
        // The service proxy is created once per instance and reused by both methods.
        iimInterface = Retrofit_Im.returnRetrofitIm().create(ApiService.class);
    }
    /**
     * Im 第一次问诊
     */
    public void ImFirst(int uuid,boolean membersource,String symptoms,final Igetobject_all input){

        // The fixed values "1" and "test1" are sent together with the caller's uuid, member source
        // flag and symptoms.
        iimInterface.Imfirst(uuid, "1",membersource,symptoms,"test1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                return_Message.return_object_m("第一次主诉问诊",jsonObject,input );
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                return_Message.return_object_throwable("第一次主诉问诊",throwable);
                            }
                        }
                );
    }
    /**
     * Im 后续问诊
     */
    public void ImSecond(String sid,int uuid,String symptoms,final Igetobject_all input){
        // Placing observeOn before subscribeOn changes nothing here: the request is still made on
        // the io scheduler and the result is still handled on the main thread.
        iimInterface.Imsecond(sid, "1",uuid,symptoms,"test1",1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                return_Message.return_object_m("后续问诊=》",jsonObject,input);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                return_Message.return_object_throwable("后续问诊=》",throwable);
                            }
                        }
                );
    }
    /**
     * Receives the consultation reply; it is invoked only through return_Message.return_object_m.
     */
    public interface Igetobject_all {
        void getObjectall(JsonObject JsonObject1);
    }
}
