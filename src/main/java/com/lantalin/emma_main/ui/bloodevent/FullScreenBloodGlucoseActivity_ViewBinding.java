/*
 * Binds the full-screen chart activity's chart and title fields and makes a click on the back view
 * call its no-argument onClick(). unbind() may succeed only once: it clears both fields and
 * detaches the listener, so the view no longer holds the activity.
 */
package com.lantalin.emma_main.ui.bloodevent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantalin.emma_main.R;
import com.github.mikephil.charting.charts.LineChart;

public class FullScreenBloodGlucoseActivity_ViewBinding implements Unbinder {
  private FullScreenBloodGlucoseActivity target;

  private View backLayView;

  public FullScreenBloodGlucoseActivity_ViewBinding(FullScreenBloodGlucoseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenBloodGlucoseActivity_ViewBinding(final FullScreenBloodGlucoseActivity target,
      View source) {
    this.target = target;

    View view;
    target.linechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'linechart'", LineChart.class);
    target.topTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'topTitleTv'", TextView.class);
    // The back view is required but not stored in the target; it is kept here only so unbind() can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FullScreenBloodGlucoseActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linechart = null;
    target.topTitleTv = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
