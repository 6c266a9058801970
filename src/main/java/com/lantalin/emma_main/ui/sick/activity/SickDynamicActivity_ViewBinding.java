/*
 * Stores the title, the list, its SmartRefreshLayout and the empty-record layout in the activity's
 * fields. A debounced listener on the back image calls the no-argument onClick. unbind reverses
 * both steps and throws if it runs a second time.
 */
package com.lantalin.emma_main.ui.sick.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SickDynamicActivity's views and its back-button click.
 */
public class SickDynamicActivity_ViewBinding implements Unbinder {
  private SickDynamicActivity target;

  private View backImgView;

  public SickDynamicActivity_ViewBinding(SickDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SickDynamicActivity_ViewBinding(final SickDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.reclerView = Utils.findRequiredViewAsType(source, R.id.reclerView, "field 'reclerView'", RecyclerView.class);
    // findRequiredViewAsType throws if the smartLay view is missing or is not a
    // SmartRefreshLayout, which stops the whole bind.
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.noRecordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'noRecordLay'", LinearLayout.class);
    // The back image is required even though no field takes it, so a layout without backImg fails
    // here.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SickDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.reclerView = null;
    target.smartLay = null;
    target.noRecordLay = null;

    // The listener is removed through the saved backImgView, because the activity holds no field
    // for the back image.
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
