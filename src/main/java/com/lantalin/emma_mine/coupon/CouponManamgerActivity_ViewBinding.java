/*
 * Looks up CouponManamgerActivity's five views inside a root view, stores them in its fields, and
 * gives three of them click listeners that forward to the activity's onClick. Those three views
 * are also kept here so unbind can detach their listeners. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.lantalin.emma_mine.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.flyco.tablayout.SlidingTabLayout;

 public class CouponManamgerActivity_ViewBinding implements Unbinder {
  private CouponManamgerActivity target;

  /**
   * Kept only so unbind can remove the listener that was set on this view.
   */
  private View backImgView;

  private View yiduTvView;

  private View qujuanzhongxinView;

  public CouponManamgerActivity_ViewBinding(CouponManamgerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this is constructed.
    this(target, target.getWindow().getDecorView());
  }

  public CouponManamgerActivity_ViewBinding(final CouponManamgerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // The debouncing listener ignores a repeat click that arrives before the first has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiduTv, "field 'yiduTv' and method 'onClick'");
    target.yiduTv = Utils.castView(view, R.id.yiduTv, "field 'yiduTv'", TextView.class);
    yiduTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no click handler, so they are only looked up and cast.
    target.commTabLay = Utils.findRequiredViewAsType(source, R.id.commTabLay, "field 'commTabLay'", SlidingTabLayout.class);
    target.me2Viewpager = Utils.findRequiredViewAsType(source, R.id.me2Viewpager, "field 'me2Viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.qujuanzhongxin, "field 'qujuanzhongxin' and method 'onClick'");
    target.qujuanzhongxin = Utils.castView(view, R.id.qujuanzhongxin, "field 'qujuanzhongxin'", LinearLayout.class);
    qujuanzhongxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponManamgerActivity target = this.target;
    // A second unbind throws here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.yiduTv = null;
    target.commTabLay = null;
    target.me2Viewpager = null;
    target.qujuanzhongxin = null;

    // Detaching the listeners stops these views from calling into an activity that has been
    // unbound.
    backImgView.setOnClickListener(null);
    backImgView = null;
    yiduTvView.setOnClickListener(null);
    yiduTvView = null;
    qujuanzhongxinView.setOnClickListener(null);
    qujuanzhongxinView = null;
  }
}
