/*
 * Builds a full-screen dialog with three linked wheels for choosing a province, a city and a
 * district, fed by lists from getCityDatas. Callers configure a Builder, set the listener and call
 * create(). create() inflates layout_picker_city, preselects the wheels from the names given to
 * setSelectYear, setSelectMonth and setSelectDay, and wires listeners so that moving a wheel
 * reloads the wheels below it. Tapping finish dismisses the dialog and hands the three shown names
 * to onDateSelected; tapping cancel dismisses it and calls onCancel. The Builder's Params carries
 * the listener and, from the end of create(), the wheels that the finish handler reads back.
 */
package com.lantalin.emma_common.view.mypicker;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lantalin.emma_common.R;
import com.lantalin.emma_common.view.mypicker.getdata.getCityDatas;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class CityPickerDialog extends Dialog {
    private static int MIN_YEAR = 1900;
    private static int MAX_YEAR = 2100;
    private Params params;

    public CityPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Called only from create(), which passes the Builder's own Params, wheels included.
     */
    private void setParams(Params params) {
        this.params = params;
    }

    public static class Builder {
        private final Context context;
        private final Params params;

        private Integer minYear;
        private Integer maxYear;
        private Integer minMonth;
        private Integer maxMonth;
        private Integer minDay;
        private Integer maxDay;
        private String selectYear;
        private String selectMonth;
        private String selectDay;

        public Builder(Context context) {
            this.context = context;
            // getCityDatas.initJsonData runs in every Builder, before create() asks getCityDatas
            // for any list.
            getCityDatas.initJsonData(this.context);
            params = new Params();
        }

        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }


        /**
         * The select setters take display names, not indexes; create() turns each into an index
         * with indexOf on the matching list.
         */
        public Builder setSelectYear(String year) {
            this.selectYear = year;
            return this;
        }

        public Builder setSelectMonth(String month) {
            this.selectMonth = month;
            return this;
        }

        /**
         * setNUllNum writes nullnums and setQuyuNUll writes quyunullnums. The province listener rebuilds the city wheel only
         * while nullnums is at least 0, and each selection then overwrites it with the chosen
         * index.
         */
        private Integer nullnums =0;
        private Integer hehanums =0;
        private Integer quyunullnums =0;
        public Builder setNUllNum(int hehanum) {
            this.nullnums = hehanum;
            return this;
        }

        public Builder setQuyuNUll(int hehanum) {
            this.quyunullnums = hehanum;
            return this;
        }


        public Builder setSelectDay(String day) {
            this.selectDay = day;
            return this;
        }

        /**
         * Builds count labels from start upward and pads values below 10 with a leading zero:
         * start 8 and count 3 give "08", "09", "10".
         */
        private static List<String> formatNumberRange(int start, int count) {
            String[] value = new String[count];
            for (int i = start; i < start + count; i++) {
                value[i - start] = (i < 10 ? "0" : "") + i;
            }
            return Arrays.asList(value);
        }

        /**
         * Integer.parseInt throws NumberFormatException unless each wheel's current item is a
         * whole number. Like getCurrDateStrValues, it needs the wheels that create() stores in
         * params.
         */
        private final int[] getCurrDateValues() {
            return new int[]{Integer.parseInt(params.loopYear.getCurrentItemValue()), Integer.parseInt(params.loopMonth.getCurrentItemValue()), Integer.parseInt(params.loopDay.getCurrentItemValue())};
        }

        /**
         * Returns the province, city and district names in wheel order, read from the wheels
         * create() stores in params at its end.
         */
        private final String[] getCurrDateStrValues() {
            return new String[]{params.loopYear.getCurrentItemValue(), params.loopMonth.getCurrentItemValue(), params.loopDay.getCurrentItemValue()};
        }

        /**
         * Both dialog buttons call this listener without a null check, so it must be set before
         * the user can tap either.
         */
        public Builder setOnDateSelectedListener(OnDateSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        /**
         * 省市区三级联动选择对话框
         */
        public CityPickerDialog create() {
            final CityPickerDialog dialog = new CityPickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View v0 = LayoutInflater.from(context).inflate(R.layout.layout_picker_city, null);
            (v0.findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.callback.onCancel();
                }
            });
            final LoopView loopYear = (LoopView) v0.findViewById(R.id.loop_year);
            final LoopView loopMonth = (LoopView) v0.findViewById(R.id.loop_month);
            final LoopView loopDay = (LoopView) v0.findViewById(R.id.loop_day);
            //省份设置值
            int yearID = 0, monthID = 0;
            loopYear.setArrayList(getCityDatas.ShengList());
            loopYear.setNotLoop();
            Log.e("测试选择", "省：==selectYear====》" + selectYear);
            if (selectYear != null) {//判断空数据
                int yearIndex = getCityDatas.ShengList().indexOf(selectYear);
                Log.e("测试选择", "省：==index====》" + yearIndex);
                // yearID keeps the looked-up index and decides which province's cities ShiList
                // returns below.
                yearID = yearIndex;
                // indexOf gives -1 for a name not in the list; that and index 0 both leave the
                // wheel on its first item.
                if (yearIndex > 0) {
                    loopYear.setCurrentItem(yearID);
                } else {
                    loopYear.setCurrentItem(0);
                }
            } else {
                loopYear.setCurrentItem(0);
            }

            //城市设置值
            Log.e("测试选择", "市：==selectMonth====》" + selectMonth);
            if (selectMonth != null) {//判断空数据
                int shiindex = getCityDatas.ShiList(yearID).indexOf(selectMonth);
                Log.e("测试选择", "市：==shiindex====》" + shiindex);
                Log.e("测试选择", "市：==000000====》" + getCityDatas.ShiList(yearID).get(0));
                loopMonth.setArrayList(getCityDatas.ShiList(yearID));
                loopMonth.setNotLoop();
                // monthID alone picks the district list below; when no city name is given it stays
                // 0.
                monthID = shiindex;
                if (shiindex > 0) {
                    loopMonth.setCurrentItem(monthID);
                } else {
                    loopMonth.setCurrentItem(0);
                }
            } else {
                // Without a city name the wheel lists ShiList(0), the list for province index 0,
                // whichever province was preselected.
                loopMonth.setArrayList(getCityDatas.ShiList(0));
                loopMonth.setNotLoop();
                loopMonth.setCurrentItem(0);
            }

            //区域设置值
            Log.e("测试选择", "区域：==selectDay====》" + selectDay);
            Log.e("测试选择", "区域哈哈：列表====》" + new Gson().toJson(getCityDatas.quyuList(monthID)));
            if (selectDay != null) {//判断空数据
                int dayindex = getCityDatas.quyuList(monthID).indexOf(selectDay);
                Log.e("测试选择", "区域：==quyuindex====》" + dayindex);
                loopDay.setArrayList(getCityDatas.quyuList(monthID));
                loopDay.setCurrentItem(dayindex);
            } else {
                loopDay.setArrayList(getCityDatas.quyuList(0));
                loopDay.setNotLoop();
                loopDay.setCurrentItem(0);
            }

            // A province selection replaces the city wheel's items and resets it to the first
            // city, and the district wheel to that city's districts.
            LoopListener sheng2shiSyncListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    if (nullnums >= 0) {
                        loopMonth.setArrayList(getCityDatas.ShiList(item));
                        loopMonth.setNotLoop();
                        loopMonth.setCurrentItem(0);
                        // The districts reload from quyuList(0), the same index the city wheel was
                        // just reset to.
                        loopDay.setArrayList(getCityDatas.quyuList(0));
                        loopDay.setNotLoop();
                        loopDay.setCurrentItem(0);
                    }
                    nullnums=item;
                    Log.e("城市选择测试", "shengSyncL4444444444444444istener");
                }
            };


            // A city selection reloads the district wheel with quyuList(item) and selects its
            // first entry: picking city index 2 shows quyuList(2). The check passes unless
            // quyunullnums holds a negative value from setQuyuNUll or a selection.
            LoopListener shi2quyuSyncListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                    if (quyunullnums >= 0) {
                        loopDay.setArrayList(getCityDatas.quyuList(item));
                        loopDay.setNotLoop();
                        loopDay.setCurrentItem(0);
                        Log.e("城市选择测试", "wa hahah seeyou");
                    }
                    quyunullnums=item;

                    Log.e("城市选择测试", "shengSyncL5555555555555istener");
                }
            };

            // Does nothing, but LoopRunnable calls loopListener without a null check, so the
            // district wheel still needs a listener.
            LoopListener quyuSyncListener = new LoopListener() {
                @Override
                public void onItemSelect(int item) {
                }
            };
            loopYear.setListener(sheng2shiSyncListener);
            loopMonth.setListener(shi2quyuSyncListener);
            loopDay.setListener(quyuSyncListener);

            //选择结束
            View tx_finish = v0.findViewById(R.id.tx_finish);
            tx_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The handler runs after create() has returned, by which point params holds
                    // the three wheels getCurrDateStrValues reads.
                    params.callback.onDateSelected(getCurrDateStrValues());
                }
            });
            Window window = dialog.getWindow();
            // Zero decor padding plus MATCH_PARENT width and height make the dialog fill the
            // screen.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(v0);
            // params.canCancel governs both touches outside and the back key.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            // Stored at the end so the finish handler and the getCurrDate methods can reach the
            // wheels after create() returns.
            this.params.loopYear = loopYear;
            this.params.loopMonth = loopMonth;
            this.params.loopDay = loopDay;
            dialog.setParams(this.params);
            return dialog;
        }
    }


    /**
     * onDateSelected receives the province, city and district names, in that order, from
     * getCurrDateStrValues.
     */
    public interface OnDateSelectedListener {
        void onCancel();

        void onDateSelected(String[] dateValues);
    }

    /**
     * The instance initializer sets shadow and canCancel to true and nothing in this class writes
     * them again, so create() always uses the shadow theme and a cancelable dialog.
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
