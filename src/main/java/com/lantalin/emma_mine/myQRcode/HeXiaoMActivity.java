/*
 * Shows a screen with a title, a name, an image, texts for availability and time, and confirm and
 * cancel buttons. The views are bound in main after the base setup. Of the three click targets,
 * only the back button acts, by closing the screen.
 */
package com.lantalin.emma_mine.myQRcode;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;

public class HeXiaoMActivity extends BaseActivity {

    @BindView(R2.id.titleView)
    TextView titleView;

    @BindView(R2.id.btn_back)
    LinearLayout btnBack;

    @BindView(R2.id.nameTit)
    TextView nameTit;

    @BindView(R2.id.erIMg)
    ImageView erIMg;


    @BindView(R2.id.tcView)
    View tcView;


    @BindView(R2.id.keyongTv)
    TextView keyongTv;

    @BindView(R2.id.timeTv)
    TextView timeTv;


    @BindView(R2.id.querenTv)
    TextView querenTv;

    @BindView(R2.id.quxiaoTv)
    TextView quxiaoTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_he_xiao_mactivity;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);

        // bind needs the views to exist, so it runs after the base setup.
        ButterKnife.bind(this);


    }

    @OnClick({R2.id.btn_back,R2.id.querenTv,R2.id.quxiaoTv})
    public void onClick(View v) {
        int vId = v.getId();
        // R.id values are compared in an if chain because library R ids are not constants and
        // cannot be used as switch cases.
        if (vId == R.id.btn_back) {
            finish();
        }else if (vId == R.id.querenTv) {
        }else if (vId == R.id.quxiaoTv) {
        }
    }
}
