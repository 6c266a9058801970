/*
 * Connects a RefundFinshActivity to its layout. The constructor finds thirteen required views by
 * resource id and assigns them to the activity's fields. It then gives the back, copy-order,
 * customer-service and detail views debounced listeners that each call the activity's onClick.
 * Those four views are remembered here so unbind can remove their listeners. unbind nulls the
 * fields and listeners and throws if called a second time.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RefundFinshActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind depends on
   * it.
   */
  private RefundFinshActivity target;

  /**
   * References kept only for detaching listeners in unbind; the activity has no fields for these
   * four views.
   */
  private View btnBackView;
  private View copyOrderTvView;
  private View callServiceLayView;
  private View detailLayView;

  /**
   * Uses the decor view as the lookup root, so the layout must already be inflated into the
   * window.
   */
  public RefundFinshActivity_ViewBinding(RefundFinshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of the wrong class, makes the matching lookup fail,
   * naming the field from its quoted description.
   */
  public RefundFinshActivity_ViewBinding(final RefundFinshActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.refundMoneyText = Utils.findRequiredViewAsType(source, R.id.refund_money_text, "field 'refundMoneyText'", TextView.class);
    target.titeletvmain = Utils.findRequiredViewAsType(source, R.id.titeletvmain, "field 'titeletvmain'", TextView.class);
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
    // Every listener forwards to the same onClick, which branches on these same R.id values to
    // tell back, copy, service and detail apart.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debounced listener ignores a repeat click that lands before the previous one was
    // handled.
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
   * Clearing the target before the fields makes any later call fail at the null check instead of
   * touching views again.
   */
  @Override
  public void unbind() {
    RefundFinshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refundMoneyText = null;
    target.titeletvmain = null;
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

    // Detaching the listeners releases the activity reference each anonymous listener captured.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    copyOrderTvView.setOnClickListener(null);
    copyOrderTvView = null;
    callServiceLayView.setOnClickListener(null);
    callServiceLayView = null;
    detailLayView.setOnClickListener(null);
    detailLayView = null;
  }
}
