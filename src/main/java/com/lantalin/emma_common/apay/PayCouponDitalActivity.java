/*
 * Screen registered with ARouter under "/payweb/paycoupondiat" that shows one fixed web page in a
 * WebView, with a title bar whose back area finishes the screen.
 */
package com.lantalin.emma_common.apay;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.R;
import com.lantalin.emma_common.http.retrofit.Constants;

/**
 * 问诊券说明: how consultation coupons are got and used, an H5 page of the app's server (the coupon
 * screen's "说明").
 */
@Route(path = "/payweb/paycoupondiat")
public class PayCouponDitalActivity extends BaseActivity {
    /**
     * Full page address; it is passed through Constants.toServer before loading.
     */
    private static final String EXPLAIN_URL = "https://app.service.example/community/app/couponExplain.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agrenmenst;
    }

    @Override
    protected void main() {
        ((TextView) findViewById(R.id.titleTv)).setText("问诊券说明");
        findViewById(R.id.backLay).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // With a WebViewClient set, links in the page open inside this WebView instead of an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.toServer(EXPLAIN_URL));
    }
}
