/*
 * Binds WarningReminderActivity's view fields to views found by id under a root view, and routes
 * clicks on backImg and qurenTv to the activity's onClick through debouncing listeners. unbind
 * clears those fields and click listeners, and a second unbind throws IllegalStateException.
 */
package com.lantalin.emma_mine.warning;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_mine.R;

public class WarningReminderActivity_ViewBinding implements Unbinder {
  private WarningReminderActivity target;

  /**
   * Kept so unbind can detach the click listener from backImg; viewSource1 does the same for
   * qurenTv.
   */
  private View viewSource;

  private View viewSource1;

  /**
   * Uses the window's decor view as the root, so any id in the activity's layout can be found.
   */
  public WarningReminderActivity_ViewBinding(WarningReminderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WarningReminderActivity_ViewBinding(final WarningReminderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    viewSource = view;
    // The debouncing listener passes the clicked view on, so onClick can tell backImg and qurenTv
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.xuetangCb = Utils.findRequiredViewAsType(source, R.id.xuetangCb, "field 'xuetangCb'", CheckBox.class);
    target.zuidiTv = Utils.findRequiredViewAsType(source, R.id.zuidiTv, "field 'zuidiTv'", TextView.class);
    target.zuigaoTv = Utils.findRequiredViewAsType(source, R.id.zuigaoTv, "field 'zuigaoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qurenTv, "field 'qurenTv' and method 'onClick'");
    target.qurenTv = Utils.castView(view, R.id.qurenTv, "field 'qurenTv'", LinearLayout.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.diRule = Utils.findRequiredViewAsType(source, R.id.diRule, "field 'diRule'", RuleView.class);
    target.gaoRule = Utils.findRequiredViewAsType(source, R.id.gaoRule, "field 'gaoRule'", RuleView.class);
    target.liaxirenCb = Utils.findRequiredViewAsType(source, R.id.liaxirenCb, "field 'liaxirenCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    WarningReminderActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.xuetangCb = null;
    target.zuidiTv = null;
    target.zuigaoTv = null;
    target.qurenTv = null;
    target.diRule = null;
    target.gaoRule = null;
    target.liaxirenCb = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
