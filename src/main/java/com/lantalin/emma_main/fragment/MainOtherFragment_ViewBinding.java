/*
 * Connects MainOtherFragment's annotated fields to the views of its layout and sends taps on five
 * layouts to the fragment's onClick. The constructor finds each id under source, casts it and
 * assigns it. Clickable views are also kept in private fields and given a debouncing listener that
 * forwards the clicked view. unbind clears the fragment's fields, removes those listeners and can
 * succeed only once.
 */
package com.lantalin.emma_main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class MainOtherFragment_ViewBinding implements Unbinder {
  private MainOtherFragment target;

  private View xuetangLayView;

  private View jiangKangLayView;

  private View shijianLayView;

  private View leftXueLayView;

  private View rightbiaLayView;

  /**
   * source must hold all nine ids. findRequiredView throws IllegalStateException naming the quoted
   * field when one is missing, and castView does the same when the view found is not a
   * LinearLayout.
   */
  public MainOtherFragment_ViewBinding(final MainOtherFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.xuetangLay, "field 'xuetangLay' and method 'onClick'");
    target.xuetangLay = Utils.castView(view, R.id.xuetangLay, "field 'xuetangLay'", LinearLayout.class);
    xuetangLayView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes it. The debouncing base class lets only the first click of a quick burst
    // through to onClick.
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
    // leftView and rightView are bound as plain View, so no cast is made and any view type at
    // these ids is accepted.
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
    view = Utils.findRequiredView(source, R.id.rightbiaLay, "field 'rightbiaLay' and method 'onClick'");
    target.rightbiaLay = Utils.castView(view, R.id.rightbiaLay, "field 'rightbiaLay'", LinearLayout.class);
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
    MainOtherFragment target = this.target;
    // target is cleared before any other work, so a repeated unbind throws here instead of calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's view fields are null, so any handler or callback that still
    // runs against them has to check for null.
    target.xuetangLay = null;
    target.jiangKangLay = null;
    target.shijianLay = null;
    target.leftTv = null;
    target.leftView = null;
    target.leftXueLay = null;
    target.rightTv = null;
    target.rightView = null;
    target.rightbiaLay = null;

    // Removing each listener drops the view-to-fragment reference, and nulling the saved views
    // leaves this object holding nothing from the old hierarchy.
    xuetangLayView.setOnClickListener(null);
    xuetangLayView = null;
    jiangKangLayView.setOnClickListener(null);
    jiangKangLayView = null;
    shijianLayView.setOnClickListener(null);
    shijianLayView = null;
    leftXueLayView.setOnClickListener(null);
    leftXueLayView = null;
    rightbiaLayView.setOnClickListener(null);
    rightbiaLayView = null;
  }
}
