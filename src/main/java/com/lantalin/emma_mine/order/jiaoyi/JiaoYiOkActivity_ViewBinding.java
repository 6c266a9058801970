/*
 * Connects a JiaoYiOkActivity to the views in its layout. The constructor finds each required view
 * by id, casts it to the field's type and stores it on the activity, then gives seven of them a
 * debounced click listener that forwards to target.onClick. Those seven clickable views are also
 * kept in fields here so that unbind can detach their listeners. After construction, unbind may be
 * called once: it clears all 28 activity view fields and the seven listeners and drops the target
 * reference.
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

public class JiaoYiOkActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * cleared, which makes a second unbind throw.
   */
  private JiaoYiOkActivity target;

  /**
   * This and the following view fields hold only the clickable views. They are assigned once in
   * the constructor and used only by unbind to remove the listeners.
   */
  private View view2131493192;

  private View view2131493388;

  private View view2131493397;

  private View view2131493144;

  private View view2131493200;

  private View view2131493204;

  private View view2131493130;

  /**
   * Uses the window's decor view as the lookup root so that every view in the activity's content
   * is reachable. If the layout has not been set yet, the required lookups below fail.
   */
  public JiaoYiOkActivity_ViewBinding(JiaoYiOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing, and each cast throws if the
   * view has another type. The quoted text names the field in that error message, so a layout
   * change that drops or retypes a view fails here at once rather than later as a null field.
   */
  public JiaoYiOkActivity_ViewBinding(final JiaoYiOkActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    View view;
    // Clickable views are found first as plain Views so that the same reference can be cast into
    // the activity field, kept in a local field for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view2131493192 = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a double tap runs onClick only once. All seven listeners call the same target.onClick, so
    // the activity has to tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as RoundedImageView, so the cast fails if the layout declares this id with a plain
    // ImageView.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.itemImg, "field 'itemImg'", RoundedImageView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.itemcolor = Utils.findRequiredViewAsType(source, R.id.itemcolor, "field 'itemcolor'", TextView.class);
    target.itemNum = Utils.findRequiredViewAsType(source, R.id.itemNum, "field 'itemNum'", TextView.class);
    target.moneyShowTv = Utils.findRequiredViewAsType(source, R.id.moneyShowTv, "field 'moneyShowTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.orderNumTv, "field 'orderNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyOrderTv, "field 'copyOrderTv' and method 'onClick'");
    target.copyOrderTv = Utils.castView(view, R.id.copyOrderTv, "field 'copyOrderTv'", TextView.class);
    view2131493388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payTYpeTv = Utils.findRequiredViewAsType(source, R.id.payTYpeTv, "field 'payTYpeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.wuliuTv = Utils.findRequiredViewAsType(source, R.id.wuliuTv, "field 'wuliuTv'", TextView.class);
    target.wuliuOrderTv = Utils.findRequiredViewAsType(source, R.id.wuliuOrderTv, "field 'wuliuOrderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copyWuliuTv, "field 'copyWuliuTv' and method 'onClick'");
    target.copyWuliuTv = Utils.castView(view, R.id.copyWuliuTv, "field 'copyWuliuTv'", TextView.class);
    view2131493397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.qianshouTimeTv = Utils.findRequiredViewAsType(source, R.id.qianshouTimeTv, "field 'qianshouTimeTv'", TextView.class);
    target.fahuoTimeTv = Utils.findRequiredViewAsType(source, R.id.fahuoTimeTv, "field 'fahuoTimeTv'", TextView.class);
    target.shouhuoNameTv = Utils.findRequiredViewAsType(source, R.id.shouhuoNameTv, "field 'shouhuoNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.titeletvmain = Utils.findRequiredViewAsType(source, R.id.titeletvmain, "field 'titeletvmain'", TextView.class);
    target.allMOney = Utils.findRequiredViewAsType(source, R.id.allMOney, "field 'allMOney'", TextView.class);
    target.kuaidiMOney = Utils.findRequiredViewAsType(source, R.id.kuaidiMOney, "field 'kuaidiMOney'", TextView.class);
    target.jianMOney = Utils.findRequiredViewAsType(source, R.id.jianMOney, "field 'jianMOney'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chakanwuliuLay, "field 'chakanwuliuLay' and method 'onClick'");
    target.chakanwuliuLay = Utils.castView(view, R.id.chakanwuliuLay, "field 'chakanwuliuLay'", LinearLayout.class);
    view2131493144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxikefuLay, "field 'lianxikefuLay' and method 'onClick'");
    target.lianxikefuLay = Utils.castView(view, R.id.lianxikefuLay, "field 'lianxikefuLay'", LinearLayout.class);
    view2131493200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.datilLay, "field 'datilLay' and method 'onClick'");
    target.datilLay = Utils.castView(view, R.id.datilLay, "field 'datilLay'", LinearLayout.class);
    view2131493204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name applyRefundBtn differs from the id apply_refund_btn. Both the error text and
    // the cast refer to the field as it is declared on the activity.
    view = Utils.findRequiredView(source, R.id.apply_refund_btn, "field 'applyRefundBtn' and method 'onClick'");
    target.applyRefundBtn = Utils.castView(view, R.id.apply_refund_btn, "field 'applyRefundBtn'", TextView.class);
    view2131493130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so that the field can be nulled before the views are
    // cleared. Any later call then sees null and throws instead of clearing the fields twice.
    JiaoYiOkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views, so the activity no longer holds on to the old
    // view tree after it has been unbound.
    target.titleView = null;
    target.btnBack = null;
    target.itemImg = null;
    target.titletv = null;
    target.itemcolor = null;
    target.itemNum = null;
    target.moneyShowTv = null;
    target.orderNumTv = null;
    target.copyOrderTv = null;
    target.payTYpeTv = null;
    target.payTimeTv = null;
    target.wuliuTv = null;
    target.wuliuOrderTv = null;
    target.copyWuliuTv = null;
    target.qianshouTimeTv = null;
    target.fahuoTimeTv = null;
    target.shouhuoNameTv = null;
    target.phoneTv = null;
    target.adress = null;
    target.titeletvmain = null;
    target.allMOney = null;
    target.kuaidiMOney = null;
    target.jianMOney = null;
    target.payMoneyTv = null;
    target.chakanwuliuLay = null;
    target.lianxikefuLay = null;
    target.datilLay = null;
    target.applyRefundBtn = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable. The local view fields are then nulled for the same reason.
    view2131493192.setOnClickListener(null);
    view2131493192 = null;
    view2131493388.setOnClickListener(null);
    view2131493388 = null;
    view2131493397.setOnClickListener(null);
    view2131493397 = null;
    view2131493144.setOnClickListener(null);
    view2131493144 = null;
    view2131493200.setOnClickListener(null);
    view2131493200 = null;
    view2131493204.setOnClickListener(null);
    view2131493204 = null;
    view2131493130.setOnClickListener(null);
    view2131493130 = null;
  }
}
