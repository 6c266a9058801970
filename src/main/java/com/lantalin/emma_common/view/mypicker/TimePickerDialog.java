/*
 * Builder gathers the opening hour and minute in its own fields and the callback in a Params
 * object; create() inflates the picker layout, fills both LoopViews with zero-padded number
 * strings, centres the chosen values, wires the two buttons and sizes the window. On 完成, each
 * wheel's centred text is parsed back to an int, so the strings made by formatNumberRange must
 * stay plain numbers. Params starts with shadow and cancelable set to true.
 */
package com.lantalin.emma_common.view.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lantalin.emma_common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-wheel hour (00-23) and minute (00-59) picker shown at the bottom of the screen. Both wheels
 * loop around like a clock. 完成 reports the centred hour and minute; 取消 only closes.
 */
public class TimePickerDialog extends Dialog {
    private Params params;

    public TimePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    public static class Builder {
        private final Context context;
        private final Params params;

        /**
         * Opening hour and minute, e.g. "09" and "05" (a number with or without the leading
         * zero). Unset, the wheels open at 00:00.
         */
        private int selectHour;
        private int selectMinute;

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setHours(String hour) {
            // Parsing accepts "9" or "09" alike, and an out-of-range hour is clamped, e.g. "30"
            // gives 23. Text that is not a number throws NumberFormatException here, while the
            // builder is still being set up.
            this.selectHour = clamp(Integer.parseInt(hour.trim()), 0, 23);
            return this;
        }

        public Builder setMouse(String minute) {
            // Same rule as setHours with a 0-59 range, e.g. "75" gives 59.
            this.selectMinute = clamp(Integer.parseInt(minute.trim()), 0, 59);
            return this;
        }

        public Builder setOnTimeSelectedListener(OnTimeSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        /**
         * Zero-pads values below 10, e.g. 0 to 11 give "00","01",…,"11".
         */
        private static List<String> formatNumberRange(int start, int end) {
            List<String> value = new ArrayList<>();
            for (int i = start; i <= end; i++) {
                value.add((i < 10 ? "0" : "") + i);
            }
            return value;
        }

        private static int clamp(int value, int min, int max) {
            return Math.max(min, Math.min(max, value));
        }

        private int wheelValue(LoopView loopView) {
            // Parses the centred wheel item back to a number, e.g. "05" gives 5. If the wheel is
            // still moving, the item nearest the band at that moment is used.
            return Integer.parseInt(loopView.getCurrentItemValue());
        }

        /**
         * 时分选择对话框
         */
        public TimePickerDialog create() {
            // params.shadow picks between the two dialog themes; it defaults to true, which gives
            // the shadowed theme.
            final TimePickerDialog dialog = new TimePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View v0 = LayoutInflater.from(context).inflate(R.layout.layout_picker_time, null);
            params.loopHour = v0.findViewById(R.id.loop_hour);
            params.loopMinute = v0.findViewById(R.id.loop_minute);

            params.loopHour.setArrayList(formatNumberRange(0, 23));
            // Both lists start at 0, so an item's index equals its value, e.g. hour 9 centres
            // "09". setCurrentItem does not notify any wheel listener.
            params.loopHour.setCurrentItem(selectHour);
            params.loopMinute.setArrayList(formatNumberRange(0, 59));
            params.loopMinute.setCurrentItem(selectMinute);

            (v0.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            (v0.findViewById(R.id.tx_finish)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (params.callback != null) {
                        // The array holds the hour first and the minute second, read from the
                        // wheels at click time after the dialog is dismissed.
                        params.callback.onTimeSelected(new int[]{wheelValue(params.loopHour), wheelValue(params.loopMinute)});
                    }
                }
            });

            Window window = dialog.getWindow();
            // Removing the decor padding and using MATCH_PARENT lets the inflated layout fill the
            // whole screen and place the picker itself.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(v0);
            // The same canCancel flag governs both a touch outside the dialog and the back key.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            dialog.setParams(params);
            return dialog;
        }
    }

    public interface OnTimeSelectedListener {
        /**
         * @param times hour (0-23) and minute (0-59)
         */
        void onTimeSelected(int[] times);
    }

    private static final class Params {
        private OnTimeSelectedListener callback;
        private LoopView loopHour;
        private LoopView loopMinute;
        private boolean shadow;
        private boolean canCancel;

        {
            // This instance initializer sets the defaults that create() reads when no other value
            // has been set.
            shadow = true;
            canCancel = true;
        }
    }
}
