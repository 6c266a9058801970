/*
 * Builds a date dialog from a Builder: create() inflates three wheels, works out the opening date,
 * fills each wheel with zero-padded numbers and wires listeners so that a change of year or month
 * refills the wheels after it. The years start at 1900, or at the maximum year if that is earlier,
 * and end at the Builder's maximum year or 2100 when none is set. The Params object holds the
 * wheels and the callback shared by those listeners and the two buttons, and it is handed to the
 * dialog at the end of create().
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
import java.util.Calendar;
import java.util.List;

/**
 * Three-wheel year, month and day picker shown at the bottom of the screen. The wheels only offer
 * dates from 1900-01-01 up to maxYear-maxMonth-maxDay, and the day wheel follows the length of
 * the chosen month.
 */
public class DatePickerDialog extends Dialog {
    /**
     * Defaults for the year wheel: it starts at MIN_YEAR and ends at MAX_YEAR when no maximum year
     * is given.
     */
    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;
    private Params params;

    public DatePickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    public static class Builder {
        private final Context context;
        private final Params params;

        /**
         * Null means no limit was set; the maximum month and day only narrow the wheels within the
         * last year.
         */
        private Integer maxYear;
        private Integer maxMonth;
        private Integer maxDay;
        /**
         * The selections are the wanted value minus one, the way the month and day wheels count
         * from 0: setSelectYear(1989), setSelectMonth(2), setSelectDay(6) opens at 1990-03-07.
         * Unset parts open at today.
         */
        private Integer selectYear;
        private Integer selectMonth;
        private Integer selectDay;

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        /**
         * Last month offered in maxYear (1-12).
         */
        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        /**
         * Last day offered in maxMonth of maxYear.
         */
        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setSelectYear(int year) {
            this.selectYear = year;
            return this;
        }

        public Builder setSelectMonth(int month) {
            this.selectMonth = month;
            return this;
        }

        public Builder setSelectDay(int day) {
            this.selectDay = day;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        /**
         * Zero-pads values below 10, e.g. start 8 and end 11 give "08","09","10","11".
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

        private int lastYear() {
            return maxYear != null ? maxYear : MAX_YEAR;
        }

        /**
         * Falls back to the maximum year when that is before 1900, so the year list is never empty
         * or reversed.
         */
        private int firstYear() {
            return Math.min(MIN_YEAR, lastYear());
        }

        /** months offered in year */
        private int monthCount(int year) {
            // Only the last year is cut short, e.g. maxYear 2024 with maxMonth 6 gives 6 months in
            // 2024 and 12 in 2023, and a maxMonth of 15 counts as 12.
            return year == lastYear() && maxMonth != null ? clamp(maxMonth, 1, 12) : 12;
        }

        /** days offered in year-month */
        private int dayCount(int year, int month) {
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields, and month - 1 turns the 1-12 month into
            // Calendar's 0-based month, so getActualMaximum gives that month's length, e.g. 29 for
            // 2024-02.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // The maximum day applies only in the last month of the last year and cannot exceed
            // the month's length, e.g. maxDay 31 in a 30-day month gives 30.
            if (year == lastYear() && month == monthCount(year) && maxDay != null) {
                days = clamp(maxDay, 1, days);
            }
            return days;
        }

        private int wheelValue(LoopView loopView) {
            // Wheel items are the zero-padded strings from formatNumberRange, so "08" parses back
            // to 8.
            return Integer.parseInt(loopView.getCurrentItemValue());
        }

        /** refills the month wheel for the chosen year, keeping month when it is still offered */
        private void fillMonths(int year, int month) {
            params.loopMonth.setArrayList(formatNumberRange(1, monthCount(year)));
            // The wheel index is the month minus one; a month beyond the shortened list falls to
            // the last offered month.
            params.loopMonth.setCurrentItem(clamp(month, 1, monthCount(year)) - 1);
        }

        /** refills the day wheel for the chosen month, keeping day when it is still offered */
        private void fillDays(int year, int month, int day) {
            params.loopDay.setArrayList(formatNumberRange(1, dayCount(year, month)));
            // The same holds for days, e.g. day 31 after a switch to a 30-day month lands on 30.
            params.loopDay.setCurrentItem(clamp(day, 1, dayCount(year, month)) - 1);
        }

        /**
         * 年月日选择对话框
         */
        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View v0 = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);
            params.loopYear = v0.findViewById(R.id.loop_year);
            params.loopMonth = v0.findViewById(R.id.loop_month);
            params.loopDay = v0.findViewById(R.id.loop_day);
            params.loopYear.setNotLoop();
            params.loopMonth.setNotLoop();
            params.loopDay.setNotLoop();

            Calendar today = Calendar.getInstance();
            // The stored selections are one less than the wanted value, hence the + 1; the parts
            // are clamped in the order year, month, day because the month limit depends on the
            // year and the day limit depends on both.
            int year = clamp(selectYear != null ? selectYear + 1 : today.get(Calendar.YEAR), firstYear(), lastYear());
            int month = clamp(selectMonth != null ? selectMonth + 1 : today.get(Calendar.MONTH) + 1, 1, monthCount(year));
            int day = clamp(selectDay != null ? selectDay + 1 : today.get(Calendar.DAY_OF_MONTH), 1, dayCount(year, month));

            params.loopYear.setArrayList(formatNumberRange(firstYear(), lastYear()));
            // The year wheel index is the offset from the first year, e.g. 1990 is item 90 when
            // the list starts at 1900.
            params.loopYear.setCurrentItem(year - firstYear());
            fillMonths(year, month);
            fillDays(year, month, day);

            // A new year or month refills the wheels after it, keeping their values where they fit.
            params.loopYear.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    int y = wheelValue(params.loopYear);
                    // Months are refilled before days so that the day wheel is filled for the
                    // month value read after the month wheel has been refilled and clamped.
                    fillMonths(y, wheelValue(params.loopMonth));
                    fillDays(y, wheelValue(params.loopMonth), wheelValue(params.loopDay));
                }
            });
            params.loopMonth.setListener(new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    fillDays(wheelValue(params.loopYear), wheelValue(params.loopMonth), wheelValue(params.loopDay));
                }
            });

            (v0.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (params.callback != null) {
                        params.callback.onCancel();
                    }
                }
            });
            (v0.findViewById(R.id.tx_finish)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (params.callback != null) {
                        // Reads all three wheels at the moment of the tap; the month is 1-12
                        // because the wheels hold the numbers themselves, not their indexes.
                        params.callback.onDateSelected(new int[]{wheelValue(params.loopYear), wheelValue(params.loopMonth), wheelValue(params.loopDay)});
                    }
                }
            });

            Window window = dialog.getWindow();
            // Zero decor padding and MATCH_PARENT in both directions let the inflated layout fill
            // the whole window.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(v0);
            // Both flags default to true in Params, so the back key and a touch outside also close
            // the dialog, and neither of these calls onCancel.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            dialog.setParams(params);
            return dialog;
        }
    }

    public interface OnDateSelectedListener {
        /**
         * @param dates year, month (1-12) and day
         */
        void onDateSelected(int[] dates);

        void onCancel();
    }

    /**
     * State shared between create(), the wheel listeners and the buttons; the three wheels are
     * assigned only in create().
     */
    private static final class Params {
        private OnDateSelectedListener callback;
        private LoopView loopYear;
        private LoopView loopMonth;
        private LoopView loopDay;
        private boolean shadow;
        private boolean canCancel;

        {
            shadow = true;
            canCancel = true;
        }
    }
}
