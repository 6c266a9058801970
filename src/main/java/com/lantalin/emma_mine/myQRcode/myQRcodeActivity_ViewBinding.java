/*
 * ButterKnife binding for myQRcodeActivity: the constructor looks up each required view under
 * source, casts it and stores it in the activity's fields, and sends clicks on backimg, shuaTv and
 * shareBtn to the activity's onClick. unbind() undoes all of it once and keeps the clicked views
 * so it can detach their listeners.
 */
package com.lantalin.emma_mine.myQRcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class myQRcodeActivity_ViewBinding implements Unbinder {
  private myQRcodeActivity target;

  private View backimgView;
  private View shuaTvView;
  private View shareBtnView;

  public myQRcodeActivity_ViewBinding(myQRcodeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public myQRcodeActivity_ViewBinding(final myQRcodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string is used in that
    // error message.
    view = Utils.findRequiredView(source, R.id.backimg, "field 'backimg' and method 'onClick'");
    target.backimg = Utils.castView(view, R.id.backimg, "field 'backimg'", LinearLayout.class);
    backimgView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", RoundedImageView.class);
    target.erNameTv = Utils.findRequiredViewAsType(source, R.id.erNameTv, "field 'erNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shuaTv, "field 'shuaTv' and method 'onClick'");
    target.shuaTv = Utils.castView(view, R.id.shuaTv, "field 'shuaTv'", TextView.class);
    shuaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yaoshidocTv = Utils.findRequiredViewAsType(source, R.id.yaoshidocTv, "field 'yaoshidocTv'", TextView.class);
    target.erweimaImg = Utils.findRequiredViewAsType(source, R.id.erweimaImg, "field 'erweimaImg'", ImageView.class);
    target.doctorInfoTv = Utils.findRequiredViewAsType(source, R.id.doctor_info_tv, "field 'doctorInfoTv'", TextView.class);
    target.qrcodeLay = Utils.findRequiredViewAsType(source, R.id.qrcodeLay, "field 'qrcodeLay'", LinearLayout.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sexImg, "field 'sexImg'", ImageView.class);
    // shareBtn has no field in the activity, only a handler, so just the view reference is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'onClick'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    myQRcodeActivity target = this.target;
    // target is cleared first, so a second unbind call throws instead of running on a half-cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backimg = null;
    target.headImg = null;
    target.erNameTv = null;
    target.shuaTv = null;
    target.yaoshidocTv = null;
    target.erweimaImg = null;
    target.doctorInfoTv = null;
    target.qrcodeLay = null;
    target.sexImg = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click classes.
    backimgView.setOnClickListener(null);
    backimgView = null;
    shuaTvView.setOnClickListener(null);
    shuaTvView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
