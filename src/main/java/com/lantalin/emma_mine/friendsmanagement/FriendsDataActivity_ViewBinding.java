/*
 * Binds the views of FriendsDataActivity: each id is looked up in the source view and stored in
 * the matching activity field. The four clickable views (back, relation row, all-toggle, delete)
 * send their clicks to target.onClick. unbind reverses this by clearing the fields and detaching
 * the click listeners, and it works only once.
 */
package com.lantalin.emma_mine.friendsmanagement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FriendsDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private FriendsDataActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View backImgLayView;
  private View guanlayView;
  private View allSwView;
  private View deleteLayView;

  public FriendsDataActivity_ViewBinding(FriendsDataActivity target) {
    // Binding against the window's decor view lets the lookups find any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FriendsDataActivity_ViewBinding(final FriendsDataActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the layout lacks the id, so a
    // missing view shows up at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayView = view;
    // DebouncingOnClickListener suppresses a second click that arrives right after the first, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.headFrImg = Utils.findRequiredViewAsType(source, R.id.headFrImg, "field 'headFrImg'", RoundedImageView.class);
    target.iteNameTv = Utils.findRequiredViewAsType(source, R.id.iteNameTv, "field 'iteNameTv'", TextView.class);
    target.familyNameTv = Utils.findRequiredViewAsType(source, R.id.familyNameTv, "field 'familyNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanlay, "field 'guanlay' and method 'onClick'");
    target.guanlay = Utils.castView(view, R.id.guanlay, "field 'guanlay'", RelativeLayout.class);
    guanlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.allSw, "field 'allSw' and method 'onClick'");
    target.allSw = Utils.castView(view, R.id.allSw, "field 'allSw'", ImageView.class);
    allSwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkboxes get no click listener here; the activity registers its own check-change
    // listener on them.
    target.xuetangSw = Utils.findRequiredViewAsType(source, R.id.xuetangSw, "field 'xuetangSw'", CheckBox.class);
    target.jiangkangSw = Utils.findRequiredViewAsType(source, R.id.jiangkangSw, "field 'jiangkangSw'", CheckBox.class);
    target.shounbiaoSw = Utils.findRequiredViewAsType(source, R.id.shounbiaoSw, "field 'shounbiaoSw'", CheckBox.class);
    target.shijianSw = Utils.findRequiredViewAsType(source, R.id.shijianSw, "field 'shijianSw'", CheckBox.class);
    target.xuetangjiaozhunSw = Utils.findRequiredViewAsType(source, R.id.xuetangjiaozhunSw, "field 'xuetangjiaozhunSw'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.deleteLay, "field 'deleteLay' and method 'onClick'");
    target.deleteLay = Utils.castView(view, R.id.deleteLay, "field 'deleteLay'", LinearLayout.class);
    deleteLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendsDataActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.headFrImg = null;
    target.iteNameTv = null;
    target.familyNameTv = null;
    target.guanlay = null;
    target.allSw = null;
    target.xuetangSw = null;
    target.jiangkangSw = null;
    target.shounbiaoSw = null;
    target.shijianSw = null;
    target.xuetangjiaozhunSw = null;
    target.deleteLay = null;

    // Detaching the listeners keeps these views from calling into the activity after unbinding.
    backImgLayView.setOnClickListener(null);
    backImgLayView = null;
    guanlayView.setOnClickListener(null);
    guanlayView = null;
    allSwView.setOnClickListener(null);
    allSwView = null;
    deleteLayView.setOnClickListener(null);
    deleteLayView = null;
  }
}
