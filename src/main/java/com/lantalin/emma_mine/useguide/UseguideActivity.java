/*
 * Shows the usage-guide screen. The base class uses the layout id from getLayoutId, main binds the
 * annotated views and click handlers through ButterKnife, and every tap on a bound entry lands in
 * onClick, which tells them apart by view id.
 */
package com.lantalin.emma_mine.useguide;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.R2;

public class UseguideActivity extends BaseActivity {

    @BindView(R2.id.backImg)
    LinearLayout backImg;
    @BindView(R2.id.yiduTv)
    TextView yiduTv;
    @BindView(R2.id.rl1)
    RelativeLayout rl1;
    @BindView(R2.id.xuetanglay)
    RelativeLayout xuetanglay;
    @BindView(R2.id.chanpinshilay)
    RelativeLayout chanpinshilay;
    @BindView(R2.id.peidailay)
    RelativeLayout peidailay;
    @BindView(R2.id.peidaiqianlay)
    RelativeLayout peidaiqianlay;
    @BindView(R2.id.shiyouwentilay)
    RelativeLayout shiyouwentilay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_useguide;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // ButterKnife.bind finds UseguideActivity_ViewBinding and runs it against the window's
        // decor view. The layout must already be in the window by then, or the required lookups
        // throw.
        ButterKnife.bind(this);

    }


    // Only the back button has an action; the other entries do nothing.
    @OnClick({R2.id.backImg,R2.id.yiduTv,R2.id.xuetanglay,R2.id.chanpinshilay,R2.id.peidailay,R2.id.peidaiqianlay,R2.id.shiyouwentilay})
    public void onClick(View v) {
        // The annotations take R2 ids, while this runtime check compares against R.id, the same
        // ids the binding class looks up. An if chain, unlike a switch, does not need those values
        // to be compile-time constants.
        int id=v.getId();
        if (id==R.id.backImg){
            // finish() closes this screen and returns to the activity beneath it on the back
            // stack.
            finish();
        }else if (id==R.id.yiduTv){
        }else if (id==R.id.xuetanglay){
        }else if (id==R.id.chanpinshilay){
        }else if (id==R.id.peidailay){
        }else if (id==R.id.peidaiqianlay){
        }else if (id==R.id.shiyouwentilay){
        }
    }
}
