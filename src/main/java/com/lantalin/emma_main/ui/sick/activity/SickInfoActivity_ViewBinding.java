/*
 * Connects the annotated fields and the click handler of SickInfoActivity to its views. The
 * constructor looks up each required view under the source view, which defaults to the window's
 * decor view, and assigns the fourteen fields. It also attaches a debouncing click listener to
 * nine views, each of which forwards to target.onClick. The views that carry listeners are kept in
 * fields so unbind can detach them; unbind then clears the target and every field, and it may run
 * only once.
 */
package com.lantalin.emma_main.ui.sick.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SickInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SickInfoActivity target;

  /**
   * Each view field keeps one view that has a click listener, so unbind can remove that listener
   * later.
   */
  private View view7392;

  private View view6065;

  private View view6299;

  private View view7886;

  private View view7443;

  private View view7867;

  private View view6338;

  private View view6085;

  private View view6237;

  public SickInfoActivity_ViewBinding(SickInfoActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SickInfoActivity_ViewBinding(final SickInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.headerImg = Utils.findRequiredViewAsType(source, R.id.headerImg, "field 'headerImg'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sexIv, "field 'sexIv'", ImageView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.jwbsTv = Utils.findRequiredViewAsType(source, R.id.jwbsTv, "field 'jwbsTv'", TextView.class);
    target.gmsTv = Utils.findRequiredViewAsType(source, R.id.gmsTv, "field 'gmsTv'", TextView.class);
    target.ycsTv = Utils.findRequiredViewAsType(source, R.id.ycsTv, "field 'ycsTv'", TextView.class);
    target.yjsTv = Utils.findRequiredViewAsType(source, R.id.yjsTv, "field 'yjsTv'", TextView.class);
    target.yjsLay = Utils.findRequiredViewAsType(source, R.id.yjsLay, "field 'yjsLay'", LinearLayout.class);
    // setNicknameLay is both a field and a click target, so it is found once, cast for the field
    // and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.setNicknameLay, "field 'setNicknameLay' and method 'onClick'");
    target.setNicknameLay = Utils.castView(view, R.id.setNicknameLay, "field 'setNicknameLay'", LinearLayout.class);
    view7392 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the shared
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backImg and the views after it need only the click listener, so they are found without being
    // cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onClick'");
    view6065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delBtn, "method 'onClick'");
    view6299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuetangLay, "method 'onClick'");
    view7886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoubiaoLay, "method 'onClick'");
    view7443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiadanLay, "method 'onClick'");
    view7867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dongtaiLay, "method 'onClick'");
    view6338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baogaoLay, "method 'onClick'");
    view6085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contactBtn, "method 'onClick'");
    view6237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SickInfoActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they can be released
    // with the layout.
    target.headerImg = null;
    target.nameTv = null;
    target.nickNameTv = null;
    target.titleTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.sexIv = null;
    target.infoTv = null;
    target.jwbsTv = null;
    target.gmsTv = null;
    target.ycsTv = null;
    target.yjsTv = null;
    target.yjsLay = null;
    target.setNicknameLay = null;

    // Removing the listeners stops clicks from reaching the activity after unbind.
    view7392.setOnClickListener(null);
    view7392 = null;
    view6065.setOnClickListener(null);
    view6065 = null;
    view6299.setOnClickListener(null);
    view6299 = null;
    view7886.setOnClickListener(null);
    view7886 = null;
    view7443.setOnClickListener(null);
    view7443 = null;
    view7867.setOnClickListener(null);
    view7867 = null;
    view6338.setOnClickListener(null);
    view6338 = null;
    view6085.setOnClickListener(null);
    view6085 = null;
    view6237.setOnClickListener(null);
    view6237 = null;
  }
}
