/*
 * Binds the review screen's status views to the activity and forwards clicks on the submit, back
 * and logout views to its onClick. unbind later clears those fields and listeners and may run only
 * once. When only the activity is given, views are searched in its decor view, so its content view
 * must be set first.
 */
package com.lantalin.emma_login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReviewDoctorInfoActivity_ViewBinding implements Unbinder {
  private ReviewDoctorInfoActivity target;

  /**
   * Kept so unbind can detach the click listeners; back and logout have no field in the activity,
   * so only this binding holds them.
   */
  private View submitBtnView;
  private View backLayView;
  private View logoutBtnView;

  public ReviewDoctorInfoActivity_ViewBinding(ReviewDoctorInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewDoctorInfoActivity_ViewBinding(final ReviewDoctorInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the field when its id is missing
    // from source.
    View view;
    target.statusImg = Utils.findRequiredViewAsType(source, R.id.statusImg, "field 'statusImg'", ImageView.class);
    target.statusTipTv = Utils.findRequiredViewAsType(source, R.id.statusTipTv, "field 'statusTipTv'", TextView.class);
    target.waitTv = Utils.findRequiredViewAsType(source, R.id.waitTv, "field 'waitTv'", TextView.class);
    target.refundCauseTitleTv = Utils.findRequiredViewAsType(source, R.id.refundCauseTitleTv, "field 'refundCauseTitleTv'", TextView.class);
    target.refundCauseTv = Utils.findRequiredViewAsType(source, R.id.refundCauseTv, "field 'refundCauseTv'", TextView.class);
    // submitBtn is both a field and a click target, so it is found once, cast to TextView, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'onClick'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", TextView.class);
    submitBtnView = view;
    // Debounced, so a quick second tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'onClick'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing makes a second unbind throw instead of repeating the work.
    ReviewDoctorInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusImg = null;
    target.statusTipTv = null;
    target.waitTv = null;
    target.refundCauseTitleTv = null;
    target.refundCauseTv = null;
    target.submitBtn = null;
    target.titleTv = null;

    // Each listener captures the activity, so listeners are removed before the references are
    // dropped.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
