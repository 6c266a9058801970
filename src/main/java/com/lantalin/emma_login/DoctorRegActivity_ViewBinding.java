/*
 * Connects the views of DoctorRegActivity's layout to its fields and sends taps on eleven views to
 * the activity's single onClick method, then undoes both in unbind. The constructor looks each id
 * up under one root view, casts it where the activity keeps a typed field, and also keeps every
 * clickable view in a field of its own so unbind can later strip its listener. A binding is
 * released only once: unbind clears the target reference first, so a second call throws.
 */
package com.lantalin.emma_login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

public class DoctorRegActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set by the constructor and cleared by unbind, where null marks a binding
   * already released.
   */
  private DoctorRegActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; the last seven of them have no
   * matching field on the activity.
   */
  private View jobtitleImgView;
  private View delImgView;
  private View sampleLayView;
  private View cbViewView;
  private View backLayView;
  private View headLayView;
  private View jobTitleLayView;
  private View lookShiliImgView;
  private View addImgLayView;
  private View regBtnView;
  private View logoutBtnView;

  /**
   * Uses the window's decor view as root, so ids are searched across the whole activity window;
   * the content must already be set, because a missing required id throws.
   */
  public DoctorRegActivity_ViewBinding(DoctorRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each findRequired call throws if its id is absent
   * or, for the typed variants, of another class; the string argument only names the field or
   * method in that error message.
   */
  public DoctorRegActivity_ViewBinding(final DoctorRegActivity target, View source) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundedImageView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.nameEd, "field 'nameEd'", EditText.class);
    target.hospitalEd = Utils.findRequiredViewAsType(source, R.id.hospitalEd, "field 'hospitalEd'", EditText.class);
    target.keshiEd = Utils.findRequiredViewAsType(source, R.id.keshiEd, "field 'keshiEd'", EditText.class);
    target.jobTitleText = Utils.findRequiredViewAsType(source, R.id.jobTitleText, "field 'jobTitleText'", TextView.class);
    // One View local is reused for each clickable view: found, cast into the activity field when
    // there is one, stored for unbind, then given a DebouncingOnClickListener, which ignores
    // further taps on any debounced view until the main thread has run the runnable it posts after
    // a tap.
    View view = Utils.findRequiredView(source, R.id.jobtitleImg, "field 'jobtitleImg' and method 'onClick'");
    target.jobtitleImg = Utils.castView(view, R.id.jobtitleImg, "field 'jobtitleImg'", RoundedImageView.class);
    jobtitleImgView = view;
    // Every listener forwards to the same onClick, so the activity must tell the sources apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_img, "field 'delImg' and method 'onClick'");
    target.delImg = Utils.castView(view, R.id.del_img, "field 'delImg'", ImageView.class);
    delImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sampleLay, "field 'sampleLay' and method 'onClick'");
    target.sampleLay = Utils.castView(view, R.id.sampleLay, "field 'sampleLay'", LinearLayout.class);
    sampleLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xieyiCb = Utils.findRequiredViewAsType(source, R.id.xieyiCb, "field 'xieyiCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cbView, "field 'cbView' and method 'onClick'");
    // cbView is kept on the activity as a plain View, so it is assigned without a cast.
    target.cbView = view;
    cbViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyiTv, "field 'xieyiTv'", TextView.class);
    // From here the views are bound for clicks only; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.headLay, "method 'onClick'");
    headLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jobTitleLay, "method 'onClick'");
    jobTitleLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_shili_img, "method 'onClick'");
    lookShiliImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImgLay, "method 'onClick'");
    addImgLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regBtn, "method 'onClick'");
    regBtnView = view;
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
    // Reads into a local and nulls the field before anything else, so a repeated unbind fails at
    // the check instead of clearing fields a second time.
    DoctorRegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the eleven bound view fields.
    target.headImg = null;
    target.nameEd = null;
    target.hospitalEd = null;
    target.keshiEd = null;
    target.jobTitleText = null;
    target.jobtitleImg = null;
    target.delImg = null;
    target.sampleLay = null;
    target.xieyiCb = null;
    target.cbView = null;
    target.xieyiTv = null;

    // Each listener captures the activity, so it is removed from its view before the stored view
    // reference is dropped.
    jobtitleImgView.setOnClickListener(null);
    jobtitleImgView = null;
    delImgView.setOnClickListener(null);
    delImgView = null;
    sampleLayView.setOnClickListener(null);
    sampleLayView = null;
    cbViewView.setOnClickListener(null);
    cbViewView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
    headLayView.setOnClickListener(null);
    headLayView = null;
    jobTitleLayView.setOnClickListener(null);
    jobTitleLayView = null;
    lookShiliImgView.setOnClickListener(null);
    lookShiliImgView = null;
    addImgLayView.setOnClickListener(null);
    addImgLayView = null;
    regBtnView.setOnClickListener(null);
    regBtnView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
  }
}
