/*
 * Shows a fixed help page: it sets the title, makes the back image finish the screen, and renders
 * HTML kept as a string resource in the WebView.
 */
package com.lantalin.emma_main.ui.device.h5;

import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_main.R;

/**
 * 传感器使用注意事项：the help page of the linking, warm-up and calibration screens and of the
 * device management (route /main/waringshiyong).
 */
@Route(path = "/main/waringshiyong")
public class WaringActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waring;
    }

    @Override
    protected void main() {
        ((TextView) findViewById(R.id.titleTv)).setText(R.string.glucose_waring_title);
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null,
                getString(R.string.glucose_waring_html), "text/html", "utf-8", null);
    }
}
