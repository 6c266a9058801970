/*
 * Renders the popup shown over a highlighted chart point. refreshContent inspects the type of the
 * entry's attached data object and fills three text views: a value, a time and, for blood-glucose
 * records, an event label. Each supported record type takes its own branch, and an unrecognised
 * type leaves the views as the previous highlight left them. getOffset then places the inflated
 * layout so that it sits centred above the point.
 */
package com.lantalin.emma_main.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.bean.BgdataAvgBean;
import com.lantalin.emma_common.bean.BushuTopBean;
import com.lantalin.emma_common.bean.EventListBean;
import com.lantalin.emma_common.bean.HuXilvBean;
import com.lantalin.emma_common.bean.TiwenBeans;
import com.lantalin.emma_common.bean.XinlvBeanx;
import com.lantalin.emma_common.bean.XueYaBeanshoBean;
import com.lantalin.emma_common.bean.XueYangBean;
import com.lantalin.emma_main.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.google.gson.internal.LinkedTreeMap;

import java.text.DecimalFormat;

public class ChartMarkerView extends MarkerView {
    private MPPointF mOffset2 = new MPPointF();
     /**
      * Formats values with at most two decimals and no trailing zeros, so 5.678 shows as 5.68 and
      * 6.0 shows as 6.
      */
     DecimalFormat dFormat = new DecimalFormat("#.##");
    /**
     * 事件
     */
    private final TextView eventName;
    /**
     * xtVal holds the record's reading (glucose, steps, pressure and so on), timeVal its time, and
     * eventName the event label.
     */
    private final TextView xtVal;
    private final TextView timeVal;

    /**
     * The MarkerView constructor inflates layoutResource, so the three lookups expect that layout
     * to contain event_name_tv, xt_val_tv and time_tv.
     */
    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        eventName = findViewById(R.id.event_name_tv);
        xtVal = findViewById(R.id.xt_val_tv);
        timeVal = findViewById(R.id.time_tv);
    }
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // For averaged glucose points, type 0 hides the label and any other type shows the fixed
        // calibration label. The time string goes through TimeXutils conversion before it is
        // displayed.
        if (e.getData() instanceof BgdataAvgBean.DataBean) {
            BgdataAvgBean.DataBean data = (BgdataAvgBean.DataBean) e.getData();
            if (data.getType()==0) {
                eventName.setVisibility(View.GONE);
            } else {
                eventName.setVisibility(View.VISIBLE);
            }
         xtVal.setText(dFormat.format(data.getBloodSugarLevel()));
                timeVal.setText(TimeXutils.Hm(TimeXutils.dateToLong(data.getTime())));
               eventName.setText("校准");
        }else if (e.getData() instanceof EventListBean.RowsBean) {
            EventListBean.RowsBean data = (EventListBean.RowsBean) e.getData();
            if (TextUtils.isEmpty(data.getRecordType())) {
                eventName.setVisibility(View.GONE);
            } else {
                eventName.setVisibility(View.VISIBLE);
                switch (data.getRecordType()) {
                    case "1":
                        eventName.setText("吃饭");
                        break;
                    case "2":
                        eventName.setText("运动");
                        break;
                    case "3":
                        eventName.setText("用药");
                        break;
                    case "4":
                        eventName.setText("校准");
                        break;

                }
            }
            xtVal.setText(dFormat.format(data.getBloodSugarLevel()));
            timeVal.setText(TimeXutils.Hm( TimeXutils.dateToLong(data.getRecordTime())));

        }else if (e.getData() instanceof BushuTopBean.DataBean) {
            BushuTopBean.DataBean data = (BushuTopBean.DataBean) e.getData();
            xtVal.setText(String.valueOf(data.getStep()));
            timeVal.setText(data.getStartTimeStamp());
        }else if (e.getData() instanceof XueYaBeanshoBean.DataBean) {
            XueYaBeanshoBean.DataBean data = (XueYaBeanshoBean.DataBean) e.getData();
            eventName.setVisibility(View.GONE);
            xtVal.setText(data.getSystolicBloodPressure()+"/"+data.getDiastolicBloodPressure());
            timeVal.setText(TimeXutils.Hm(TimeXutils.dateToLong(data.getStartTimeStamp())));
        }else if (e.getData() instanceof XueYangBean.DataBean) {
            XueYangBean.DataBean data = (XueYangBean.DataBean) e.getData();
            eventName.setVisibility(View.GONE);
            xtVal.setText(String.valueOf(data.getSaO2()));
            timeVal.setText(TimeXutils.Hm(TimeXutils.dateToLong(data.getStartTimeStamp())));
        }else if (e.getData() instanceof XinlvBeanx.DataBean) {
            XinlvBeanx.DataBean data = (XinlvBeanx.DataBean) e.getData();
            eventName.setVisibility(View.GONE);
            xtVal.setText(String.valueOf(data.getHeartRate()));
            timeVal.setText(TimeXutils.Hm(TimeXutils.dateToLong(data.getStartTimeStamp())));
        } else if (e.getData() instanceof TiwenBeans.DataBean) {
            TiwenBeans.DataBean data = (TiwenBeans.DataBean) e.getData();
            eventName.setVisibility(View.GONE);
            xtVal.setText(String.valueOf(data.getTemperature()));
            timeVal.setText(TimeXutils.Hm(TimeXutils.dateToLong(data.getStartTimeStamp())));
        } else if (e.getData() instanceof HuXilvBean.DataBean) {
            HuXilvBean.DataBean data = (HuXilvBean.DataBean) e.getData();
            eventName.setVisibility(View.GONE);
            xtVal.setText(String.valueOf(data.getRespiratoryRate()));
            timeVal.setText(TimeXutils.Hm(TimeXutils.dateToLong(data.getStartTimeStamp())));
        } else if (e.getData() instanceof LinkedTreeMap) {
            LinkedTreeMap data = (LinkedTreeMap) e.getData();

            if (TextUtils.isEmpty((CharSequence) data.get("recordType"))) {
                eventName.setVisibility(View.GONE);
            } else {
                eventName.setVisibility(View.VISIBLE);
                switch ((String )data.get("recordType")) {
                    case "1":
                        eventName.setText("吃饭");
                        break;
                    case "2":
                        eventName.setText("运动");
                        break;
                    case "3":
                        eventName.setText("用药");
                        break;
                    case "4":
                        eventName.setText("校准");
                        break;
                }
            }
            xtVal.setText(dFormat.format((data.get("bloodSugarLevel"))));
            timeVal.setText(TimeXutils.Hm( TimeXutils.dateToLong((String)data.get("recordTime"))));
        }
        // Called last because MarkerView's implementation measures and lays out the view. The new
        // texts must already be set so that the measured size fits them.
        super.refreshContent(e, highlight);

    }


    @Override
    public MPPointF getOffset() {
        // Shifts the marker left by half its width and up by its full height. A 200×80 view is
        // therefore drawn at (-100, -80) from the point, centred above it.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
