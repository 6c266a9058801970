/*
 * Wires a XinlvSecondFragment to the views under a given root view. The constructor looks up each
 * required view by resource id, casts it to the field's type and stores it on the fragment. Three
 * layouts also get click listeners that pass the click to the fragment's single onClick method.
 * Those three views are kept in fields so that unbind can later detach their listeners. unbind
 * clears the fragment's view fields and the listeners, and may run only once for each binding.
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

public class XinlvSecondFragment_ViewBinding implements Unbinder {
  private XinlvSecondFragment target;

  private View view2198;

  private View view1840;

  private View view1970;

  /**
   * Every lookup here is required: if an id is not found under source, or the view has another
   * type, the library's Utils throws, and the error names the field using the description string.
   */
  public XinlvSecondFragment_ViewBinding(final XinlvSecondFragment target, View source) {
    this.target = target;

    View view;
    target.timeWeekTv = Utils.findRequiredViewAsType(source, R.id.timeWeekTv, "field 'timeWeekTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onClick'");
    target.timeLay = Utils.castView(view, R.id.timeLay, "field 'timeLay'", LinearLayout.class);
    view2198 = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. The anonymous
    // class captures target, so the view keeps the fragment reachable until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeHoursTv = Utils.findRequiredViewAsType(source, R.id.timeHoursTv, "field 'timeHoursTv'", TextView.class);
    target.xueYaTv = Utils.findRequiredViewAsType(source, R.id.xueYaTv, "field 'xueYaTv'", TextView.class);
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
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.maxTv = Utils.findRequiredViewAsType(source, R.id.maxTv, "field 'maxTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.minTv, "field 'minTv'", TextView.class);
  }

  @Override
  public void unbind() {
    XinlvSecondFragment target = this.target;
    // The target field doubles as the bound flag. It is cleared before anything else, so a second
    // unbind fails here and never touches views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeWeekTv = null;
    target.timeLay = null;
    target.timeHoursTv = null;
    target.xueYaTv = null;
    target.againDayLay = null;
    target.nextDaylay = null;
    target.linechart = null;
    target.maxTv = null;
    target.minTv = null;

    // The stored view references are needed here because the fragment's own fields were set to
    // null just above. Removing the listeners also drops their hold on the fragment.
    view2198.setOnClickListener(null);
    view2198 = null;
    view1840.setOnClickListener(null);
    view1840 = null;
    view1970.setOnClickListener(null);
    view1970 = null;
  }
}
