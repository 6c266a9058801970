/*
 * Supplies activity_health_details_main as the layout for BaseActivity and adds no behaviour
 * beyond BaseActivity's main.
 */
package com.lantalin.emma_main.ui.HealthEncyclopedia;

import android.os.Bundle;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_main.R;

public class HealthDetailsMainActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_details_main;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
    }

}
