// Stand-in of service OPPO/Heytap push (no push service on this host): the registration answer.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
