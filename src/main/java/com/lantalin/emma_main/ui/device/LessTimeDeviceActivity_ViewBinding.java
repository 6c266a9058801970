/*
 * Binder that ButterKnife.bind(this) builds for LessTimeDeviceActivity. It finds six views under
 * the given root and stores each in the activity field of the same name. It attaches debouncing
 * click listeners to backLay, rightTopImg, nextViewTV and tiaoguoTv, which all call the activity's
 * one onClick; onClick then tells them apart by view id. jdview and timeShowtv are bound as fields
 * only, with no listener. unbind() clears the fields and listeners and may run only once.
 */
package com.lantalin.emma_main.ui.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lantalin.emma_common.view.jindu.JdView;
import com.lantalin.emma_main.R;

public class LessTimeDeviceActivity_ViewBinding implements Unbinder {
  private LessTimeDeviceActivity target;

  private View backLayView;

  private View rightTopImgView;

  private View nextViewView;

  private View tiaoguoView;

  public LessTimeDeviceActivity_ViewBinding(LessTimeDeviceActivity target) {
    // Lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LessTimeDeviceActivity_ViewBinding(final LessTimeDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field in the error; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {


      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightTopImg, "field 'rightTopImg' and method 'onClick'");
    target.rightTopImg = Utils.castView(view, R.id.rightTopImg, "field 'rightTopImg'", ImageView.class);
    rightTopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {


      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.jdview = Utils.findRequiredViewAsType(source, R.id.jdview, "field 'jdview'", JdView.class);
    target.timeShowtv = Utils.findRequiredViewAsType(source, R.id.timeShowtv, "field 'timeShowtv'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.nextViewTV, "field 'nextViewTV' and method 'onClick'");
    target.nextViewTV = Utils.castView(view, R.id.nextViewTV, "field 'nextViewTV'", TextView.class);
    nextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {


      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiaoguoTv, "field 'tiaoguoTv' and method 'onClick'");
    target.tiaoguoTv = Utils.castView(view, R.id.tiaoguoTv, "field 'tiaoguoTv'", TextView.class);
    tiaoguoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {


      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LessTimeDeviceActivity target = this.target;
    // Setting target to null before clearing the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.rightTopImg = null;
    target.jdview = null;
    target.timeShowtv = null;
    target.nextViewTV = null;
    target.tiaoguoTv = null;

    // Removing each listener drops the reference it holds to the activity.
    backLayView.setOnClickListener(null);
    backLayView = null;
    rightTopImgView.setOnClickListener(null);
    rightTopImgView = null;
    nextViewView.setOnClickListener(null);
    nextViewView = null;
    tiaoguoView.setOnClickListener(null);
    tiaoguoView = null;
  }
}
