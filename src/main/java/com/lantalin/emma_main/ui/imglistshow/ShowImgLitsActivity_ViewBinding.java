/*
 * Connects ShowImgLitsActivity's annotated fields to views in its layout and sends back-area
 * clicks to the activity's onClick. unbind undoes this, clearing the fields and the listener. The
 * constructor must run before the activity touches those fields.
 */
package com.lantalin.emma_main.ui.imglistshow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.xutils.PhotoViewPager;
import com.lantalin.emma_main.R;

public class ShowImgLitsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private ShowImgLitsActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View ivBacksView;

  public ShowImgLitsActivity_ViewBinding(ShowImgLitsActivity target) {
    // Searches the whole window's decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShowImgLitsActivity_ViewBinding(final ShowImgLitsActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type fails at once, with an exception that names the field.
    target.vpPic = Utils.findRequiredViewAsType(source, R.id.vp_pic, "field 'vpPic'", PhotoViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_backs, "field 'ivBacks' and method 'onClick'");
    target.ivBacks = Utils.castView(view, R.id.iv_backs, "field 'ivBacks'", RelativeLayout.class);
    ivBacksView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowImgLitsActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPic = null;
    target.ivBacks = null;
    target.tvNum = null;
    target.tvDown = null;

    // Detaching the listener stops the view from keeping a reference to the activity.
    ivBacksView.setOnClickListener(null);
    ivBacksView = null;
  }
}
