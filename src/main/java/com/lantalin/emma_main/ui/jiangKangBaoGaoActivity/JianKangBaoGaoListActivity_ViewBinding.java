/*
 * Connects JianKangBaoGaoListActivity's annotated fields to views in its layout, and sends taps on
 * the back area to the activity's onClick. unbind clears these fields and removes the listener.
 * Afterwards the activity must not use the bound views, and unbinding twice throws.
 */
package com.lantalin.emma_main.ui.jiangKangBaoGaoActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JianKangBaoGaoListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private JianKangBaoGaoListActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View backImgLayView;

  public JianKangBaoGaoListActivity_ViewBinding(JianKangBaoGaoListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public JianKangBaoGaoListActivity_ViewBinding(final JianKangBaoGaoListActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is looked up once and serves both the backImgLay field and the click handler.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayView = view;
    // The debouncing listener ignores repeated taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each required lookup throws, naming the field, if the id is missing or the view has another
    // type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.jkbgRecyView = Utils.findRequiredViewAsType(source, R.id.jkbgRecyView, "field 'jkbgRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.no_recordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'no_recordLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JianKangBaoGaoListActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.jkbgRecyView = null;
    target.smartLay = null;
    target.no_recordLay = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
  }
}
