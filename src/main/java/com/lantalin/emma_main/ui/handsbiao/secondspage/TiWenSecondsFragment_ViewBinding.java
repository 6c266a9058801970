/*
 * Connects TiWenSecondsFragment's annotated fields to views in its layout and routes clicks on the
 * three date controls to its onClick. The constructor looks up each view, checks its type and
 * keeps the clickable ones, so unbind can detach their listeners. unbind then nulls every field,
 * and it may run only once.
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

public class TiWenSecondsFragment_ViewBinding implements Unbinder {
  private TiWenSecondsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the time layout; the next two fields do
   * the same for the previous-day and next-day layouts.
   */
  private View view7f080dfc;

  private View view7f0800e1;

  private View view7f080910;

  public TiWenSecondsFragment_ViewBinding(final TiWenSecondsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing from the layout
    // or the view has another type.
    target.timeWeekTv = Utils.findRequiredViewAsType(source, R.id.timeWeekTv, "field 'timeWeekTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onClick'");
    target.timeLay = Utils.castView(view, R.id.timeLay, "field 'timeLay'", LinearLayout.class);
    view7f080dfc = view;
    // The listener ignores a second click that arrives before the first is handled, then passes
    // the view to onClick, which tells the three controls apart by id.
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
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextDaylay, "field 'nextDaylay' and method 'onClick'");
    target.nextDaylay = Utils.castView(view, R.id.nextDaylay, "field 'nextDaylay'", LinearLayout.class);
    view7f080910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiWenSecondsFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the views again.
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

    // Removing the listeners releases the fragment reference each of them holds.
    view7f080dfc.setOnClickListener(null);
    view7f080dfc = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f080910.setOnClickListener(null);
    view7f080910 = null;
  }
}
