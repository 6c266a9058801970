/*
 * Binds MeiQiEndWearActivity's back, cancel and confirm layouts, its title text and its WebView to
 * the activity's fields. The three layouts get listeners that forward clicks to the activity's
 * onClick. Those three views are also kept here so unbind can detach their listeners; unbind
 * throws if called a second time.
 */
package com.lantalin.emma_mine.devicemanagement;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class MeiQiEndWearActivity_ViewBinding implements Unbinder {
  private MeiQiEndWearActivity target;

  private View view7714;

  private View view7823;

  private View view7811;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before this
   * runs.
   */
  public MeiQiEndWearActivity_ViewBinding(MeiQiEndWearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id, or a view of the wrong class, makes Utils throw with
   * the quoted field name.
   */
  public MeiQiEndWearActivity_ViewBinding(final MeiQiEndWearActivity target, View source
  ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    view7714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quxiaoLay, "field 'quxiaoLay' and method 'onClick'");
    target.quxiaoLay = Utils.castView(view, R.id.quxiaoLay, "field 'quxiaoLay'", LinearLayout.class);
    view7823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.querenLay, "field 'querenLay' and method 'onClick'");
    target.querenLay = Utils.castView(view, R.id.querenLay, "field 'querenLay'", LinearLayout.class);
    view7811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is webView but the field is mWebView, so the description names the field for error
    // messages.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MeiQiEndWearActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.quxiaoLay = null;
    target.querenLay = null;
    target.mWebView = null;

    // Listeners are cleared through the kept references, since the activity's fields were nulled
    // just above.
    view7714.setOnClickListener(null);
    view7714 = null;
    view7823.setOnClickListener(null);
    view7823 = null;
    view7811.setOnClickListener(null);
    view7811 = null;
  }
}
