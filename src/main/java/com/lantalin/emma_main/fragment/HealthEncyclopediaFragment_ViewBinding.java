/*
 * Binds HealthEncyclopediaFragment's views to its fields and routes clicks on three of them to its
 * onClick, following ButterKnife's binding pattern. The constructor looks up each required view in
 * source and assigns the fields the fragment reads. For the clickable views it also keeps a
 * reference so unbind can detach the listener. unbind reverses both steps and may run only once.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HealthEncyclopediaFragment_ViewBinding implements Unbinder {
  private HealthEncyclopediaFragment target;

  private View rightTopLayView;

  private View searchLayView;

  private View messagimgView;

  public HealthEncyclopediaFragment_ViewBinding(final HealthEncyclopediaFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rightTopLay, "field 'rightTopLay' and method 'onClick'");
    target.rightTopLay = Utils.castView(view, R.id.rightTopLay, "field 'rightTopLay'", RelativeLayout.class);
    rightTopLayView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding the clicked view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLay, "field 'searchLay' and method 'onClick'");
    target.searchLay = Utils.castView(view, R.id.searchLay, "field 'searchLay'", RelativeLayout.class);
    searchLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messagimg, "field 'messagimg' and method 'onClick'");
    target.messagimg = Utils.castView(view, R.id.messagimg, "field 'messagimg'", ImageView.class);
    messagimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.commTabLay = Utils.findRequiredViewAsType(source, R.id.commTabLay, "field 'commTabLay'", SlidingTabLayout.class);
    target.myViewPage = Utils.findRequiredViewAsType(source, R.id.me2Viewpager, "field 'myViewPage'", ViewPager.class);
    // redDianView is declared as a plain View, so no cast is needed and any view type in the
    // layout fits.
    target.redDianView = Utils.findRequiredView(source, R.id.redDianView, "field 'redDianView'");
  }

  @Override
  public void unbind() {
    HealthEncyclopediaFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightTopLay = null;
    target.searchLay = null;
    target.messagimg = null;
    target.commTabLay = null;
    target.myViewPage = null;
    target.redDianView = null;

    // Removing the listeners stops clicks from reaching the fragment after unbind; the saved view
    // fields exist only for this step.
    rightTopLayView.setOnClickListener(null);
    rightTopLayView = null;
    searchLayView.setOnClickListener(null);
    searchLayView = null;
    messagimgView.setOnClickListener(null);
    messagimgView = null;
  }
}
