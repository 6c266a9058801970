/*
 * Binds tipTv and paypass for SetPayPassActivity and forwards debounced clicks on backImgLay to
 * the no-argument onClick. unbind clears both fields and that listener.
 */
package com.lantalin.emma_mine.paypass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_common.view.logincodeview.PayPass2Code;
import com.lantalin.emma_mine.R;

public class SetPayPassActivity_ViewBinding implements Unbinder {
  private SetPayPassActivity target;

  private View view7f09018b;

  public SetPayPassActivity_ViewBinding(SetPayPassActivity target) {
    // Uses the decor view as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPassActivity_ViewBinding(final SetPayPassActivity target, View source) {
    this.target = target;

    View view;
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
    // findRequiredViewAsType throws if the view is missing from the layout or has a different
    // type.
    target.paypass = Utils.findRequiredViewAsType(source, R.id.paypass, "field 'paypass'", PayPass2Code.class);
    view = Utils.findRequiredView(source, R.id.backImgLay, "method 'onClick'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPassActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.paypass = null;

    // Removing the listener drops the reference that the anonymous class holds to the activity.
    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
  }
}
