/*
 * Shows a static screen that only sets a fixed title and closes when the back area is tapped; the
 * layout comes from getLayoutId and the views are bound in main.
 */
package com.lantalin.emma_mine.coupon;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;

public class CouponDatisActivity extends BaseActivity {

    @BindView(R2.id.backImgLay)
    LinearLayout backImgLay;
    @BindView(R2.id.l1)
    RelativeLayout l1;
    @BindView(R2.id.titleTv)
    TextView titleTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_datis;
    }


    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding must run before the setText below, since titleTv is null until then.
        ButterKnife.bind(this);


        titleTv.setText("问诊卷使用说明");
    }

    @OnClick(R2.id.backImgLay)
    public void onClick() {
        finish();
    }
}
