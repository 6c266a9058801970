/*
 * Connects WithdrawWaitActivity to its layout. A debounced click on backLay calls the activity's
 * no-argument onClick. The clicked view is kept in a field so unbind can remove its listener, and
 * unbind throws if it is called again.
 */
package com.lantalin.emma_mine.cash.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class WithdrawWaitActivity_ViewBinding implements Unbinder {
  private WithdrawWaitActivity target;

  private View view2147483666;

  public WithdrawWaitActivity_ViewBinding(WithdrawWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawWaitActivity_ViewBinding(final WithdrawWaitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no backLay view.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    view2147483666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Removing the listener releases the activity reference held by the click callback.
    view2147483666.setOnClickListener(null);
    view2147483666 = null;
  }
}
