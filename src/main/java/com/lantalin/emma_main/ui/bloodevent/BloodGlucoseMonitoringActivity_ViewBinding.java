/*
 * Binds the views of BloodGlucoseMonitoringActivity's layout onto its fields and routes clicks on
 * seven views to the activity's single onClick(View). The constructor looks up each view by id
 * under the source view. It assigns the typed views to the target's fields and attaches a
 * debouncing listener to each clickable one, keeping those views in this object's own fields.
 * unbind() may succeed only once: it nulls the target's view fields and detaches every listener it
 * attached, so the listeners, which hold the target, no longer keep it reachable from the views.
 */
package com.lantalin.emma_main.ui.bloodevent;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.github.mikephil.charting.charts.LineChart;

public class BloodGlucoseMonitoringActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as cleared.
   */
  private BloodGlucoseMonitoringActivity target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener; four of them have
   * no matching field in the target.
   */
  private View backLayView;
  private View timeLayView;
  private View quanpingLayView;
  private View againDayLayView;
  private View nextDayLayView;
  private View xuetangJzLayView;
  private View shijianLayView;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window.
   */
  public BloodGlucoseMonitoringActivity_ViewBinding(BloodGlucoseMonitoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BloodGlucoseMonitoringActivity_ViewBinding(final BloodGlucoseMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, using the quoted text to name the
    // field or method that needed it; castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // The listener filters out rapid repeated clicks and passes the clicked view to the shared
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    target.timeWeekTv = Utils.findRequiredViewAsType(source, R.id.timeWeekTv, "field 'timeWeekTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onClick'");
    target.timeLay = Utils.castView(view, R.id.timeLay, "field 'timeLay'", LinearLayout.class);
    timeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.xuetangXiaozhunCb = Utils.findRequiredViewAsType(source, R.id.xuetangXiaozhunCb, "field 'xuetangXiaozhunCb'", CheckBox.class);
    target.EventCb = Utils.findRequiredViewAsType(source, R.id.EventCb, "field 'EventCb'", CheckBox.class);
    target.xueNumTv = Utils.findRequiredViewAsType(source, R.id.xueNumTv, "field 'xueNumTv'", TextView.class);
    target.pingjunTv = Utils.findRequiredViewAsType(source, R.id.pingjunTv, "field 'pingjunTv'", TextView.class);
    target.putaoTv = Utils.findRequiredViewAsType(source, R.id.putaoTv, "field 'putaoTv'", TextView.class);
    // The field fudongTv is filled from the view with id fudongVal, not from an id of the same
    // name.
    target.fudongTv = Utils.findRequiredViewAsType(source, R.id.fudongVal, "field 'fudongTv'", TextView.class);
    target.maxTv = Utils.findRequiredViewAsType(source, R.id.maxTv, "field 'maxTv'", TextView.class);
    target.minTv = Utils.findRequiredViewAsType(source, R.id.minTv, "field 'minTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quanpinglay, "field 'quanpingLay' and method 'onClick'");
    target.quanpingLay = Utils.castView(view, R.id.quanpinglay, "field 'quanpingLay'", LinearLayout.class);
    quanpingLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meiqiStatus = Utils.findRequiredViewAsType(source, R.id.meiqiStatus, "field 'meiqiStatus'", TextView.class);
    target.meiqiTimeTv = Utils.findRequiredViewAsType(source, R.id.meiqiTimeTv, "field 'meiqiTimeTv'", TextView.class);
    // Views from here on are bound only for clicks: they are looked up and given listeners but
    // never stored in the target.
    view = Utils.findRequiredView(source, R.id.againDayLay, "method 'onClick'");
    againDayLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextDaylay, "method 'onClick'");
    nextDayLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuetangJzLay, "method 'onClick'");
    xuetangJzLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shijianLay, "method 'onClick'");
    shijianLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BloodGlucoseMonitoringActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's view fields read as null, so any later use of them sees null rather
    // than a stale view.
    target.backLay = null;
    target.topTitleTv = null;
    target.timeWeekTv = null;
    target.timeLay = null;
    target.linechart = null;
    target.xuetangXiaozhunCb = null;
    target.EventCb = null;
    target.xueNumTv = null;
    target.pingjunTv = null;
    target.putaoTv = null;
    target.fudongTv = null;
    target.maxTv = null;
    target.minTv = null;
    target.quanpingLay = null;
    target.meiqiStatus = null;
    target.meiqiTimeTv = null;

    // Each listener captured the target, so removing it stops the view from keeping the activity
    // reachable; the order among these pairs does not matter.
    backLayView.setOnClickListener(null);
    backLayView = null;
    timeLayView.setOnClickListener(null);
    timeLayView = null;
    quanpingLayView.setOnClickListener(null);
    quanpingLayView = null;
    againDayLayView.setOnClickListener(null);
    againDayLayView = null;
    nextDayLayView.setOnClickListener(null);
    nextDayLayView = null;
    xuetangJzLayView.setOnClickListener(null);
    xuetangJzLayView = null;
    shijianLayView.setOnClickListener(null);
    shijianLayView = null;
  }
}
