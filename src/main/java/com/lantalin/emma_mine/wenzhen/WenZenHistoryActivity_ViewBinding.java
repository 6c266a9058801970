/*
 * Binds WenZenHistoryActivity's view fields to views found by id under a root view, and sends taps
 * on backImgLay to the activity's onClick through a debouncing listener. unbind clears those
 * fields and the listener, and a second unbind throws IllegalStateException.
 */
package com.lantalin.emma_mine.wenzhen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WenZenHistoryActivity_ViewBinding implements Unbinder {
  private WenZenHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener from backImgLay.
   */
  private View viewSource;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public WenZenHistoryActivity_ViewBinding(WenZenHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenZenHistoryActivity_ViewBinding(final WenZenHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.hosRecyView = Utils.findRequiredViewAsType(source, R.id.hosRecyView, "field 'hosRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.no_recordLay = Utils.findRequiredViewAsType(source, R.id.no_recordLay, "field 'no_recordLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WenZenHistoryActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.hosRecyView = null;
    target.smartLay = null;
    target.no_recordLay = null;

    // Removing the listener first means a later tap on this view no longer calls into the
    // activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
