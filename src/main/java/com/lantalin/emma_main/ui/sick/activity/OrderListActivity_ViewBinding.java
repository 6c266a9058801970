/*
 * Connects OrderListActivity to its layout. The constructor looks up each required view in the
 * given root, stores it in the activity's fields, and wires the back image to the activity's
 * onClick through a debouncing listener. unbind reverses this by nulling the fields and detaching
 * the listener.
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

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View view17b1;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Without an explicit root view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.xiaofeiTv = Utils.findRequiredViewAsType(source, R.id.xiaofeiTv, "field 'xiaofeiTv'", TextView.class);
    target.fanliTv = Utils.findRequiredViewAsType(source, R.id.fanliTv, "field 'fanliTv'", TextView.class);
    target.reclerView = Utils.findRequiredViewAsType(source, R.id.reclerView, "field 'reclerView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.noRecordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'noRecordLay'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // The back view is kept in view17b1 so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view17b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xiaofeiTv = null;
    target.fanliTv = null;
    target.reclerView = null;
    target.smartLay = null;
    target.noRecordLay = null;
    target.titleTv = null;

    view17b1.setOnClickListener(null);
    view17b1 = null;
  }
}
