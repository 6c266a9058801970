/*
 * Connects AdressActivity's view fields to the views in its layout and routes clicks on four of
 * those views to the activity's single onClick, which dispatches by view id. The constructor looks
 * up each view by id and assigns it into the activity. unbind later nulls those fields and removes
 * the click listeners, and it may be called only once per binding.
 */
package com.lantalin.emma_mine.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class AdressActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private AdressActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View tvRightClick;
  private View btnBackClick;
  private View adressLayClick;
  private View baocunTvClick;

  @UiThread
  public AdressActivity_ViewBinding(AdressActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdressActivity_ViewBinding(final AdressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in the message; it never returns null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClick = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which suppresses
    // near-simultaneous repeats, before reaching the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
    btnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
    target.phonrEt = Utils.findRequiredViewAsType(source, R.id.phonrEt, "field 'phonrEt'", EditText.class);
    target.adressEt = Utils.findRequiredViewAsType(source, R.id.adressEt, "field 'adressEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adressLay, "field 'adressLay' and method 'onClick'");
    target.adressLay = Utils.castView(view, R.id.adressLay, "field 'adressLay'", RelativeLayout.class);
    adressLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dizhiEt = Utils.findRequiredViewAsType(source, R.id.dizhiEt, "field 'dizhiEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.baocunTv, "field 'baocunTv' and method 'onClick'");
    target.baocunTv = Utils.castView(view, R.id.baocunTv, "field 'baocunTv'", TextView.class);
    baocunTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbbox = Utils.findRequiredViewAsType(source, R.id.cbbox, "field 'cbbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdressActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tv_right = null;
    target.btnBack = null;
    target.nameEt = null;
    target.phonrEt = null;
    target.adressEt = null;
    target.adressLay = null;
    target.dizhiEt = null;
    target.baocunTv = null;
    target.cbbox = null;

    // Clearing the listeners stops the views from reaching the activity through this binding.
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    adressLayClick.setOnClickListener(null);
    adressLayClick = null;
    baocunTvClick.setOnClickListener(null);
    baocunTvClick = null;
  }
}
