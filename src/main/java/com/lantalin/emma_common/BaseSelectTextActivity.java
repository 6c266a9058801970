/*
 * On every pause, sends the "dismissAllPop" event on the default SelectTextEventBus.
 */
package com.lantalin.emma_common;

import com.lantalin.emma_common.selecttext.SelectTextEvent;
import com.lantalin.emma_common.selecttext.SelectTextEventBus;

/**
 * 可以选择复制文字的页面（聊天记录）：离开页面时关掉所有选择文字的弹框。
 */
public abstract class BaseSelectTextActivity extends BaseActivity {

    @Override
    protected void onPause() {
        super.onPause();
        SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPop"));
    }
}
