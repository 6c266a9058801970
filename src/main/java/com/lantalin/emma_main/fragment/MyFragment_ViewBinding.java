/*
 * Connects MyFragment's fields to the views of the layout and sends clicks on five entry rows to
 * its onClick. The constructor looks up each view and stores it in the fragment. The clickable
 * rows are also kept here, so unbind can remove their listeners after it has cleared the
 * fragment's fields.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds MyFragment's list, banner and five entry layouts, and routes clicks on the entries to
 * onClick. unbind undoes both.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * References kept only so unbind can take the click listeners off these rows.
   */
  private View wenzhenjiluLayView;
  private View jiatingLayView;
  private View wodedingLayView;
  private View zhinengLayView;
  private View jiangkangbaogaoLayView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the view; the text names the field in that error.
    target.recyMyView = Utils.findRequiredViewAsType(source, R.id.recyMyView, "field 'recyMyView'", RecyclerView.class);
    target.bannerMy = Utils.findRequiredViewAsType(source, R.id.bannerMy, "field 'bannerMy'", XBanner.class);
    view = Utils.findRequiredView(source, R.id.wenzhenjiluLay, "field 'wenzhenjiluLay' and method 'onClick'");
    target.wenzhenjiluLay = Utils.castView(view, R.id.wenzhenjiluLay, "field 'wenzhenjiluLay'", LinearLayout.class);
    wenzhenjiluLayView = view;
    // Debounced, so several taps in quick succession call onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiatingLay, "field 'jiatingLay' and method 'onClick'");
    target.jiatingLay = Utils.castView(view, R.id.jiatingLay, "field 'jiatingLay'", LinearLayout.class);
    jiatingLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodedingLay, "field 'wodedingLay' and method 'onClick'");
    target.wodedingLay = Utils.castView(view, R.id.wodedingLay, "field 'wodedingLay'", LinearLayout.class);
    wodedingLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhinengLay, "field 'zhinengLay' and method 'onClick'");
    target.zhinengLay = Utils.castView(view, R.id.zhinengLay, "field 'zhinengLay'", LinearLayout.class);
    zhinengLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangkangbaogaoLay, "field 'jiangkangbaogaoLay' and method 'onClick'");
    target.jiangkangbaogaoLay = Utils.castView(view, R.id.jiangkangbaogaoLay, "field 'jiangkangbaogaoLay'", LinearLayout.class);
    jiangkangbaogaoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xbannerLay = Utils.findRequiredViewAsType(source, R.id.xbannerLay, "field 'xbannerLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyMyView = null;
    target.bannerMy = null;
    target.wenzhenjiluLay = null;
    target.jiatingLay = null;
    target.wodedingLay = null;
    target.zhinengLay = null;
    target.jiangkangbaogaoLay = null;
    target.xbannerLay = null;

    // Listeners are removed through the kept references, because the fragment's fields are already
    // null.
    wenzhenjiluLayView.setOnClickListener(null);
    wenzhenjiluLayView = null;
    jiatingLayView.setOnClickListener(null);
    jiatingLayView = null;
    wodedingLayView.setOnClickListener(null);
    wodedingLayView = null;
    zhinengLayView.setOnClickListener(null);
    zhinengLayView = null;
    jiangkangbaogaoLayView.setOnClickListener(null);
    jiangkangbaogaoLayView = null;
  }
}
