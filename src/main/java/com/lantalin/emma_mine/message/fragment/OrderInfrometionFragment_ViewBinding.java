/*
 * Fills OrderInfrometionFragment's list, refresh layout and empty-content layout from its root
 * view and releases them on unbind; the binding keeps its target only between those two calls.
 */
package com.lantalin.emma_mine.message.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderInfrometionFragment_ViewBinding implements Unbinder {
  private OrderInfrometionFragment target;

  public OrderInfrometionFragment_ViewBinding(OrderInfrometionFragment target, View source) {
    this.target = target;

    // Lookups are required, so a view missing from source or of another class makes construction
    // fail, naming the quoted field.
    target.orderRecyView = Utils.findRequiredViewAsType(source, R.id.orderRecyView, "field 'orderRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.no_contentLay = Utils.findRequiredViewAsType(source, R.id.no_contentLay, "field 'no_contentLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderInfrometionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind throws instead of running again.
    this.target = null;

    target.orderRecyView = null;
    target.smartLay = null;
    target.no_contentLay = null;
  }
}
