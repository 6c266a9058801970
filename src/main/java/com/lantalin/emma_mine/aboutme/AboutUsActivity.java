/*
 * Shows the app version and opens the user agreement or the privacy agreement through ARouter.
 * Both agreements use one route and differ only in the wnum extra.
 */
package com.lantalin.emma_mine.aboutme;

import android.os.Bundle;
import android.widget.TextView;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.view.APKVersionCodeUtils;
import com.lantalin.emma_mine.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 关于我们（“我的”页的关于入口）：应用名称和版本，用户协议和隐私协议。
 */
@Route(path = "/mine/aboutus")
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // Runs BaseActivity's own main(Bundle) before this screen wires its views.
        super.main(savedInstanceState);
        ((TextView) findViewById(R.id.versionTv)).setText("Version " + APKVersionCodeUtils.getVerName(this));
        findViewById(R.id.backImgLay).setOnClickListener(v -> finish());
        // 协议页按 wnum 选择：1 用户协议，0 隐私协议
        findViewById(R.id.userAgreementLay).setOnClickListener(v ->
                ARouter.getInstance().build("/login/webagrenmenst").withInt("wnum", 1).navigation());
        findViewById(R.id.privacyLay).setOnClickListener(v ->
                ARouter.getInstance().build("/login/webagrenmenst").withInt("wnum", 0).navigation());
    }
}
