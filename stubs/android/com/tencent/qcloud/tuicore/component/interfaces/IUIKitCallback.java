// Stand-in of service Tencent TUIKit (TUICore; no IM server on this host): the UI-layer result
// callback; each answer is empty until overridden.
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }
}
