package com.lantalin.emma_common.http.retrofit;

/**
 * Request callback with empty default methods; subclasses override only the outcomes they need.
 */
public class OnResultListener<T> {

    //要使用泛型的话这里的类名也要用到泛型，因为传进来的时解析完成了
    public void onSuccess(T result){

    }
    public void onError(int error, String msg){
    };

    public void onFailure(String err){

    };

}
