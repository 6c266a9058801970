/*
 * Binds the nine annotated fields of HeXiaoMActivity to the views in its layout, and routes clicks
 * on the back, confirm and cancel views to onClick. A missing view or a wrong type fails during
 * binding. The three click views are kept here so unbind can later detach their listeners.
 */
package com.lantalin.emma_mine.myQRcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class HeXiaoMActivity_ViewBinding implements Unbinder {
  private HeXiaoMActivity target;

  private View btnBackClick;
  private View querenTvClick;
  private View quxiaoTvClick;

  public HeXiaoMActivity_ViewBinding(HeXiaoMActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public HeXiaoMActivity_ViewBinding(final HeXiaoMActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackClick = view;
    // All three click views share the activity's single onClick, which tells them apart by id.
    // Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameTit = Utils.findRequiredViewAsType(source, R.id.nameTit, "field 'nameTit'", TextView.class);
    target.erIMg = Utils.findRequiredViewAsType(source, R.id.erIMg, "field 'erIMg'", ImageView.class);
    // tcView is declared as a plain View, so no cast is needed.
    target.tcView = Utils.findRequiredView(source, R.id.tcView, "field 'tcView'");
    target.keyongTv = Utils.findRequiredViewAsType(source, R.id.keyongTv, "field 'keyongTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.querenTv, "field 'querenTv' and method 'onClick'");
    target.querenTv = Utils.castView(view, R.id.querenTv, "field 'querenTv'", TextView.class);
    querenTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quxiaoTv, "field 'quxiaoTv' and method 'onClick'");
    target.quxiaoTv = Utils.castView(view, R.id.quxiaoTv, "field 'quxiaoTv'", TextView.class);
    quxiaoTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeXiaoMActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.btnBack = null;
    target.nameTit = null;
    target.erIMg = null;
    target.tcView = null;
    target.keyongTv = null;
    target.timeTv = null;
    target.querenTv = null;
    target.quxiaoTv = null;

    // Clearing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    querenTvClick.setOnClickListener(null);
    querenTvClick = null;
    quxiaoTvClick.setOnClickListener(null);
    quxiaoTvClick = null;
  }
}
