/*
 * Wires BloodRangeActivity's annotated fields to views found under a given root and forwards taps
 * on backImgLay and querenTv to the activity's onClick. The constructor looks up and assigns every
 * view, keeping the two clickable ones; unbind reverses this, clearing the activity's fields and
 * detaching both listeners.
 */
package com.lantalin.emma_main.ui.bloodsugar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.rulerview.RuleView;
import com.lantalin.emma_main.R;

public class BloodRangeActivity_ViewBinding implements Unbinder {
  private BloodRangeActivity target;

  private View backImgLayView;
  private View querenTvView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs.
   */
  public BloodRangeActivity_ViewBinding(BloodRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodRangeActivity_ViewBinding(final BloodRangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is missing, so a
    // layout without backImgLay fails at bind time.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    // Kept only so unbind can remove the listener from this exact view.
    backImgLayView = view;
    // ButterKnife's debouncing listener drops further clicks until its re-enable is posted; for
    // querenTv, onClick adds ClickUtil's check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.MinTv = Utils.findRequiredViewAsType(source, R.id.MinTv, "field 'MinTv'", TextView.class);
    target.minceRule = Utils.findRequiredViewAsType(source, R.id.minceRule, "field 'minceRule'", RuleView.class);
    target.MaxTv = Utils.findRequiredViewAsType(source, R.id.MaxTv, "field 'MaxTv'", TextView.class);
    target.maxceRule = Utils.findRequiredViewAsType(source, R.id.maxceRule, "field 'maxceRule'", RuleView.class);
    view = Utils.findRequiredView(source, R.id.querenTv, "field 'querenTv' and method 'onClick'");
    target.querenTv = Utils.castView(view, R.id.querenTv, "field 'querenTv'", TextView.class);
    querenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodRangeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.MinTv = null;
    target.minceRule = null;
    target.MaxTv = null;
    target.maxceRule = null;
    target.querenTv = null;

    // Detaching each listener drops its reference to target, which a view kept after unbind would
    // otherwise still hold.
    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
    querenTvView.setOnClickListener(null);
    querenTvView = null;
  }
}
