/*
 * Connects the fragment's annotated fields to views in its root layout and routes taps on the
 * three date layouts to its onClick, and unbind undoes all of it. Every lookup is required, so a
 * layout that lacks any of these ids fails during construction. unbind may run only once; a second
 * call throws.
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

public class XueYangSecondsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    private XueYangSecondsFragment target;

    /**
     * Kept so that unbind can detach the click listeners attached below.
     */
    private View view2130;
    private View view2124;
    private View view2150;

    public XueYangSecondsFragment_ViewBinding(final XueYangSecondsFragment target, View source) {
        this.target = target;

        target.timeWeekTv = Utils.findRequiredViewAsType(source, R.id.timeWeekTv, "field 'timeWeekTv'", TextView.class);
        // The view is looked up once, cast into the field, and then given a listener that forwards
        // to target.onClick, which tells the three layouts apart by id.
        view2130 = Utils.findRequiredView(source, R.id.timeLay, "field 'timeLay' and method 'onClick'");
        target.timeLay = Utils.castView(view2130, R.id.timeLay, "field 'timeLay'", LinearLayout.class);
        // The library's debouncing listener calls doClick, which adds its filtering on top of any
        // check made inside onClick.
        view2130.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.timeHoursTv = Utils.findRequiredViewAsType(source, R.id.timeHoursTv, "field 'timeHoursTv'", TextView.class);
        target.xueYaTv = Utils.findRequiredViewAsType(source, R.id.xueYaTv, "field 'xueYaTv'", TextView.class);
        target.maxTv = Utils.findRequiredViewAsType(source, R.id.maxTv, "field 'maxTv'", TextView.class);
        target.minTv = Utils.findRequiredViewAsType(source, R.id.minTv, "field 'minTv'", TextView.class);
        target.barChart= Utils.findRequiredViewAsType(source, R.id.barchart, "field 'barChart'", BarChart.class);


        view2124 = Utils.findRequiredView(source, R.id.againDayLay, "field 'againDayLay' and method 'onClick'");
        target.againDayLay = Utils.castView(view2124, R.id.againDayLay, "field 'againDayLay'", LinearLayout.class);
        view2124.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view2150 = Utils.findRequiredView(source, R.id.nextDaylay, "field 'nextDaylay' and method 'onClick'");
        target.nextDaylay= Utils.castView(view2150, R.id.nextDaylay, "field 'nextDaylay'", LinearLayout.class);
        view2150.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        XueYangSecondsFragment target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are set to null so the fragment no longer holds views after its layout is
        // released.
        target.timeWeekTv = null;
        target.timeLay = null;
        target.timeHoursTv = null;
        target.xueYaTv = null;
        target.maxTv = null;
        target.minTv = null;
        target.barChart=null;
        target.againDayLay = null;
        target.nextDaylay=null;

        // Listeners are removed before the views are dropped, because each anonymous listener
        // holds a reference to the fragment.
        view2130.setOnClickListener(null);
        view2130 = null;
        view2124.setOnClickListener(null);
        view2124 = null;
        view2150.setOnClickListener(null);
        view2150 = null;
    }
}
