/*
 * Connects SickWatchInfoActivity to its layout: it assigns the five annotated views to the
 * activity's fields and makes the back control call the activity's onClick. unbind clears those
 * fields, removes the back listener, and refuses to run twice.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.viewpager3.AutoHeightNoScrollViewPager;
import com.lantalin.emma_main.R;
import com.donkingliang.labels.LabelsView;

public class SickWatchInfoActivity_ViewBinding implements Unbinder {
  private SickWatchInfoActivity target;

  /**
   * Only the back control is kept here, because it has a click binding but no field of its own.
   */
  private View view6067;

  public SickWatchInfoActivity_ViewBinding(SickWatchInfoActivity target) {
    // For an activity, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SickWatchInfoActivity_ViewBinding(final SickWatchInfoActivity target, View source) {
    this.target = target;

    View view;
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.shoubiaoStatus = Utils.findRequiredViewAsType(source, R.id.shoubiaoStatus, "field 'shoubiaoStatus'", TextView.class);
    target.shoubiaoTypeTv = Utils.findRequiredViewAsType(source, R.id.shoubiaoTypeTv, "field 'shoubiaoTypeTv'", TextView.class);
    target.labelTab = Utils.findRequiredViewAsType(source, R.id.label_tab, "field 'labelTab'", LabelsView.class);
    target.viewPasger = Utils.findRequiredViewAsType(source, R.id.viewPasger, "field 'viewPasger'", AutoHeightNoScrollViewPager.class);
    // Looked up only to attach the listener, and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    view6067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SickWatchInfoActivity target = this.target;
    // Throws on a second call, since target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitleTv = null;
    target.shoubiaoStatus = null;
    target.shoubiaoTypeTv = null;
    target.labelTab = null;
    target.viewPasger = null;

    view6067.setOnClickListener(null);
    view6067 = null;
  }
}
