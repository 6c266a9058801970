/*
 * Binds the views of JiaoYiLeidingActivity's layout to the activity's fields and routes clicks on
 * ten of them to the activity's single onClick(View) handler. The constructor looks up each
 * required view by id under a root view and assigns it to a target field. For clickable views it
 * also keeps the view in a private field and attaches a listener. unbind() later reverses all of
 * this: it nulls every target field, detaches each stored listener and drops the references, and
 * it may run only once per binding.
 */
package com.lantalin.emma_mine.order.jiaoyi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lantalin.emma_mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class JiaoYiLeidingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that null is also how a
   * second unbind() call is detected.
   */
  private JiaoYiLeidingActivity target;

  /**
   * Each view field holds a view that got a click listener in the constructor, so that unbind()
   * can detach that listener later; this one is the back button.
   */
  private View view6000;

  private View view6141;

  private View view6047;

  private View view6633;

  private View view6986;

  private View view6982;

  private View view6972;

  private View view6985;

  private View view6156;

  private View view5935;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * window.
   */
  public JiaoYiLeidingActivity_ViewBinding(JiaoYiLeidingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired* call throws if its id is missing or has the wrong type; the quoted
   * description names the field in that error, so any layout lacking one of these ids fails here,
   * before the activity uses its fields.
   */
  public JiaoYiLeidingActivity_ViewBinding(final JiaoYiLeidingActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    // Clickable views are fetched untyped first and then cast, because the same View is needed
    // three ways: as the typed field, as the stored listener host and as the view that receives
    // setOnClickListener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    view6000 = view;
    // DebouncingOnClickListener filters rapid repeat clicks; doClick passes the clicked view on so
    // the activity's onClick can tell the buttons apart by id.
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
    // Copy action, bound like the back button: typed field, stored view and a listener that
    // forwards to target.onClick.
    view = Utils.findRequiredView(source, R.id.copyOrderTv, "field 'copyOrderTv' and method 'onClick'");
    target.copyOrderTv = Utils.castView(view, R.id.copyOrderTv, "field 'copyOrderTv'", TextView.class);
    view6141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining order fields bind plain TextViews; only views also named with 'onClick' in
    // their description get a listener.
    target.payTYpeTv = Utils.findRequiredViewAsType(source, R.id.payTYpeTv, "field 'payTYpeTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.shouhuoNameTv = Utils.findRequiredViewAsType(source, R.id.shouhuoNameTv, "field 'shouhuoNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.allMOney = Utils.findRequiredViewAsType(source, R.id.allMOney, "field 'allMOney'", TextView.class);
    target.kuaidiMOney = Utils.findRequiredViewAsType(source, R.id.kuaidiMOney, "field 'kuaidiMOney'", TextView.class);
    target.jianMOney = Utils.findRequiredViewAsType(source, R.id.jianMOney, "field 'jianMOney'", TextView.class);
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'payMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chakanwuliuLay, "field 'chakanwuliuLay' and method 'onClick'");
    target.chakanwuliuLay = Utils.castView(view, R.id.chakanwuliuLay, "field 'chakanwuliuLay'", LinearLayout.class);
    view6047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxikefuLay, "field 'lianxikefuLay' and method 'onClick'");
    target.lianxikefuLay = Utils.castView(view, R.id.lianxikefuLay, "field 'lianxikefuLay'", LinearLayout.class);
    view6633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    target.toppayTv = Utils.findRequiredViewAsType(source, R.id.toppayTv, "field 'toppayTv'", TextView.class);
    target.bottomPayTv = Utils.findRequiredViewAsType(source, R.id.bottomPayTv, "field 'bottomPayTv'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.titeletvmain = Utils.findRequiredViewAsType(source, R.id.titeletvmain, "field 'titeletvmain'", TextView.class);
    target.moneyshowTv = Utils.findRequiredViewAsType(source, R.id.moneyshowTv, "field 'moneyshowTv'", TextView.class);
    // This field is bound as a CountdownView rather than a TextView, so the layout element for
    // timeHisTv must be that widget type or the lookup throws.
    target.timeHisTv = Utils.findRequiredViewAsType(source, R.id.timeHisTv, "field 'timeHisTv'", CountdownView.class);
    // quzhifuLqay and quzhifuLay below are two separate ids, each bound to its own field and
    // listener.
    view = Utils.findRequiredView(source, R.id.quzhifuLqay, "field 'quzhifuLqay' and method 'onClick'");
    target.quzhifuLqay = Utils.castView(view, R.id.quzhifuLqay, "field 'quzhifuLqay'", LinearLayout.class);
    view6986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiaoOrderLay, "field 'quxiaoOrderLay' and method 'onClick'");
    target.quxiaoOrderLay = Utils.castView(view, R.id.quxiaoOrderLay, "field 'quxiaoOrderLay'", LinearLayout.class);
    view6982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.daifuTimeLay = Utils.findRequiredViewAsType(source, R.id.daifuTimeLay, "field 'daifuTimeLay'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.orderLay = Utils.findRequiredViewAsType(source, R.id.orderLay, "field 'orderLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.querenLay, "field 'querenLay' and method 'onClick'");
    target.querenLay = Utils.castView(view, R.id.querenLay, "field 'querenLay'", LinearLayout.class);
    view6972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quzhifuLay, "field 'quzhifuLay' and method 'onClick'");
    target.quzhifuLay = Utils.castView(view, R.id.quzhifuLay, "field 'quzhifuLay'", LinearLayout.class);
    view6985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three clickable views follow the same pattern; bottomLay after them is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.datilLay, "field 'datilLay' and method 'onClick'");
    target.datilLay = Utils.castView(view, R.id.datilLay, "field 'datilLay'", LinearLayout.class);
    view6156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_refund_btn, "field 'applyRefundBtn' and method 'onClick'");
    target.applyRefundBtn = Utils.castView(view, R.id.apply_refund_btn, "field 'applyRefundBtn'", TextView.class);
    view5935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLay = Utils.findRequiredViewAsType(source, R.id.bottomLay, "field 'bottomLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local first lets the method clear this.target while still reaching the
    // activity's fields through the local.
    JiaoYiLeidingActivity target = this.target;
    // A second unbind() finds target null and throws instead of clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as finished even if a later step fails.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, in the same order they were
    // bound.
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
    target.shouhuoNameTv = null;
    target.phoneTv = null;
    target.allMOney = null;
    target.kuaidiMOney = null;
    target.jianMOney = null;
    target.payMoneyTv = null;
    target.chakanwuliuLay = null;
    target.lianxikefuLay = null;
    target.tvRight = null;
    target.adressTv = null;
    target.toppayTv = null;
    target.bottomPayTv = null;
    target.ivRight = null;
    target.titeletvmain = null;
    target.moneyshowTv = null;
    target.timeHisTv = null;
    target.quzhifuLqay = null;
    target.quxiaoOrderLay = null;
    target.daifuTimeLay = null;
    target.titleTv = null;
    target.orderLay = null;
    target.querenLay = null;
    target.quzhifuLay = null;
    target.datilLay = null;
    target.applyRefundBtn = null;
    target.bottomLay = null;

    // Listeners are removed before the references are dropped; each listener holds the activity,
    // so leaving it attached would keep the activity reachable from the view.
    view6000.setOnClickListener(null);
    view6000 = null;
    view6141.setOnClickListener(null);
    view6141 = null;
    view6047.setOnClickListener(null);
    view6047 = null;
    view6633.setOnClickListener(null);
    view6633 = null;
    view6986.setOnClickListener(null);
    view6986 = null;
    view6982.setOnClickListener(null);
    view6982 = null;
    view6972.setOnClickListener(null);
    view6972 = null;
    view6985.setOnClickListener(null);
    view6985 = null;
    view6156.setOnClickListener(null);
    view6156 = null;
    view5935.setOnClickListener(null);
    view5935 = null;
  }
}
