/*
 * Binds backImgLay, titleTv, mWebView and no_recordLay of ExchangeDetailsActivity from a root view
 * and sends back-button taps to the no-argument onClick. unbind nulls the four fields and the
 * listener in the reverse role. It throws if called twice.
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

public class ExchangeDetailsActivity_ViewBinding implements Unbinder {
  private ExchangeDetailsActivity target;

  /**
   * The back view; unbind needs it because target's own field is nulled before the listener is
   * removed.
   */
  private View view1;

  public ExchangeDetailsActivity_ViewBinding(ExchangeDetailsActivity target) {
    // The one-argument form searches the activity's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeDetailsActivity_ViewBinding(final ExchangeDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed, so onClick cannot tell which view was tapped.
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    // A required lookup: if the layout lacks no_recordLay, construction throws instead of leaving
    // the field null.
    target.no_recordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'no_recordLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.mWebView = null;
    target.no_recordLay = null;

    // Removing the listener lets the view stop holding a reference to the activity through the
    // anonymous listener.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
