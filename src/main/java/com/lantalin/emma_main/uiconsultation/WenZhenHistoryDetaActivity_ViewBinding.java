/*
 * Connects three WenZhenHistoryDetaActivity fields to its layout, and makes the back area close
 * the screen through the activity's no-argument onClick. Every lookup is required, so a missing id
 * or a wrong view type throws during binding. unbind may run once; it clears the fields and
 * removes the back listener.
 */
package com.lantalin.emma_main.uiconsultation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class WenZhenHistoryDetaActivity_ViewBinding implements Unbinder {
  private WenZhenHistoryDetaActivity target;

  private View view2131230814;

  public WenZhenHistoryDetaActivity_ViewBinding(WenZhenHistoryDetaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenZhenHistoryDetaActivity_ViewBinding(final WenZhenHistoryDetaActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view2131230814 = view;
    // The clicked view is not passed on, since the back area is the only clickable view bound
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.wList, "field 'listview'", RecyclerView.class);
    target.hadTimeTv = Utils.findRequiredViewAsType(source, R.id.hadTimeTv, "field 'hadTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WenZhenHistoryDetaActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.backLay = null;
    target.listview = null;
    target.hadTimeTv = null;

    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
