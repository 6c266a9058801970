// Stand-in of service Tencent IM SDK (V2TIM; no IM server on this host): a vendor push token with
// the business id it was registered under.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushConfig {
    final long businessID;
    final String token;

    public V2TIMOfflinePushConfig(long businessID, String token) {
        this.businessID = businessID;
        this.token = token;
    }
}
