/*
 * Binds InputCodeActivity's close button, phone prompt, resend text and code view to its fields,
 * and sends taps on the close and resend views to the activity's onClick; unbind releases all of
 * it once and throws on a second call.
 */
package com.lantalin.emma_login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.logincodeview.PhoneCode;

public class InputCodeActivity_ViewBinding implements Unbinder {
  private InputCodeActivity target;

  private View closeImgView;
  private View againCodeTvView;

  /**
   * Searches the whole window by using the decor view as root.
   */
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InputCodeActivity_ViewBinding(final InputCodeActivity target, View source) {
    this.target = target;

    // Only closeImg and againCodeTv get click listeners and are kept here for unbind; faphoneTv
    // and phoneCode are only assigned.
    View view;
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", LinearLayout.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.faphoneTv = Utils.findRequiredViewAsType(source, R.id.faphoneTv, "field 'faphoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.againCodeTv, "field 'againCodeTv' and method 'onClick'");
    target.againCodeTv = Utils.castView(view, R.id.againCodeTv, "field 'againCodeTv'", TextView.class);
    againCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phoneCode, "field 'phoneCode'", PhoneCode.class);
  }

  @Override
  public void unbind() {
    InputCodeActivity target = this.target;
    // The field is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.faphoneTv = null;
    target.againCodeTv = null;
    target.phoneCode = null;

    // Removing the listeners drops their captured reference to the activity.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    againCodeTvView.setOnClickListener(null);
    againCodeTvView = null;
  }
}
