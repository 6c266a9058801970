/*
 * Routes clicks on the identity screen's close, doctor, pharmacist and logout views to the
 * activity's onClick, and removes them again in unbind. No activity fields are set, so the binding
 * keeps only the four views it must detach. The one-argument constructor searches the decor view,
 * so the content view must already be set.
 */
package com.lantalin.emma_login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  private SelectIdentityActivity target;

  private View closeImgView;
  private View doctorLayView;
  private View yaoshiLayView;
  private View logoutBtnView;

  public SelectIdentityActivity_ViewBinding(SelectIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the method when its id is absent from
   * source.
   */
  public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.closeImg, "method 'onClick'");
    closeImgView = view;
    // The debouncing listener drops a rapid second click, so one tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctorLay, "method 'onClick'");
    doctorLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoshiLay, "method 'onClick'");
    yaoshiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutBtn, "method 'onClick'");
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // No activity fields need clearing, so no local copy is taken; a second call still finds
    // target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the activity they capture.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    doctorLayView.setOnClickListener(null);
    doctorLayView = null;
    yaoshiLayView.setOnClickListener(null);
    yaoshiLayView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
