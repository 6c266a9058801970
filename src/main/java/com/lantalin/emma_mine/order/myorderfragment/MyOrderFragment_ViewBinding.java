/*
 * Finds the list, refresh layout and empty view by id in the fragment's root view and assigns them
 * to its fields, failing with the quoted field name when a view is missing or has another type.
 * unbind clears those fields and drops the fragment.
 */
package com.lantalin.emma_mine.order.myorderfragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.all0Recy = Utils.findRequiredViewAsType(source, R.id.all0Recy, "field 'all0Recy'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.no_recordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'no_recordLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all0Recy = null;
    target.smartLay = null;
    target.no_recordLay = null;
  }
}
