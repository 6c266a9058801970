/*
 * Binds UseguideActivity's views. The constructor looks up eight required ids under the given root
 * and casts each to its declared widget type. Seven of them get a debouncing listener that calls
 * the activity's onClick(View) with the tapped view. Those seven views are also held in this
 * object's fields, so unbind can null the activity's fields first and still detach each listener.
 * A missing id or a wrong widget type fails at once with an exception naming the field.
 */
package com.lantalin.emma_mine.useguide;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class UseguideActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already released.
   */
  private UseguideActivity target;

  /**
   * Private references to the seven clickable views, needed because unbind nulls the activity's
   * own fields before it removes the listeners.
   */
  private View viewBackImg;

  private View viewYiduTv;

  private View viewXuetanglay;

  private View viewChanpinshilay;

  private View viewPeidailay;

  private View viewPeidaiqianlay;

  private View viewShiyouwentilay;

  public UseguideActivity_ViewBinding(UseguideActivity target) {
    // Convenience form that searches the whole activity window; the two-argument constructor does
    // the work.
    this(target, target.getWindow().getDecorView());
  }

  public UseguideActivity_ViewBinding(final UseguideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // yiduTv is a TextView but is registered for clicks like the layouts, so taps on the text
    // itself also reach onClick.
    view = Utils.findRequiredView(source, R.id.yiduTv, "field 'yiduTv' and method 'onClick'");
    target.yiduTv = Utils.castView(view, R.id.yiduTv, "field 'yiduTv'", TextView.class);
    viewYiduTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl1 is only stored and gets no listener, which is why there is no viewRl1 field and unbind
    // merely nulls it.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.xuetanglay, "field 'xuetanglay' and method 'onClick'");
    target.xuetanglay = Utils.castView(view, R.id.xuetanglay, "field 'xuetanglay'", RelativeLayout.class);
    viewXuetanglay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chanpinshilay, "field 'chanpinshilay' and method 'onClick'");
    target.chanpinshilay = Utils.castView(view, R.id.chanpinshilay, "field 'chanpinshilay'", RelativeLayout.class);
    viewChanpinshilay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peidailay, "field 'peidailay' and method 'onClick'");
    target.peidailay = Utils.castView(view, R.id.peidailay, "field 'peidailay'", RelativeLayout.class);
    viewPeidailay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.peidaiqianlay, "field 'peidaiqianlay' and method 'onClick'");
    target.peidaiqianlay = Utils.castView(view, R.id.peidaiqianlay, "field 'peidaiqianlay'", RelativeLayout.class);
    viewPeidaiqianlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shiyouwentilay, "field 'shiyouwentilay' and method 'onClick'");
    target.shiyouwentilay = Utils.castView(view, R.id.shiyouwentilay, "field 'shiyouwentilay'", RelativeLayout.class);
    viewShiyouwentilay = view;
    // Each listener captures the final target parameter, not the field, so it keeps the activity
    // reachable after the field is nulled; only removing the listener in unbind releases it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UseguideActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, so callers must call it at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.yiduTv = null;
    target.rl1 = null;
    target.xuetanglay = null;
    target.chanpinshilay = null;
    target.peidailay = null;
    target.peidaiqianlay = null;
    target.shiyouwentilay = null;

    // Once the listeners are detached, taps on these views no longer reach onClick.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewYiduTv.setOnClickListener(null);
    viewYiduTv = null;
    viewXuetanglay.setOnClickListener(null);
    viewXuetanglay = null;
    viewChanpinshilay.setOnClickListener(null);
    viewChanpinshilay = null;
    viewPeidailay.setOnClickListener(null);
    viewPeidailay = null;
    viewPeidaiqianlay.setOnClickListener(null);
    viewPeidaiqianlay = null;
    viewShiyouwentilay.setOnClickListener(null);
    viewShiyouwentilay = null;
  }
}
