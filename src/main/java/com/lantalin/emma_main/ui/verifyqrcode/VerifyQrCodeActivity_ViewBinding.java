/*
 * Binds VerifyQrCodeActivity's views and clicks in the ButterKnife pattern. The constructor looks
 * up each required view by id under the source view, stores five of them in the activity's fields,
 * and gives backimg, confirmBtn and cancelTv a DebouncingOnClickListener that calls the activity's
 * onClick. unbind reverses this by nulling the fields and listeners, and may run only once.
 */
package com.lantalin.emma_main.ui.verifyqrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class VerifyQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private VerifyQrCodeActivity target;

  /**
   * Kept so unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View backImgView;

  private View confirmBtnView;

  private View cancelTvView;

  public VerifyQrCodeActivity_ViewBinding(VerifyQrCodeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyQrCodeActivity_ViewBinding(final VerifyQrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or of another type; the quoted text names
    // the field in that error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titleTxt, "field 'titleTxt'", TextView.class);
    target.userNameTxt = Utils.findRequiredViewAsType(source, R.id.userNameTxt, "field 'userNameTxt'", TextView.class);
    target.erweimaImg = Utils.findRequiredViewAsType(source, R.id.erweimaImg, "field 'erweimaImg'", ImageView.class);
    target.tipTxt = Utils.findRequiredViewAsType(source, R.id.tipTxt, "field 'tipTxt'", TextView.class);
    target.dateTxt = Utils.findRequiredViewAsType(source, R.id.dateTxt, "field 'dateTxt'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backimg, "method 'onClick'");
    backImgView = view;
    // All three listeners route to the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'onClick'");
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelTv, "method 'onClick'");
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyQrCodeActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.userNameTxt = null;
    target.erweimaImg = null;
    target.tipTxt = null;
    target.dateTxt = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
  }
}
