/*
 * Binds mWebView, titleTv, backImgLay and rightTitle of YibaoDouActivity from a root view. Two of
 * these views are clickable, and both feed the same onClick(View). unbind nulls all four fields
 * and both listeners, and throws if target is already cleared.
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

public class YibaoDouActivity_ViewBinding implements Unbinder {
  private YibaoDouActivity target;

  /**
   * Back view, held for listener removal in unbind.
   */
  private View view1;

  /**
   * rightTitle, held for listener removal in unbind.
   */
  private View view2;

  public YibaoDouActivity_ViewBinding(YibaoDouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YibaoDouActivity_ViewBinding(final YibaoDouActivity target, View source) {
    this.target = target;

    View view;
    // Plain lookups come first; each one throws if its id is absent from the layout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A second clickable view sent to the same onClick, so the activity must tell the two apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.rightTitle, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = Utils.castView(view, R.id.rightTitle, "field 'rightTitle'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YibaoDouActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.titleTv = null;
    target.backImgLay = null;
    target.rightTitle = null;

    // Both listeners are cleared, in the same order they were set.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
