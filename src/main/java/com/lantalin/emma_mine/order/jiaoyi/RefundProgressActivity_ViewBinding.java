/*
 * Connects RefundProgressActivity to its layout. It finds each required view in the source, casts
 * it into the activity's fields, and routes the clicks of seven views to the activity's single
 * onClick. References to those clickable views are kept so unbind can remove their listeners
 * later. Binding has to happen before the activity reads its views, and unbind may run only once,
 * after which the activity's view fields are null.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.NodeProgressView;
import com.lantalin.emma_mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundProgressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private RefundProgressActivity target;

  /**
   * Clickable views whose listeners unbind must detach. The back, copy-order, service,
   * copy-address and detail views have no activity field, so these are the only references kept to
   * them.
   */
  private View cancelRefundBtnView;
  private View refundWlNumLayView;
  private View btnBackView;
  private View copyOrderTvView;
  private View callServiceLayView;
  private View copyAddressTvView;
  private View detailLayView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public RefundProgressActivity_ViewBinding(RefundProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws when the id is missing or the view has the wrong type, and its
   * message names the field or method. A layout change therefore fails at bind time rather than at
   * first use.
   */
  public RefundProgressActivity_ViewBinding(final RefundProgressActivity target, View source) {
    this.target = target;

    View view;
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", NodeProgressView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.refundMoneyText = Utils.findRequiredViewAsType(source, R.id.refund_money_text, "field 'refundMoneyText'", TextView.class);
    target.shouhuoNameTv = Utils.findRequiredViewAsType(source, R.id.shouhuoNameTv, "field 'shouhuoNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    target.titeletvmain = Utils.findRequiredViewAsType(source, R.id.titeletvmain, "field 'titeletvmain'", TextView.class);
    // A view that is both a field and a click target is found once, cast into the field and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.cancel_refund_btn, "field 'cancelRefundBtn' and method 'onClick'");
    target.cancelRefundBtn = Utils.castView(view, R.id.cancel_refund_btn, "field 'cancelRefundBtn'", TextView.class);
    cancelRefundBtnView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onClick, so rapid
    // repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.itemImg, "field 'itemImg'", RoundedImageView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.itemcolor = Utils.findRequiredViewAsType(source, R.id.itemcolor, "field 'itemcolor'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.itemNum, "field 'itemNum'", TextView.class);
    target.moneyShowTv = Utils.findRequiredViewAsType(source, R.id.moneyShowTv, "field 'moneyShowTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    target.afterSaleType = Utils.findRequiredViewAsType(source, R.id.after_sale_type, "field 'afterSaleType'", TextView.class);
    target.refundMoney2Text = Utils.findRequiredViewAsType(source, R.id.refund_money2_text, "field 'refundMoney2Text'", TextView.class);
    target.refundCauseText = Utils.findRequiredViewAsType(source, R.id.refund_cause_text, "field 'refundCauseText'", TextView.class);
    target.refundTimeText = Utils.findRequiredViewAsType(source, R.id.refund_time_text, "field 'refundTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refund_wl_num_lay, "field 'refundWlNumLay' and method 'onClick'");
    target.refundWlNumLay = Utils.castView(view, R.id.refund_wl_num_lay, "field 'refundWlNumLay'", LinearLayout.class);
    refundWlNumLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views get a listener and a stored reference but no activity field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyOrderTv, "method 'onClick'");
    copyOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_service_lay, "method 'onClick'");
    callServiceLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copyAddressTv, "method 'onClick'");
    copyAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailLay, "method 'onClick'");
    detailLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a second call throws instead of touching fields that are
   * already cleared. It then nulls every view field on the activity and detaches each stored
   * listener.
   */
  @Override
  public void unbind() {
    RefundProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.titleView = null;
    target.refundMoneyText = null;
    target.shouhuoNameTv = null;
    target.phoneTv = null;
    target.adressTv = null;
    target.titeletvmain = null;
    target.cancelRefundBtn = null;
    target.itemImg = null;
    target.titletv = null;
    target.itemcolor = null;
    target.itemNum = null;
    target.moneyShowTv = null;
    target.orderNumTv = null;
    target.afterSaleType = null;
    target.refundMoney2Text = null;
    target.refundCauseText = null;
    target.refundTimeText = null;
    target.refundWlNumLay = null;

    // Removing the listeners drops their hold on the activity, since each listener captures
    // target.
    cancelRefundBtnView.setOnClickListener(null);
    cancelRefundBtnView = null;
    refundWlNumLayView.setOnClickListener(null);
    refundWlNumLayView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    copyOrderTvView.setOnClickListener(null);
    copyOrderTvView = null;
    callServiceLayView.setOnClickListener(null);
    callServiceLayView = null;
    copyAddressTvView.setOnClickListener(null);
    copyAddressTvView = null;
    detailLayView.setOnClickListener(null);
    detailLayView = null;
  }
}
