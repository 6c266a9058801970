/*
 * Connects CancellationActivity's fields to views found under a source view and sends clicks on
 * the back layout and confirm button to its onClick. The constructor looks up each view, failing
 * if one is missing, and keeps the two clickable views so unbind can detach their listeners.
 * unbind then nulls the activity's fields and may run only once.
 */
package com.lantalin.emma_mine.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View backImgLayView;

  private View tongyizhuxiaoView;

  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // With only the activity given, the window's decor view is the search root, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is absent or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayView = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until the main
    // thread re-enables them, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tongyiCb = Utils.findRequiredViewAsType(source, R.id.tongyiCb, "field 'tongyiCb'", CheckBox.class);
    target.tvxieyi = Utils.findRequiredViewAsType(source, R.id.tvxieyi, "field 'tvxieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tongyizhuxiao, "field 'tongyizhuxiao' and method 'onClick'");
    target.tongyizhuxiao = Utils.castView(view, R.id.tongyizhuxiao, "field 'tongyizhuxiao'", TextView.class);
    tongyizhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancellationActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.tongyiCb = null;
    target.tvxieyi = null;
    target.tongyizhuxiao = null;

    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
    tongyizhuxiaoView.setOnClickListener(null);
    tongyizhuxiaoView = null;
  }
}
