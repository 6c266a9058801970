/*
 * Connects WithdrawActivity to its layout: it fills the two view fields and routes clicks on five
 * views to the activity's onClick(View). Each clicked view is kept in its own field so that unbind
 * can detach the listener. unbind clears everything once and throws if called again.
 */
package com.lantalin.emma_mine.cash.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View view2147483668;

  private View view2147483670;

  private View view2147483665;

  private View view2147483669;

  private View view2147483671;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw when the id is absent from the layout or has the wrong type.
    target.cashMoneyEdit = Utils.findRequiredViewAsType(source, R.id.cash_money_edit, "field 'cashMoneyEdit'", EditText.class);
    target.tixinMoney = Utils.findRequiredViewAsType(source, R.id.tixinMoney, "field 'tixinMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view2147483668 = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailTv, "method 'onClick'");
    view2147483670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onClick'");
    view2147483665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allWithBtn, "method 'onClick'");
    view2147483669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianExplainBtn, "method 'onClick'");
    view2147483671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind fails fast because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashMoneyEdit = null;
    target.tixinMoney = null;

    // Removing each listener releases its reference to the target activity.
    view2147483668.setOnClickListener(null);
    view2147483668 = null;
    view2147483670.setOnClickListener(null);
    view2147483670 = null;
    view2147483665.setOnClickListener(null);
    view2147483665 = null;
    view2147483669.setOnClickListener(null);
    view2147483669 = null;
    view2147483671.setOnClickListener(null);
    view2147483671 = null;
  }
}
