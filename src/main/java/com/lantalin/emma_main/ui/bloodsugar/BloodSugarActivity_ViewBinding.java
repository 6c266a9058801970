/*
 * Binds BloodSugarActivity's annotated fields to views under a given root and routes taps on
 * rightiMg, backLay, querenTv and dissTv to the activity's single onClick, which branches on the
 * view id. Each clickable view is also kept here so unbind can remove its listener, and unbind
 * nulls every bound field on the activity.
 */
package com.lantalin.emma_main.ui.bloodsugar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_main.R;

public class BloodSugarActivity_ViewBinding implements Unbinder {
  private BloodSugarActivity target;

  private View rightiMgView;
  private View backLayView;
  private View querenTvView;
  private View dissTvView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public BloodSugarActivity_ViewBinding(BloodSugarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodSugarActivity_ViewBinding(final BloodSugarActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id, so a missing view
    // fails at bind time instead of on first use.
    view = Utils.findRequiredView(source, R.id.rightiMg, "field 'rightiMg' and method 'onClick'");
    target.rightiMg = Utils.castView(view, R.id.rightiMg, "field 'rightiMg'", ImageView.class);
    rightiMgView = view;
    // Each click listener here is a DebouncingOnClickListener, which drops another click until its
    // re-enable is posted; onClick adds ClickUtil's check on top for querenTv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // xuezhiTv and ceRule get no click listener; ceRule's value listener is set by the activity
    // itself.
    target.xuezhiTv = Utils.findRequiredViewAsType(source, R.id.xuezhiTv, "field 'xuezhiTv'", TextView.class);
    target.ceRule = Utils.findRequiredViewAsType(source, R.id.ceRule, "field 'ceRule'", RuleView.class);
    view = Utils.findRequiredView(source, R.id.querenTv, "field 'querenTv' and method 'onClick'");
    target.querenTv = Utils.castView(view, R.id.querenTv, "field 'querenTv'", TextView.class);
    querenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // dissTv also forwards to onClick, where a tap only has an effect if a branch matches its id.
    view = Utils.findRequiredView(source, R.id.dissTv, "field 'dissTv' and method 'onClick'");
    target.dissTv = Utils.castView(view, R.id.dissTv, "field 'dissTv'", TextView.class);
    dissTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodSugarActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightiMg = null;
    target.backLay = null;
    target.xuezhiTv = null;
    target.ceRule = null;
    target.querenTv = null;
    target.dissTv = null;

    // Removing each listener drops its reference to target, which a view kept after unbind would
    // otherwise still hold.
    rightiMgView.setOnClickListener(null);
    rightiMgView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
    querenTvView.setOnClickListener(null);
    querenTvView = null;
    dissTvView.setOnClickListener(null);
    dissTvView = null;
  }
}
