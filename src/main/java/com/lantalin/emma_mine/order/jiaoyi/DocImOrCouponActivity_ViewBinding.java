/*
 * Connects DocImOrCouponActivity's annotated fields to the views in its layout, and routes clicks
 * on four of them to its onClick. The constructor looks up each view by id, requires it to exist
 * with the declared type, and keeps the four clickable views so unbind can detach their listeners.
 * unbind clears every assigned field and listener, and it can run only once per binding.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DocImOrCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private DocImOrCouponActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View btnBackClick;

private View datilLayClick;

private View copyOrderTvClick;

private View lianxikefuLayClick;

  public DocImOrCouponActivity_ViewBinding(DocImOrCouponActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DocImOrCouponActivity_ViewBinding(final DocImOrCouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has a different type, so a layout that drops one of these ids fails at bind
    // time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // Views that also get a click handler are fetched with findRequiredView and cast separately,
    // so the same View instance can receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackClick = view;
    // Forwards the click to onClick, which dispatches by view id; the debouncing listener ignores
    // further clicks on debounced views until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titeletvmain = Utils.findRequiredViewAsType(source, R.id.titeletvmain, "field 'titeletvmain'", TextView.class);
    target.zhuangttiTv = Utils.findRequiredViewAsType(source, R.id.zhuangttiTv, "field 'zhuangttiTv'", TextView.class);
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.itemImg, "field 'itemImg'", RoundedImageView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.itemNum, "field 'itemNum'", TextView.class);
    target.moneyOldTv = Utils.findRequiredViewAsType(source, R.id.moneyOldTv, "field 'moneyOldTv'", TextView.class);
    target.moneyShowTv = Utils.findRequiredViewAsType(source, R.id.moneyShowTv, "field 'moneyShowTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.datilLay, "field 'datilLay' and method 'onClick'");
    target.datilLay = Utils.castView(view, R.id.datilLay, "field 'datilLay'", LinearLayout.class);
    datilLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyOrderTv, "field 'copyOrderTv' and method 'onClick'");
    target.copyOrderTv = Utils.castView(view, R.id.copyOrderTv, "field 'copyOrderTv'", TextView.class);
    copyOrderTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payTYpeTv = Utils.findRequiredViewAsType(source, R.id.payTYpeTv, "field 'payTYpeTv'", TextView.class);
    target.PayMoneyTvTv = Utils.findRequiredViewAsType(source, R.id.PayMoneyTvTv, "field 'PayMoneyTvTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.ImTimeTv = Utils.findRequiredViewAsType(source, R.id.ImTimeTv, "field 'ImTimeTv'", TextView.class);
    target.closeTimeTv = Utils.findRequiredViewAsType(source, R.id.closeTimeTv, "field 'closeTimeTv'", TextView.class);
    target.timeshowLay = Utils.findRequiredViewAsType(source, R.id.timeshowLay, "field 'timeshowLay'", LinearLayout.class);
    // orderLay is bound for the activity but gets no listener, so unbind only clears its field.
    target.orderLay = Utils.findRequiredViewAsType(source, R.id.orderLay, "field 'orderLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lianxikefuLay, "field 'lianxikefuLay' and method 'onClick'");
    target.lianxikefuLay = Utils.castView(view, R.id.lianxikefuLay, "field 'lianxikefuLay'", LinearLayout.class);
    lianxikefuLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy and then nulling target first means a second unbind throws before
    // anything else is touched.
    DocImOrCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnBack = null;
    target.titeletvmain = null;
    target.zhuangttiTv = null;
    target.itemImg = null;
    target.titletv = null;
    target.itemNum = null;
    target.moneyOldTv = null;
    target.moneyShowTv = null;
    target.datilLay = null;
    target.orderNumTv = null;
    target.copyOrderTv = null;
    target.payTYpeTv = null;
    target.PayMoneyTvTv = null;
    target.payTimeTv = null;
    target.ImTimeTv = null;
    target.closeTimeTv = null;
    target.timeshowLay = null;
    target.orderLay = null;
    target.lianxikefuLay = null;

    // Detaching the listeners releases the anonymous classes that hold target, so the views no
    // longer reference the activity.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    datilLayClick.setOnClickListener(null);
    datilLayClick = null;
    copyOrderTvClick.setOnClickListener(null);
    copyOrderTvClick = null;
    lianxikefuLayClick.setOnClickListener(null);
    lianxikefuLayClick = null;
  }
}
