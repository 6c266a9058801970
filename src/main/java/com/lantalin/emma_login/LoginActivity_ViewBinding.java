/*
 * Binds LoginActivity's layout views to its fields and sends taps on six of them, the close,
 * clear, get-code, checkbox area, wecat and login views, to the activity's single onClick. Each
 * clickable view is also kept in a field here so unbind can clear its listener. unbind clears the
 * target first, so a binding can be released only once and a second call throws
 * IllegalStateException.
 */
package com.lantalin.emma_login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on that.
   */
  private LoginActivity target;

  /**
   * Clickable views, kept only so unbind can detach their listeners.
   */
  private View closeImgView;
  private View clearLayView;
  private View getCodeTvView;
  private View cbViewView;
  private View wecatLayoutView;
  private View loginBtnView;

  /**
   * Uses the decor view as root, so any id in the activity window can be found; a missing required
   * id throws.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find, cast into the typed field, remember for
    // unbind, and attach a debounced listener forwarding to onClick, which therefore must branch
    // on the view id.
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", LinearLayout.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input fields, the checkbox and xieyiTv are only assigned here, with no listener
    // attached.
    target.inputPhoneEt = Utils.findRequiredViewAsType(source, R.id.inputPhoneEt, "field 'inputPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clearLay, "field 'clearLay' and method 'onClick'");
    target.clearLay = Utils.castView(view, R.id.clearLay, "field 'clearLay'", LinearLayout.class);
    clearLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputCodeEt = Utils.findRequiredViewAsType(source, R.id.inputCodeEt, "field 'inputCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getCodeTv, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.getCodeTv, "field 'getCodeTv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xieyiCb = Utils.findRequiredViewAsType(source, R.id.xieyiCb, "field 'xieyiCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cbView, "field 'cbView' and method 'onClick'");
    // cbView is a plain View field, so it is assigned without a cast.
    target.cbView = view;
    cbViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyiTv, "field 'xieyiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wecatLayout, "field 'wecatLayout' and method 'onClick'");
    target.wecatLayout = Utils.castView(view, R.id.wecatLayout, "field 'wecatLayout'", LinearLayout.class);
    wecatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a second unbind hits the
    // check and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten view fields on the activity are nulled.
    target.closeImg = null;
    target.inputPhoneEt = null;
    target.clearLay = null;
    target.inputCodeEt = null;
    target.getCodeTv = null;
    target.xieyiCb = null;
    target.cbView = null;
    target.xieyiTv = null;
    target.wecatLayout = null;
    target.loginBtn = null;

    // Listeners hold the activity, so each is removed before its stored view reference is dropped.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    clearLayView.setOnClickListener(null);
    clearLayView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    cbViewView.setOnClickListener(null);
    cbViewView = null;
    wecatLayoutView.setOnClickListener(null);
    wecatLayoutView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
