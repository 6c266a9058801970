/*
 * Screen opened through its ARouter route. Once the base setup in main has run, it shows
 * DialogUitl's payment-style dialog and receives the chosen option as a string.
 */
package com.lantalin.emma_common.apay;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.R;
import com.lantalin.emma_common.payutils.PayResultListener;
import com.lantalin.emma_common.xutils.DialogUitl;

@Route(path = "/payweb/payactivity")
public class CouponPayActivity extends BaseActivity implements PayResultListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_pay;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        // Runs the base activity setup before the dialog is shown.
        super.main(savedInstanceState);
        DialogUitl dialogUitl = new DialogUitl();
        dialogUitl.PayStyleDialog(this, "15", true, new DialogUitl.ImagesShow() {
            @Override
            public void onItemClick(String s) {

                // The selection arrives as a string; "0" is excluded first, then "1" is matched on
                // its own.
                if (!"0".equals(s)) {
                    if ("1".equals(s)) {

                    }

                }
            }
        });
    }

    @Override
    public void onPaySuccess() {

    }

    @Override
    public void onPayError() {

    }

    @Override
    public void onPayCancel() {

    }
}
