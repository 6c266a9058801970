// Stand-in of service Tencent IM SDK (V2TIM; no IM server on this host): the result callback.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
