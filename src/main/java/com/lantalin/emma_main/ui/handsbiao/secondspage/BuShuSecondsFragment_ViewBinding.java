/*
 * Connects the fragment to its layout: the constructor looks up each required view by id, casts
 * it, stores it in the matching fragment field, and gives the three tappable layouts a debouncing
 * listener that forwards to onClick. unbind reverses this once, nulling the fragment's fields and
 * this class's own view references and detaching the listeners.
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

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class BuShuSecondsFragment_ViewBinding implements Unbinder {
  private BuShuSecondsFragment target;

  private View timeLayView;
  private View againDayLayView;
  private View nextDaylayView;

  /**
   * findRequiredView and findRequiredViewAsType throw an error naming the field when an id is
   * absent or has the wrong type, so every listed view must exist in the layout.
   */
  public BuShuSecondsFragment_ViewBinding(final BuShuSecondsFragment target, View source) {
    this.target = target;

    View view;
    target.timeWeekTv = Utils.findRequiredViewAsType(source, R.id.timeWeekTv, "field 'timeWeekTv'", TextView.class);
    // The three clickable layouts are also kept in their own fields, so unbind can still remove
    // their listeners after the fragment's fields are nulled.
    view = Utils.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onClick'");
    target.timeLay = Utils.castView(view, R.id.timeLay, "field 'timeLay'", LinearLayout.class);
    timeLayView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, on top of the
    // fragment's own canClick800 check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeHoursTv = Utils.findRequiredViewAsType(source, R.id.timeHoursTv, "field 'timeHoursTv'", TextView.class);
    target.xueYaTv = Utils.findRequiredViewAsType(source, R.id.xueYaTv, "field 'xueYaTv'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);
    target.thisNumTv = Utils.findRequiredViewAsType(source, R.id.thisNumTv, "field 'thisNumTv'", TextView.class);
    target.mubiaoTv = Utils.findRequiredViewAsType(source, R.id.mubiaoTv, "field 'mubiaoTv'", TextView.class);
    target.zpBar = Utils.findRequiredViewAsType(source, R.id.zpBar, "field 'zpBar'", ZzHorizontalProgressBar.class);
    target.chatNumv = Utils.findRequiredViewAsType(source, R.id.chatNumv, "field 'chatNumv'", TextView.class);
    target.xiaoKaTv = Utils.findRequiredViewAsType(source, R.id.xiaoKaTv, "field 'xiaoKaTv'", TextView.class);
    target.gongliTvTv = Utils.findRequiredViewAsType(source, R.id.gongliTvTv, "field 'gongliTvTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.againDayLay, "field 'againDayLay' and method 'onClick'");
    target.againDayLay = Utils.castView(view, R.id.againDayLay, "field 'againDayLay'", LinearLayout.class);
    againDayLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextDaylay, "field 'nextDaylay' and method 'onClick'");
    target.nextDaylay = Utils.castView(view, R.id.nextDaylay, "field 'nextDaylay'", LinearLayout.class);
    nextDaylayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuShuSecondsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeWeekTv = null;
    target.timeLay = null;
    target.timeHoursTv = null;
    target.xueYaTv = null;
    target.barChart = null;
    target.thisNumTv = null;
    target.mubiaoTv = null;
    target.zpBar = null;
    target.chatNumv = null;
    target.xiaoKaTv = null;
    target.gongliTvTv = null;
    target.againDayLay = null;
    target.nextDaylay = null;

    // Removing the listeners means the views no longer hold the anonymous listeners that reference
    // the fragment.
    timeLayView.setOnClickListener(null);
    timeLayView = null;
    againDayLayView.setOnClickListener(null);
    againDayLayView = null;
    nextDaylayView.setOnClickListener(null);
    nextDaylayView = null;
  }
}
