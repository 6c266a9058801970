/*
 * Shows the consent page in a WebView under a fixed title, and the back layout closes the screen.
 * The address passes through Constants.toServer before it is loaded.
 */
package com.lantalin.emma_main.uiconsultation;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_main.R;

/**
 * 知情同意书: the consent page the cashier links to, an H5 page beside the app's other agreements.
 */
@Route(path = "/main/zhiqingtongyishu")
public class ZhiQingTongYiShuActivity extends BaseActivity {
    private static final String CONSENT_URL = "https://app.service.example/community/app/informedConsent.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agrenmenst;
    }

    @Override
    protected void main() {
        ((TextView) findViewById(R.id.titleTv)).setText("知情同意书");
        findViewById(R.id.backLay).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // With a plain WebViewClient set, links followed inside the page load in this WebView
        // instead of being handed to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constants.toServer(CONSENT_URL));
    }
}
