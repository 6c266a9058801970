/*
 * Shows a web page in a WebView under a title bar with a back button. The page and its title come
 * from the "url" and "title" extras; when no url is passed, the "wnum" extra picks one of the two
 * fixed agreement pages and its title.
 */
package com.lantalin.emma_login;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.http.retrofit.Constants;

/**
 * 协议页：打开 url 的网页，标题为 title；协议弹框只传 wnum（1 用户协议，0 隐私协议）。
 */
@Route(path = "/login/webagrenmenst")
public class WebAgrenmenstActivity extends BaseActivity {
    private static final String USER_AGREEMENT = "https://app.login-demo.example/community/app/userAgreement.html";
    private static final String PRIVACY_POLICY = "https://app.login-demo.example/community/app/privacyPolicy.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agrenmenst;
    }

    @Override
    protected void main() {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(url)) {
            // Without a wnum extra the default is 1, so the user agreement is shown.
            boolean user = getIntent().getIntExtra("wnum", 1) == 1;
            url = user ? USER_AGREEMENT : PRIVACY_POLICY;
            title = user ? "用户协议" : "隐私协议";
        }
        ((TextView) findViewById(R.id.titleTv)).setText(title);
        findViewById(R.id.backLay).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Every address, passed in or fixed, goes through Constants.toServer before it is loaded.
        webView.loadUrl(Constants.toServer(url));
    }
}
