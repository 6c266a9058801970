/*
 * Fills backImgLay, titleTv and mWebView of DuihuanDitalActivity from a root view and sends
 * back-button taps to onClick along with the tapped view. unbind nulls those fields and removes
 * the listener, and throws if it has already run.
 */
package com.lantalin.emma_mine.exchange;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class DuihuanDitalActivity_ViewBinding implements Unbinder {
  private DuihuanDitalActivity target;

  /**
   * The back view, held so unbind can detach its listener.
   */
  private View view1;

  public DuihuanDitalActivity_ViewBinding(DuihuanDitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DuihuanDitalActivity_ViewBinding(final DuihuanDitalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    view1 = view;
    // Taps pass through a DebouncingOnClickListener, so repeat taps in quick succession are
    // dropped before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    DuihuanDitalActivity target = this.target;
    // target is checked and cleared first, so a repeated unbind fails at once rather than nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.mWebView = null;

    view1.setOnClickListener(null);
    view1 = null;
  }
}
