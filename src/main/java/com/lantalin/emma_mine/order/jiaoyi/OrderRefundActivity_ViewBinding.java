/*
 * Connects an OrderRefundActivity to its layout. The constructor looks up nine required views by
 * resource id and stores them in the activity's fields. It then gives five clickable views
 * debounced listeners that all forward to the activity's single onClick, which tells the sources
 * apart by view id. Those five views are also kept here so unbind can detach their listeners.
 * unbind clears everything and works only once; a second call throws.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null here means the bindings were already
   * released.
   */
  private OrderRefundActivity target;

  /**
   * Held only so unbind can remove the listener, since the activity keeps no field for these
   * clickable views.
   */
  private View btnBackView;
  private View applyTypeLayView;
  private View shouhuoStatusLayView;
  private View refundCauseLayView;
  private View submitBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call fails when the id is absent from the source or the view has
   * another type; the quoted text names the field in that error.
   */
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    target.applyTypeText = Utils.findRequiredViewAsType(source, R.id.apply_type_text, "field 'applyTypeText'", TextView.class);
    target.shouhuoStatusText = Utils.findRequiredViewAsType(source, R.id.shouhuo_status_text, "field 'shouhuoStatusText'", TextView.class);
    target.refundCauseText = Utils.findRequiredViewAsType(source, R.id.refund_cause_text, "field 'refundCauseText'", TextView.class);
    target.refundCauseNumText = Utils.findRequiredViewAsType(source, R.id.refund_cause_num_text, "field 'refundCauseNumText'", TextView.class);
    target.refundMoneyEdit = Utils.findRequiredViewAsType(source, R.id.refund_money_edit, "field 'refundMoneyEdit'", EditText.class);
    target.refundCauseEdit = Utils.findRequiredViewAsType(source, R.id.refund_cause_edit, "field 'refundCauseEdit'", EditText.class);
    target.pianRecyView = Utils.findRequiredViewAsType(source, R.id.pianRecyView, "field 'pianRecyView'", RecyclerView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", EditText.class);
    // One local variable is reused for every clickable view, and each of the five listeners calls
    // the same target.onClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_type_lay, "method 'onClick'");
    applyTypeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shouhuo_status_lay, "method 'onClick'");
    shouhuoStatusLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_cause_lay, "method 'onClick'");
    refundCauseLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClick'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is nulled before any field is cleared, so the guard throws IllegalStateException on
   * any later call.
   */
  @Override
  public void unbind() {
    OrderRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.applyTypeText = null;
    target.shouhuoStatusText = null;
    target.refundCauseText = null;
    target.refundCauseNumText = null;
    target.refundMoneyEdit = null;
    target.refundCauseEdit = null;
    target.pianRecyView = null;
    target.phoneText = null;

    // Removing the listeners drops their captured reference to the activity along with the stored
    // views.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    applyTypeLayView.setOnClickListener(null);
    applyTypeLayView = null;
    shouhuoStatusLayView.setOnClickListener(null);
    shouhuoStatusLayView = null;
    refundCauseLayView.setOnClickListener(null);
    refundCauseLayView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
