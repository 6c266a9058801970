/*
 * Forwards a non-null JSON response to the caller's callback and logs the details of a failed
 * request through LogXutis.
 */
package com.lantalin.emma_common.xutils;

import com.lantalin.emma_common.http.retrofit.ImFirstSecond;
import com.google.gson.JsonObject;

public class return_Message {
    public static void return_object_m(String classx, JsonObject s, ImFirstSecond.Igetobject_all igetobject_all) {
        // A null object is dropped silently: no callback runs and nothing is logged.
        if(s!=null) {
            if(s.toString().length()>0) {
                igetobject_all.getObjectall(s);
            }else{
                LogXutis.i(classx+"==返回为空");
            }
        }
    }
    public static void return_object_throwable(String classx,Throwable throwable) {
        LogXutis.i(classx+"==throwable"+throwable.getMessage()+"          p="+throwable.getLocalizedMessage());
    }

}
