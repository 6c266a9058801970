/*
 * Stores three text views, the record list, its SmartRefreshLayout and the empty-record layout in
 * the activity's fields. A debounced listener on the back image calls the no-argument onClick.
 * unbind nulls the six fields, detaches the listener and throws if the binding was already
 * cleared.
 */
package com.lantalin.emma_mine.cash.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashDetailListActivity_ViewBinding implements Unbinder {
  private CashDetailListActivity target;

  /**
   * Holds the back image only so unbind can remove its listener, since the activity keeps no field
   * for it.
   */
  private View view1;

  public CashDetailListActivity_ViewBinding(CashDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashDetailListActivity_ViewBinding(final CashDetailListActivity target, View source) {
    this.target = target;

    View view;
    target.allMoneyTv = Utils.findRequiredViewAsType(source, R.id.allMoney_tv, "field 'allMoneyTv'", TextView.class);
    target.syTv = Utils.findRequiredViewAsType(source, R.id.syTv, "field 'syTv'", TextView.class);
    target.tixianMoneyTv = Utils.findRequiredViewAsType(source, R.id.tixianMoney_tv, "field 'tixianMoneyTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.noRecordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'noRecordLay'", LinearLayout.class);
    // The back image is required even though no field takes it, so a layout without backImg fails
    // the bind here.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CashDetailListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allMoneyTv = null;
    target.syTv = null;
    target.tixianMoneyTv = null;
    target.recycler = null;
    target.smartLay = null;
    target.noRecordLay = null;

    // Detaching the listener drops the reference to the activity that the anonymous listener
    // captured.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
