/*
 * Connects DiseaseListActivity's @BindView fields to views found under a root view. Clicks on
 * backImg and serachLay are routed to its onClick through DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as that root. unbind clears the
 * fields and both click listeners, and it may run only once.
 */
package com.lantalin.emma_main.ui.diseasetemperament;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class DiseaseListActivity_ViewBinding implements Unbinder {
  private DiseaseListActivity target;

  /**
   * view7f09003a and view7f090197 keep the backImg and serachLay views. unbind nulls the
   * activity's own fields first, so these are what it uses to detach the click listeners.
   */
  private View view7f09003a;

  private View view7f090197;

  public DiseaseListActivity_ViewBinding(DiseaseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiseaseListActivity_ViewBinding(final DiseaseListActivity target, View source) {
    this.target = target;

    View view;
    // This is a required lookup; the description string names the field and the method that need
    // the view, for use in the lookup's error message.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    view7f09003a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click method are found and cast in one call. Clickable views are found,
    // stored and then given a listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serachLay, "field 'serachLay' and method 'onClick'");
    target.serachLay = Utils.castView(view, R.id.serachLay, "field 'serachLay'", RelativeLayout.class);
    view7f090197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftRecyView = Utils.findRequiredViewAsType(source, R.id.leftRecyView, "field 'leftRecyView'", RecyclerView.class);
    target.RightRecyView = Utils.findRequiredViewAsType(source, R.id.RightRecyView, "field 'RightRecyView'", RecyclerView.class);
    target.floatTitle = Utils.findRequiredViewAsType(source, R.id.float_er_title_tv, "field 'floatTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DiseaseListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.serachLay = null;
    target.leftRecyView = null;
    target.RightRecyView = null;
    target.floatTitle = null;

    view7f09003a.setOnClickListener(null);
    view7f09003a = null;
    view7f090197.setOnClickListener(null);
    view7f090197 = null;
  }
}
