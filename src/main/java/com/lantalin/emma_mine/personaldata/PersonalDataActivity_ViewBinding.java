/*
 * ButterKnife binding for PersonalDataActivity: the constructor finds each annotated view by ID,
 * checks its type and assigns it to the activity's field. The seven row layouts also get debounced
 * click listeners that forward to the activity's onClick. unbind reverses this: it nulls the
 * fields and detaches the listeners, and it can be called only once.
 */
package com.lantalin.emma_mine.personaldata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  /**
   * These click-bound views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View backLayView;
  private View headLayView;
  private View nameLayView;
  private View sexLayView;
  private View hospitalLayView;
  private View keshiLayView;
  private View jobtitleLayView;

  /**
   * Binds against the window's decor view, so the layout must already be set; otherwise
   * findRequiredView throws for the IDs it cannot find.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // ButterKnife's debouncing listener drops further clicks on bound views until the next
    // main-thread frame, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a typed lookup and no listener.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.headLay, "field 'headLay' and method 'onClick'");
    target.headLay = Utils.castView(view, R.id.headLay, "field 'headLay'", RelativeLayout.class);
    headLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nameLay, "field 'nameLay' and method 'onClick'");
    target.nameLay = Utils.castView(view, R.id.nameLay, "field 'nameLay'", RelativeLayout.class);
    nameLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLay, "field 'sexLay' and method 'onClick'");
    target.sexLay = Utils.castView(view, R.id.sexLay, "field 'sexLay'", RelativeLayout.class);
    sexLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hospitalTitle = Utils.findRequiredViewAsType(source, R.id.hospitalTitle, "field 'hospitalTitle'", TextView.class);
    target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospitalTv, "field 'hospitalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hospitalLay, "field 'hospitalLay' and method 'onClick'");
    target.hospitalLay = Utils.castView(view, R.id.hospitalLay, "field 'hospitalLay'", RelativeLayout.class);
    hospitalLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.keshiTv = Utils.findRequiredViewAsType(source, R.id.keshiTv, "field 'keshiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.keshiLay, "field 'keshiLay' and method 'onClick'");
    target.keshiLay = Utils.castView(view, R.id.keshiLay, "field 'keshiLay'", RelativeLayout.class);
    keshiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobtitleTv = Utils.findRequiredViewAsType(source, R.id.jobtitleTv, "field 'jobtitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jobtitleLay, "field 'jobtitleLay' and method 'onClick'");
    target.jobtitleLay = Utils.castView(view, R.id.jobtitleLay, "field 'jobtitleLay'", RelativeLayout.class);
    jobtitleLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if called a second time; target is cleared first, so the check fails on any later call.
   */
  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.headImg = null;
    target.headLay = null;
    target.nameTv = null;
    target.nameLay = null;
    target.sexTv = null;
    target.sexLay = null;
    target.hospitalTitle = null;
    target.hospitalTv = null;
    target.hospitalLay = null;
    target.keshiTv = null;
    target.keshiLay = null;
    target.jobtitleTv = null;
    target.jobtitleLay = null;

    // The listeners are removed from the kept views because the activity's fields were already
    // nulled above.
    backLayView.setOnClickListener(null);
    backLayView = null;
    headLayView.setOnClickListener(null);
    headLayView = null;
    nameLayView.setOnClickListener(null);
    nameLayView = null;
    sexLayView.setOnClickListener(null);
    sexLayView = null;
    hospitalLayView.setOnClickListener(null);
    hospitalLayView = null;
    keshiLayView.setOnClickListener(null);
    keshiLayView = null;
    jobtitleLayView.setOnClickListener(null);
    jobtitleLayView = null;
  }
}
