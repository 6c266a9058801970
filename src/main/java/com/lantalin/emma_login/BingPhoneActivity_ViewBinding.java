/*
 * Connects BingPhoneActivity's annotated fields and click handler to its layout views, and undoes
 * this in unbind. The constructor finds each required view by id under the source view and casts
 * it into the matching target field. For the four clickable views it installs a debouncing
 * listener that calls the activity's single onClick. Those four views are also kept here so unbind
 * can detach their listeners.
 */
package com.lantalin.emma_login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BingPhoneActivity_ViewBinding implements Unbinder {
  private BingPhoneActivity target;

  private View closeImgView;
  private View clearLayView;
  private View getCodeTvView;
  private View nextTvView;

  public BingPhoneActivity_ViewBinding(BingPhoneActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BingPhoneActivity_ViewBinding(final BingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.closeImg, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.closeImg, "field 'closeImg'", LinearLayout.class);
    closeImgView = view;
    // Every click goes through ButterKnife's debouncing wrapper, whose doClick hands the view to
    // onClick so the activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onClick'");
    target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
    nextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BingPhoneActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.inputPhoneEt = null;
    target.clearLay = null;
    target.inputCodeEt = null;
    target.getCodeTv = null;
    target.nextTv = null;

    // Clearing the listeners drops the anonymous listeners' reference to the activity, which they
    // hold through target.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    clearLayView.setOnClickListener(null);
    clearLayView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    nextTvView.setOnClickListener(null);
    nextTvView = null;
  }
}
