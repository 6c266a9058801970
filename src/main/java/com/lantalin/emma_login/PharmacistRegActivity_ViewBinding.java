/*
 * Wires the registration activity's views to it once its layout exists. The constructor finds each
 * view by id in a root view and stores the ones the activity keeps as fields. It routes clicks on
 * sixteen views to the activity's single onClick, which tells them apart by view id. The binding
 * keeps its own reference to each clickable view, so unbind can later detach the listeners and
 * clear both the activity's fields and its own. Construction must happen after the layout is
 * inflated, and unbind may run only once.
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

/**
 * Implements ButterKnife's Unbinder so the code that created it can release every binding through
 * unbind.
 */
public class PharmacistRegActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PharmacistRegActivity target;

  /**
   * The constructor attaches a click listener to each of these views. They are kept here,
   * including ones the activity has no field for, so unbind can remove the listeners.
   */
  private View jobtitleImgView;
  private View delImgView;
  private View sampleLayView;
  private View cbView;
  private View yaofangImgView;
  private View tuiguangImgView;
  private View del2ImgView;
  private View del3ImgView;
  private View backLayView;
  private View headLayView;
  private View lookShiliImgView;
  private View addImgLayView;
  private View regBtnView;
  private View logoutBtnView;
  private View addImgLay2View;
  private View addImgLay3View;

  /**
   * Uses the window's decor view as the search root, so the activity must already have set its
   * content view; otherwise the required lookups fail.
   */
  public PharmacistRegActivity_ViewBinding(PharmacistRegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field or method when the id is
   * missing from source. The cast variants also throw when the view has another type, so a layout
   * change shows up here rather than as a later NullPointerException.
   */
  public PharmacistRegActivity_ViewBinding(final PharmacistRegActivity target, View source) {
    this.target = target;

    View view;
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundedImageView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.nameEd, "field 'nameEd'", EditText.class);
    target.yaofangEd = Utils.findRequiredViewAsType(source, R.id.yaofangEd, "field 'yaofangEd'", EditText.class);
    target.tuiguangEd = Utils.findRequiredViewAsType(source, R.id.tuiguangEd, "field 'tuiguangEd'", EditText.class);
    // A view that is both a field and a click target is found once, then cast for the field, kept
    // for unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.jobtitleImg, "field 'jobtitleImg' and method 'onClick'");
    target.jobtitleImg = Utils.castView(view, R.id.jobtitleImg, "field 'jobtitleImg'", RoundedImageView.class);
    jobtitleImgView = view;
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap calls onClick only once.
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
    // cbView is stored as a plain View, so no cast is needed before assigning it.
    view = Utils.findRequiredView(source, R.id.cbView, "field 'cbView' and method 'onClick'");
    target.cbView = view;
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xieyiTv = Utils.findRequiredViewAsType(source, R.id.xieyiTv, "field 'xieyiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yaofangImg, "field 'yaofangImg' and method 'onClick'");
    target.yaofangImg = Utils.castView(view, R.id.yaofangImg, "field 'yaofangImg'", RoundedImageView.class);
    yaofangImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguangImg, "field 'tuiguangImg' and method 'onClick'");
    target.tuiguangImg = Utils.castView(view, R.id.tuiguangImg, "field 'tuiguangImg'", RoundedImageView.class);
    tuiguangImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del2_img, "field 'del2Img' and method 'onClick'");
    target.del2Img = Utils.castView(view, R.id.del2_img, "field 'del2Img'", ImageView.class);
    del2ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del3_img, "field 'del3Img' and method 'onClick'");
    target.del3Img = Utils.castView(view, R.id.del3_img, "field 'del3Img'", ImageView.class);
    del3ImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only forward clicks; the activity has no field for them, so this
    // binding is the only holder that can detach them.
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
    view = Utils.findRequiredView(source, R.id.addImgLay2, "method 'onClick'");
    addImgLay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImgLay3, "method 'onClick'");
    addImgLay3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled first, so a second call hits the check and throws
    // instead of clearing again.
    PharmacistRegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy; code in the
    // activity that reads these fields after unbind gets null.
    target.headImg = null;
    target.nameEd = null;
    target.yaofangEd = null;
    target.tuiguangEd = null;
    target.jobtitleImg = null;
    target.delImg = null;
    target.sampleLay = null;
    target.xieyiCb = null;
    target.cbView = null;
    target.xieyiTv = null;
    target.yaofangImg = null;
    target.tuiguangImg = null;
    target.del2Img = null;
    target.del3Img = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would keep it reachable from the views.
    jobtitleImgView.setOnClickListener(null);
    jobtitleImgView = null;
    delImgView.setOnClickListener(null);
    delImgView = null;
    sampleLayView.setOnClickListener(null);
    sampleLayView = null;
    cbView.setOnClickListener(null);
    cbView = null;
    yaofangImgView.setOnClickListener(null);
    yaofangImgView = null;
    tuiguangImgView.setOnClickListener(null);
    tuiguangImgView = null;
    del2ImgView.setOnClickListener(null);
    del2ImgView = null;
    del3ImgView.setOnClickListener(null);
    del3ImgView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
    headLayView.setOnClickListener(null);
    headLayView = null;
    lookShiliImgView.setOnClickListener(null);
    lookShiliImgView = null;
    addImgLayView.setOnClickListener(null);
    addImgLayView = null;
    regBtnView.setOnClickListener(null);
    regBtnView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;
    addImgLay2View.setOnClickListener(null);
    addImgLay2View = null;
    addImgLay3View.setOnClickListener(null);
    addImgLay3View = null;
  }
}
