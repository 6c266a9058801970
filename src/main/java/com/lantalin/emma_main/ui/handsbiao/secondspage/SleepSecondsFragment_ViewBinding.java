/*
 * Binds SleepSecondsFragment's views by id and routes clicks on its three date controls to its
 * onClick; unbind reverses this. The constructor fills each annotated field from the root view.
 * unbind may run only once: it nulls those fields and detaches the listeners.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.github.mikephil.charting.charts.BarChart;

public class SleepSecondsFragment_ViewBinding implements Unbinder {
  private SleepSecondsFragment target;

  /**
   * view2130, view2124 and view2150 keep the clickable views so that unbind can detach their
   * listeners after the fragment's fields are cleared.
   */
  private View view2130;

  private View view2124;

  private View view2150;

  /**
   * source is the fragment's root view, and every id is looked up inside it.
   */
  public SleepSecondsFragment_ViewBinding(final SleepSecondsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.timeWeekTv = Utils.findRequiredViewAsType(source, R.id.timeWeekTv, "field 'timeWeekTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onClick'");
    target.timeLay = Utils.castView(view, R.id.timeLay, "field 'timeLay'", LinearLayout.class);
    view2130 = view;
    // The debouncing listener drops a click that follows another before it re-enables. Each click
    // passes the tapped view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeHoursTv = Utils.findRequiredViewAsType(source, R.id.timeHoursTv, "field 'timeHoursTv'", TextView.class);
    target.xueYaTv = Utils.findRequiredViewAsType(source, R.id.xueYaTv, "field 'xueYaTv'", TextView.class);
    target.maxTv = Utils.findRequiredViewAsType(source, R.id.maxTv, "field 'maxTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.minTv, "field 'minTv'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.againDayLay, "field 'againDayLay' and method 'onClick'");
    target.againDayLay = Utils.castView(view, R.id.againDayLay, "field 'againDayLay'", LinearLayout.class);
    view2124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextDaylay, "field 'nextDaylay' and method 'onClick'");
    target.nextDaylay = Utils.castView(view, R.id.nextDaylay, "field 'nextDaylay'", LinearLayout.class);
    view2150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SleepSecondsFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeWeekTv = null;
    target.timeLay = null;
    target.timeHoursTv = null;
    target.xueYaTv = null;
    target.maxTv = null;
    target.minTv = null;
    target.barChart = null;
    target.againDayLay = null;
    target.nextDaylay = null;

    // Removing the listeners drops their reference to the fragment.
    view2130.setOnClickListener(null);
    view2130 = null;
    view2124.setOnClickListener(null);
    view2124 = null;
    view2150.setOnClickListener(null);
    view2150 = null;
  }
}
