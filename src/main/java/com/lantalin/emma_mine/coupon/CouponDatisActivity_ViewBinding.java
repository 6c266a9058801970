/*
 * backImgLay is stored in a field and given a debounced listener that calls onClick(), while l1
 * and titleTv are only stored. unbind clears the three fields, removes the listener through view1,
 * and throws on a second call.
 */
package com.lantalin.emma_mine.coupon;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_mine.R;

public class CouponDatisActivity_ViewBinding implements Unbinder {
  private CouponDatisActivity target;

  private View view1;

  public CouponDatisActivity_ViewBinding(CouponDatisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponDatisActivity_ViewBinding(final CouponDatisActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click, so the backImgLay view must exist and be a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.backImgLay, "field 'backImgLay' and method 'onClick'");
    target.backImgLay = Utils.castView(view, R.id.backImgLay, "field 'backImgLay'", LinearLayout.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDatisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImgLay = null;
    target.l1 = null;
    target.titleTv = null;

    // Removing the listener releases the activity reference that the anonymous listener captured.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
