/*
 * Connects AuthUserCodeActivity to its layout. The constructor looks up three views and stores
 * them in the activity's fields. It gives getCodeBtn, backImgLay and submitBtn a debounced click
 * listener that forwards to the shared onClick(View). The three clickable views are kept in fields
 * so that unbind can detach their listeners later.
 */
package com.lantalin.emma_mine.paypass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class AuthUserCodeActivity_ViewBinding implements Unbinder {
  private AuthUserCodeActivity target;

  private View view7f090286;

  private View view7f09018b;

  private View view7f0902c1;

  public AuthUserCodeActivity_ViewBinding(AuthUserCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AuthUserCodeActivity_ViewBinding(final AuthUserCodeActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.codeEdit, "field 'codeEdit'", EditText.class);
    // getCodeBtn is both a bound field and a click target, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.getCodeBtn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.getCodeBtn, "field 'getCodeBtn'", TextView.class);
    view7f090286 = view;
    // The debouncing wrapper filters rapid repeat taps before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backImgLay, "method 'onClick'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onClick'");
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthUserCodeActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.codeEdit = null;
    target.getCodeBtn = null;

    // Clearing the listeners drops the anonymous classes that hold a reference to the activity.
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
  }
}
