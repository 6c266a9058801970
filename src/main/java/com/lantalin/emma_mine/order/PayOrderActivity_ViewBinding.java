/*
 * Binds PayOrderActivity's ten annotated views to its fields and routes clicks on the back button,
 * the two payment rows and the confirm row to its onClick method; unbind reverses both. The
 * activity calls ButterKnife.bind(this) in main, which builds this binding against the window's
 * decor view, so the layout must already be set. Each clickable view is also kept in a private
 * field, so unbind can detach its listener after the activity's fields are nulled.
 */
package com.lantalin.emma_mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lantalin.emma_mine.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View view2131297342;

  private View view2131297583;

  private View view2131297582;

  private View view2131296971;

  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or wrongly typed view, such as timeTv not being a CountdownView, throws here with
   * the field name in the message, before main reaches setText.
   */
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view2131297342 = view;
    // The debouncing listener lets only one click of a quick double tap through to onClick, which
    // then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", CountdownView.class);
    target.zhifubaiImg = Utils.findRequiredViewAsType(source, R.id.zhifubaiImg, "field 'zhifubaiImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhifubaoLay, "field 'zhifubaoLay' and method 'onClick'");
    target.zhifubaoLay = Utils.castView(view, R.id.zhifubaoLay, "field 'zhifubaoLay'", RelativeLayout.class);
    view2131297583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wecatImg = Utils.findRequiredViewAsType(source, R.id.wecatImg, "field 'wecatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wecatLay, "field 'wecatLay' and method 'onClick'");
    target.wecatLay = Utils.castView(view, R.id.wecatLay, "field 'wecatLay'", RelativeLayout.class);
    view2131297582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyPayTv = Utils.findRequiredViewAsType(source, R.id.moneyPayTv, "field 'moneyPayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.queLay, "field 'queLay' and method 'onClick'");
    target.queLay = Utils.castView(view, R.id.queLay, "field 'queLay'", LinearLayout.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayOrderActivity target = this.target;
    // A second call throws because the first one cleared target. Fields are nulled before
    // listeners are removed, so the removal uses the kept View references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnBack = null;
    target.moneyTv = null;
    target.timeTv = null;
    target.zhifubaiImg = null;
    target.zhifubaoLay = null;
    target.wecatImg = null;
    target.wecatLay = null;
    target.moneyPayTv = null;
    target.queLay = null;

    // Removing the listeners drops the captured activity reference from the views.
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131297583.setOnClickListener(null);
    view2131297583 = null;
    view2131297582.setOnClickListener(null);
    view2131297582 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
  }
}
