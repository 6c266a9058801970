/*
 * Binds the nine view fields of a XueYaSecondsFragment from a root view by resource id, casting
 * each one to its field type. The time, previous-day and next-day layouts also get listeners that
 * send clicks to the fragment's onClick, which tells them apart by view id. Those three views are
 * held here so unbind can remove their listeners after it clears the fragment's fields. A binding
 * can be unbound only once.
 */
package com.lantalin.emma_main.ui.handsbiao.secondspage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.github.mikephil.charting.charts.LineChart;

public class XueYaSecondsFragment_ViewBinding implements Unbinder {
  private XueYaSecondsFragment target;

  private View view2198;

  private View view1840;

  private View view1970;

  /**
   * Any required view that is absent from source, or has the wrong class, makes Utils throw, and
   * the message names the field from the description string.
   */
  public XueYaSecondsFragment_ViewBinding(final XueYaSecondsFragment target, View source) {
    this.target = target;

    View view;
    target.timeWeekTv = Utils.findRequiredViewAsType(source, R.id.timeWeekTv, "field 'timeWeekTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onClick'");
    target.timeLay = Utils.castView(view, R.id.timeLay, "field 'timeLay'", LinearLayout.class);
    view2198 = view;
    // The listener's captured target keeps the fragment reachable from the view until unbind
    // clears it; debouncing filters quick repeat taps before onClick runs.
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
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.againDayLay, "field 'againDayLay' and method 'onClick'");
    target.againDayLay = Utils.castView(view, R.id.againDayLay, "field 'againDayLay'", LinearLayout.class);
    view1840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextDaylay, "field 'nextDaylay' and method 'onClick'");
    target.nextDaylay = Utils.castView(view, R.id.nextDaylay, "field 'nextDaylay'", LinearLayout.class);
    view1970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XueYaSecondsFragment target = this.target;
    // Clearing target first makes it the marker that this binding is released, so a repeated
    // unbind throws instead of acting on nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeWeekTv = null;
    target.timeLay = null;
    target.timeHoursTv = null;
    target.xueYaTv = null;
    target.maxTv = null;
    target.minTv = null;
    target.linechart = null;
    target.againDayLay = null;
    target.nextDaylay = null;

    // The fragment's fields are already null at this point, so the locally kept view references
    // are the only way left to detach the three listeners.
    view2198.setOnClickListener(null);
    view2198 = null;
    view1840.setOnClickListener(null);
    view1840 = null;
    view1970.setOnClickListener(null);
    view1970 = null;
  }
}
