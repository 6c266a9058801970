/*
 * Wires ShopDitalesActivity's six view fields to their layout views and gives the four clickable
 * views listeners that forward to its onClick. unbind reverses all of this. Each clickable view is
 * also kept in its own field, so its listener can be removed later.
 */
package com.lantalin.emma_mine.order.shangcheng;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

/**
 * Holds the target and the four clickable views between binding and unbind.
 */
public class ShopDitalesActivity_ViewBinding implements Unbinder {
  private ShopDitalesActivity target;

  private View view1742;

  private View view1bf9;

  private View view19c0;

  private View view18e3;

  /**
   * Uses the window's decor view as the root from which every id is looked up.
   */
  public ShopDitalesActivity_ViewBinding(ShopDitalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDitalesActivity_ViewBinding(final ShopDitalesActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the error message names the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wenView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    view1742 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharImg, "field 'sharImg' and method 'onClick'");
    target.sharImg = Utils.castView(view, R.id.sharImg, "field 'sharImg'", ImageView.class);
    view1bf9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefuLay, "field 'kefuLay' and method 'onClick'");
    target.kefuLay = Utils.castView(view, R.id.kefuLay, "field 'kefuLay'", LinearLayout.class);
    view19c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goumaiLay, "field 'goumaiLay' and method 'onClick'");
    target.goumaiLay = Utils.castView(view, R.id.goumaiLay, "field 'goumaiLay'", LinearLayout.class);
    view18e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLay, "field 'bottomLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopDitalesActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.backImg = null;
    target.sharImg = null;
    target.kefuLay = null;
    target.goumaiLay = null;
    target.bottomLay = null;

    // Removes each listener, so the views no longer hold the activity through the anonymous
    // callbacks.
    view1742.setOnClickListener(null);
    view1742 = null;
    view1bf9.setOnClickListener(null);
    view1bf9 = null;
    view19c0.setOnClickListener(null);
    view19c0 = null;
    view18e3.setOnClickListener(null);
    view18e3 = null;
  }
}
