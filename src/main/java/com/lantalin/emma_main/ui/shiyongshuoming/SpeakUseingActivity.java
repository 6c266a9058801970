/*
 * Sets the manual title, makes the back image close the screen, and loads the manual HTML from a
 * string resource into the WebView with no base URL or history URL.
 */
package com.lantalin.emma_main.ui.shiyongshuoming;

import android.webkit.WebView;
import android.widget.TextView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_main.R;

/**
 * 使用说明：the user manual the home screen's top menu opens (item 4).
 */
public class SpeakUseingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Reuses the activity_waring layout, so that layout must contain titleTv, backImg and
        // webView for the casts in main to work.
        return R.layout.activity_waring;
    }

    @Override
    protected void main() {
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.home_manual_title);
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null,
                getString(R.string.home_manual_html), "text/html", "utf-8", null);
    }
}
