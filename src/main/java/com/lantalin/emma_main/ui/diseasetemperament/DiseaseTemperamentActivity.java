/*
 * Opens one disease's page in a WebView, with the "disease_id" extra as the query value, and
 * replaces the fixed title 疾病百科 with the page's own title once the page reports it.
 */
package com.lantalin.emma_main.ui.diseasetemperament;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_main.R;

/**
 * The encyclopedia page of one disease (extra "disease_id"), an H5 page of the app's server like the
 * information articles; the title follows the page's own title.
 */
public class DiseaseTemperamentActivity extends BaseActivity {
    private static final String DETAILS_URL = "https://app.service.example/app/h5/disease/details?diseaseId=";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_agrenmenst;
    }

    @Override
    protected void main() {
        TextView titleTv = findViewById(R.id.titleTv);
        titleTv.setText("疾病百科");
        findViewById(R.id.backLay).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.webView);
        // Script and DOM storage are switched on so the page's scripts can run, since both are off
        // by default in WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this WebView instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleTv.setText(title);
            }
        });
        webView.loadUrl(Constants.toServer(DETAILS_URL + getIntent().getStringExtra("disease_id")));
    }
}
