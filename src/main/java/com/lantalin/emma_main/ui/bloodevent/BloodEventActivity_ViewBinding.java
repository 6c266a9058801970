/*
 * Connects BloodEventActivity's view fields to views in a layout and sends clicks on the back and
 * add views to the activity's onClick. The constructor does all the lookups and listener wiring.
 * unbind reverses it: it nulls every field it set on the activity and removes the two click
 * listeners, and it may run only once.
 */
package com.lantalin.emma_main.ui.bloodevent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public class BloodEventActivity_ViewBinding implements Unbinder {
  private BloodEventActivity target;

  /**
   * Kept so unbind can remove the listener. The activity's backImg field is nulled there too, so
   * this holds the view on its own.
   */
  private View backImgView;

  private View addImgView;

  public BloodEventActivity_ViewBinding(BloodEventActivity target) {
    // With no source view given, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BloodEventActivity_ViewBinding(final BloodEventActivity target, View source) {
    this.target = target;

    // The "required" lookups throw if the id is missing or the view has a different type. The
    // quoted text names the field in that error message.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", LinearLayout.class);
    backImgView = view;
    // The debouncing listener drops repeat clicks that come in before it re-arms. Both clickable
    // views then hand the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addImg, "field 'addImg' and method 'onClick'");
    target.addImg = Utils.castView(view, R.id.addImg, "field 'addImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
    target.YearsdayTv = Utils.findRequiredViewAsType(source, R.id.YearsdayTv, "field 'YearsdayTv'", TextView.class);
    target.redview = Utils.findRequiredViewAsType(source, R.id.redview, "field 'redview'", RecyclerView.class);
    target.linearView = Utils.findRequiredViewAsType(source, R.id.linearView, "field 'linearView'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
  }

  @Override
  public void unbind() {
    BloodEventActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.l1 = null;
    target.backImg = null;
    target.addImg = null;
    target.titleTv = null;
    target.calendarView = null;
    target.dayTv = null;
    target.YearsdayTv = null;
    target.redview = null;
    target.linearView = null;
    target.nestedScrollView = null;
    target.calendarLayout = null;

    // Clearing the listeners stops them from keeping the old activity reachable through the view
    // tree.
    backImgView.setOnClickListener(null);
    backImgView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
