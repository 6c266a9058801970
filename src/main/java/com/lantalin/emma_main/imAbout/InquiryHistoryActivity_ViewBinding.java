/*
 * Binds InquiryHistoryActivity's back layout, two text views and list to views found by id under a
 * source view, and sends back-layout clicks to the activity's onClick(View). Lookups are required,
 * so a missing or wrongly typed view fails in the constructor. unbind() undoes this exactly once.
 */
package com.lantalin.emma_main.imAbout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;

public class InquiryHistoryActivity_ViewBinding implements Unbinder {
  private InquiryHistoryActivity target;

  /**
   * Kept only so that unbind() can remove the click listener set on it.
   */
  private View view2131296329;

  public InquiryHistoryActivity_ViewBinding(InquiryHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquiryHistoryActivity_ViewBinding(final InquiryHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wwwqTv = Utils.findRequiredViewAsType(source, R.id.wwwqTv, "field 'wwwqTv'", TextView.class);
    target.zdbgTv = Utils.findRequiredViewAsType(source, R.id.zdbgTv, "field 'zdbgTv'", TextView.class);
    target.inqRecyView = Utils.findRequiredViewAsType(source, R.id.inqRecyView, "field 'inqRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InquiryHistoryActivity target = this.target;
    // target also serves as the cleared flag, so a repeat call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.wwwqTv = null;
    target.zdbgTv = null;
    target.inqRecyView = null;

    // The listener captures the activity, so detaching it lets the activity be freed.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
