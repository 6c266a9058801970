/*
 * Binder that ButterKnife.bind(this) builds for HandsLinkDeviceActivity. It finds the four views
 * under the window's decor view, stores them in the activity's fields, and sends clicks on backImg
 * and saoTv to the activity's single onClick. unbind() undoes all of this and may be called only
 * once.
 */
package com.lantalin.emma_main.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.logincodeview.PhoneCode;
import com.lantalin.emma_main.R;

public class HandsLinkDeviceActivity_ViewBinding implements Unbinder {
  private HandsLinkDeviceActivity target;

  private View backImgView;

  private View saoTvView;

  public HandsLinkDeviceActivity_ViewBinding(HandsLinkDeviceActivity target) {
    // The activity's decor view is used as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public HandsLinkDeviceActivity_ViewBinding(final HandsLinkDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // in that error; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {


      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener filters out rapid repeated clicks before doClick calls
        // onClick.
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.saoTv, "field 'saoTv' and method 'onClick'");
    target.saoTv = Utils.castView(view, R.id.saoTv, "field 'saoTv'", LinearLayout.class);
    saoTvView = view;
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
    HandsLinkDeviceActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleTv = null;
    target.saoTv = null;
    target.phoneCode = null;

    // Removing the listeners drops their references to the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    saoTvView.setOnClickListener(null);
    saoTvView = null;
  }
}
