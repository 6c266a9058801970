/*
 * Binds the report activity's views by id and routes clicks on the back, share and report views to
 * its onClick. Each view is required, so the lookup fails if the layout lacks one; the constructor
 * therefore needs the content view already set. unbind clears the fields and listeners, and a
 * second call throws IllegalStateException.
 */
package com.lantalin.emma_main.ui.jiangKangBaoGaoActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class JiangKangBaoGaoActivity_ViewBinding implements Unbinder {
  private JiangKangBaoGaoActivity target;

  /**
   * Views that carry click listeners are kept so unbind can remove those listeners.
   */
  private View backImgLayView;

  private View sharTvView;

  private View baogaoJITvView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public JiangKangBaoGaoActivity_ViewBinding(JiangKangBaoGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiangKangBaoGaoActivity_ViewBinding(final JiangKangBaoGaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayView = view;
    // The debouncing listener suppresses rapid repeat clicks before onClick applies its own
    // canClick800 check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.no_recordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'no_recordLay'", LinearLayout.class);
    target.showBaogaoLay = Utils.findRequiredViewAsType(source, R.id.showBaogaoLay, "field 'showBaogaoLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sharTv, "field 'sharTv' and method 'onClick'");
    target.sharTv = Utils.castView(view, R.id.sharTv, "field 'sharTv'", TextView.class);
    sharTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baogaoJITv, "field 'baogaoJITv' and method 'onClick'");
    target.baogaoJITv = Utils.castView(view, R.id.baogaoJITv, "field 'baogaoJITv'", TextView.class);
    baogaoJITvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiangKangBaoGaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any repeat call hits the check above and throws.
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.mWebView = null;
    target.no_recordLay = null;
    target.showBaogaoLay = null;
    target.sharTv = null;
    target.baogaoJITv = null;

    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
    sharTvView.setOnClickListener(null);
    sharTvView = null;
    baogaoJITvView.setOnClickListener(null);
    baogaoJITvView = null;
  }
}
