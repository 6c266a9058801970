/*
 * Connects MineFragment's annotated view fields and its onClick method to views in the inflated
 * layout, and is created by ButterKnife.bind in MineFragment.onInitView. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it into the fragment. It also
 * attaches a DebouncingOnClickListener to ten views, each forwarding to MineFragment.onClick.
 * unbind reverses this: it nulls the fragment's fields, removes every listener and drops its own
 * references.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the fragment and every clickable view so unbind can undo exactly what the constructor set
 * up.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * Clickable views are kept so their listeners can be removed later. Only lookMoneyImg is also
   * stored in a fragment field.
   */
  private View lookMoneyImgView;
  private View qrcodeLayView;
  private View helpLayView;
  private View userInfoLayView;
  private View tixianBtnView;
  private View moneyListBtnView;
  private View settingLayView;
  private View wecatLayView;
  private View aboutmeLayView;
  private View facebookLayView;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout or the
   * view has the wrong type. The quoted description names the field or method in that error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", RoundedImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.doctorInfo = Utils.findRequiredViewAsType(source, R.id.doctor_info, "field 'doctorInfo'", TextView.class);
    target.sumMoney = Utils.findRequiredViewAsType(source, R.id.sumMoney, "field 'sumMoney'", TextView.class);
    target.waitMoney = Utils.findRequiredViewAsType(source, R.id.waitMoney, "field 'waitMoney'", TextView.class);
    target.tixianMoney = Utils.findRequiredViewAsType(source, R.id.tixianMoney, "field 'tixianMoney'", TextView.class);
    target.noTixianMoney = Utils.findRequiredViewAsType(source, R.id.noTixianMoney, "field 'noTixianMoney'", TextView.class);
    // lookMoneyImg is both a field and a click target, so it is found once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.lookMoneyImg, "field 'lookMoneyImg' and method 'onClick'");
    target.lookMoneyImg = Utils.castView(view, R.id.lookMoneyImg, "field 'lookMoneyImg'", ImageView.class);
    lookMoneyImgView = view;
    // The debounced listener drops taps that arrive while a previous tap on any bound view is
    // still being handled. This keeps rapid taps from firing onClick, and the navigation it
    // performs, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    // Views with no field exist only to carry a click listener, so they are stored here and
    // nowhere in the fragment.
    view = Utils.findRequiredView(source, R.id.qrcodeLay, "method 'onClick'");
    qrcodeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpLay, "method 'onClick'");
    helpLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfoLay, "method 'onClick'");
    userInfoLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onClick'");
    tixianBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moneyListBtn, "method 'onClick'");
    moneyListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLay, "method 'onClick'");
    settingLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wecatLay, "method 'onClick'");
    wecatLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutmeLay, "method 'onClick'");
    aboutmeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebookLay, "method 'onClick'");
    facebookLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can be called only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference before anything else, so a later call is detected even if this one
    // stops partway.
    this.target = null;

    target.headerImg = null;
    target.userName = null;
    target.doctorInfo = null;
    target.sumMoney = null;
    target.waitMoney = null;
    target.tixianMoney = null;
    target.noTixianMoney = null;
    target.lookMoneyImg = null;
    target.smartLay = null;

    // Removing the listeners means the views no longer reference this binding or the fragment
    // through their click handlers.
    lookMoneyImgView.setOnClickListener(null);
    lookMoneyImgView = null;
    qrcodeLayView.setOnClickListener(null);
    qrcodeLayView = null;
    helpLayView.setOnClickListener(null);
    helpLayView = null;
    userInfoLayView.setOnClickListener(null);
    userInfoLayView = null;
    tixianBtnView.setOnClickListener(null);
    tixianBtnView = null;
    moneyListBtnView.setOnClickListener(null);
    moneyListBtnView = null;
    settingLayView.setOnClickListener(null);
    settingLayView = null;
    wecatLayView.setOnClickListener(null);
    wecatLayView = null;
    aboutmeLayView.setOnClickListener(null);
    aboutmeLayView = null;
    facebookLayView.setOnClickListener(null);
    facebookLayView = null;
  }
}
