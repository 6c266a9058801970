/*
 * Connects the annotated fields and the onClick method of AddFriendsStyleActivity to the views in
 * its layout, and undoes both in unbind. The constructor looks up each view by id, casts it to the
 * field's type and assigns it, failing during binding if a view is missing or has the wrong type.
 * The four clickable views are also kept in fields here so unbind can remove their listeners.
 */
package com.lantalin.emma_mine.myQRcode;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class AddFriendsStyleActivity_ViewBinding implements Unbinder {
  private AddFriendsStyleActivity target;

  private View backImgLayClick;
  private View seadchLayClick;
  private View erweLayClick;
  private View saoLayClick;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when binding.
   */
  public AddFriendsStyleActivity_ViewBinding(AddFriendsStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFriendsStyleActivity_ViewBinding(final AddFriendsStyleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    backImgLayClick = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views have no click handler, so each is found and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.edsearchEt = Utils.findRequiredViewAsType(source, R.id.edsearchEt, "field 'edsearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.seadchLay, "field 'seadchLay' and method 'onClick'");
    target.seadchLay = Utils.castView(view, R.id.seadchLay, "field 'seadchLay'", RelativeLayout.class);
    seadchLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.erweLay, "field 'erweLay' and method 'onClick'");
    target.erweLay = Utils.castView(view, R.id.erweLay, "field 'erweLay'", RelativeLayout.class);
    erweLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saoLay, "field 'saoLay' and method 'onClick'");
    target.saoLay = Utils.castView(view, R.id.saoLay, "field 'saoLay'", RelativeLayout.class);
    saoLayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFriendsStyleActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.titleTv = null;
    target.edsearchEt = null;
    target.seadchLay = null;
    target.erweLay = null;
    target.saoLay = null;

    // Removing the listeners drops the anonymous listeners, which refer back to the activity, from
    // views that may outlive it.
    backImgLayClick.setOnClickListener(null);
    backImgLayClick = null;
    seadchLayClick.setOnClickListener(null);
    seadchLayClick = null;
    erweLayClick.setOnClickListener(null);
    erweLayClick = null;
    saoLayClick.setOnClickListener(null);
    saoLayClick = null;
  }
}
