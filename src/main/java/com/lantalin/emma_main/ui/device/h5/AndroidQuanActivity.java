package com.lantalin.emma_main.ui.device.h5;

import android.webkit.WebView;
import android.widget.TextView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_main.R;

/**
 * 安卓手机权限设置：how to let the app keep the sensor connected (Bluetooth, location, running in
 * the background), opened from the link screen.
 */
public class AndroidQuanActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_android_quan;
    }

    @Override
    protected void main() {
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.glucose_quan_title);
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null,
                getString(R.string.glucose_quan_html), "text/html", "utf-8", null);
    }
}
