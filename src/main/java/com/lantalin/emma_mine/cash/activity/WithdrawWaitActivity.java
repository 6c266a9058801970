/*
 * Confirmation screen opened by WithdrawActivity after the server accepts a withdrawal. Its only
 * action is the back area, which closes the screen.
 */
package com.lantalin.emma_mine.cash.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 正在审核
 */
@Route(path = "/mine/withdrawwait")
public class WithdrawWaitActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_wait;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Binding connects the backLay click to onClick, which calls finish.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.backLay)
    public void onClick() {
        finish();
    }
}
