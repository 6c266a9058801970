/*
 * Binds MainFragment's views to its fields and sends clicks from nine views to its single onClick,
 * following ButterKnife's binding pattern. The constructor resolves every view from source in a
 * fixed order and throws if any required id is absent. Clickable views also get a debouncing
 * listener and are kept in the fields below. unbind can run once: it clears the target reference,
 * nulls all eighteen bound fields on MainFragment and detaches each saved listener. rightbiaLay
 * differs from the others in having a click handler but no field.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.viewpager3.AutoHeightViewPager;
import com.lantalin.emma_main.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Each saved view exists only so unbind can remove its click listener; all are set in the
   * constructor and nulled in unbind.
   */
  private View searchLayView;

  private View loginGoTvView;

  private View searhImgView;

  private View xuetangLayView;

  private View shangcengLayView;

  private View jiangKangLayView;

  private View shijianLayView;

  private View leftXueLayView;

  private View rightbiaLayView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable block follows one order: find the view, cast it and assign the field,
    // remember the view, then attach the listener. The cast fails if the layout's view type
    // differs from the field's type; for example, searchLay must be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.searchLay, "field 'searchLay' and method 'onClick'");
    target.searchLay = Utils.castView(view, R.id.searchLay, "field 'searchLay'", RelativeLayout.class);
    searchLayView = view;
    // Every listener forwards to the same target.onClick, which has to tell clicks apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference.
    target.familyShowLay = Utils.findRequiredViewAsType(source, R.id.familyShowLay, "field 'familyShowLay'", RelativeLayout.class);
    target.noLoginLay = Utils.findRequiredViewAsType(source, R.id.noLoginLay, "field 'noLoginLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.loginGoTv, "field 'loginGoTv' and method 'onClick'");
    target.loginGoTv = Utils.castView(view, R.id.loginGoTv, "field 'loginGoTv'", LinearLayout.class);
    loginGoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searhImg, "field 'searhImg' and method 'onClick'");
    target.searhImg = Utils.castView(view, R.id.searhImg, "field 'searhImg'", ImageView.class);
    searhImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topFamilyListRecyView = Utils.findRequiredViewAsType(source, R.id.topFamilyListRecyView, "field 'topFamilyListRecyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.xuetangLay, "field 'xuetangLay' and method 'onClick'");
    target.xuetangLay = Utils.castView(view, R.id.xuetangLay, "field 'xuetangLay'", LinearLayout.class);
    xuetangLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangcengLay, "field 'shangcengLay' and method 'onClick'");
    target.shangcengLay = Utils.castView(view, R.id.shangcengLay, "field 'shangcengLay'", LinearLayout.class);
    shangcengLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiangKangLay, "field 'jiangKangLay' and method 'onClick'");
    target.jiangKangLay = Utils.castView(view, R.id.jiangKangLay, "field 'jiangKangLay'", LinearLayout.class);
    jiangKangLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shijianLay, "field 'shijianLay' and method 'onClick'");
    target.shijianLay = Utils.castView(view, R.id.shijianLay, "field 'shijianLay'", LinearLayout.class);
    shijianLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
    // leftView, rightView and redDianView are bound as plain View, so any view type in the layout
    // satisfies them.
    target.leftView = Utils.findRequiredView(source, R.id.leftView, "field 'leftView'");
    view = Utils.findRequiredView(source, R.id.leftXueLay, "field 'leftXueLay' and method 'onClick'");
    target.leftXueLay = Utils.castView(view, R.id.leftXueLay, "field 'leftXueLay'", LinearLayout.class);
    leftXueLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightView = Utils.findRequiredView(source, R.id.rightView, "field 'rightView'");
    target.redDianView = Utils.findRequiredView(source, R.id.redDianView, "field 'redDianView'");
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.testViewPasger = Utils.findRequiredViewAsType(source, R.id.testViewPasger, "field 'testViewPasger'", AutoHeightViewPager.class);
    // Only the method is bound here, so there is no cast and no MainFragment field, and the view
    // is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.rightbiaLay, "method 'onClick'");
    rightbiaLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any MainFragment code that reads these fields sees null.
    target.searchLay = null;
    target.familyShowLay = null;
    target.noLoginLay = null;
    target.loginGoTv = null;
    target.searhImg = null;
    target.topFamilyListRecyView = null;
    target.xuetangLay = null;
    target.shangcengLay = null;
    target.jiangKangLay = null;
    target.shijianLay = null;
    target.leftTv = null;
    target.leftView = null;
    target.leftXueLay = null;
    target.rightTv = null;
    target.rightView = null;
    target.redDianView = null;
    target.smartLay = null;
    target.testViewPasger = null;

    searchLayView.setOnClickListener(null);
    searchLayView = null;
    loginGoTvView.setOnClickListener(null);
    loginGoTvView = null;
    searhImgView.setOnClickListener(null);
    searhImgView = null;
    xuetangLayView.setOnClickListener(null);
    xuetangLayView = null;
    shangcengLayView.setOnClickListener(null);
    shangcengLayView = null;
    jiangKangLayView.setOnClickListener(null);
    jiangKangLayView = null;
    shijianLayView.setOnClickListener(null);
    shijianLayView = null;
    leftXueLayView.setOnClickListener(null);
    leftXueLayView = null;
    // rightbiaLay is detached like the others even though no target field was nulled for it above.
    rightbiaLayView.setOnClickListener(null);
    rightbiaLayView = null;
  }
}
