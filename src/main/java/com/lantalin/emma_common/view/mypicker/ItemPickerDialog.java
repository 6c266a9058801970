/*
 * Builds a one-column picker: create() fills a wheel with the Builder's list, centres the first
 * item and wires the two buttons, and the finish button takes its result from that same list. The
 * list, the wheel and the callback live in a Params object that the dialog keeps, so
 * setSelectionstr can move the wheel after create().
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

import java.util.List;

/**
 * One-wheel picker over a list of strings, shown at the bottom of the screen. 完成 reports the
 * centred item and its index; 取消 reports a cancel.
 */
public class ItemPickerDialog extends Dialog {
    private Params params;

    public ItemPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private void setParams(Params params) {
        this.params = params;
    }

    /**
     * Centres the item equal to str; a str not in the list leaves the wheel as it is.
     */
    public void setSelectionstr(String str) {
        // indexOf compares with equals and takes the first match, so with repeated strings the
        // earliest one is centred.
        int index = params.dataList.indexOf(str);
        if (index >= 0) {
            params.loopData.setCurrentItem(index);
        }
    }

    public static class Builder {
        private final Context context;
        private final Params params;

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        public Builder setData(List<String> dataList) {
            params.dataList = dataList;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        /**
         * 单列选择对话框
         */
        public ItemPickerDialog create() {
            final ItemPickerDialog dialog = new ItemPickerDialog(context, params.shadow ? R.style.Theme_Light_NoTitle_Dialog : R.style.Theme_Light_NoTitle_NoShadow_Dialog);
            View v0 = LayoutInflater.from(context).inflate(R.layout.layout_picker_item, null);
            final LoopView loopData = v0.findViewById(R.id.loop_data);
            // The Builder keeps the list given to setData, and the finish button reads the chosen
            // string back from that same list by the wheel's index.
            loopData.setArrayList(params.dataList);
            loopData.setNotLoop();
            // The wheel always opens on the first item; setSelectionstr can move it once the
            // dialog exists.
            loopData.setCurrentItem(0);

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
                    // Dismissed first; then the callback gets the string at the centred index
                    // together with that index.
                    dialog.dismiss();
                    if (params.callback != null) {
                        int index = LoopView.getSelectItem(loopData);
                        params.callback.onDataSelected(params.dataList.get(index), index);
                    }
                }
            });

            Window window = dialog.getWindow();
            // Zero decor padding and a MATCH_PARENT window let the inflated layout take the whole
            // window.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(v0);
            // With both flags true by default in Params, back or a touch outside also closes the
            // dialog without calling onCancel.
            dialog.setCanceledOnTouchOutside(params.canCancel);
            dialog.setCancelable(params.canCancel);
            // Stored before Params is handed to the dialog, so setSelectionstr can find the wheel.
            params.loopData = loopData;
            dialog.setParams(params);
            return dialog;
        }
    }

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue, int position);

        void onCancel();
    }

    /**
     * Shared by the Builder, the button listeners and setSelectionstr; shadow and canCancel start
     * as true.
     */
    private static final class Params {
        private OnDataSelectedListener callback;
        private List<String> dataList;
        private LoopView loopData;
        private boolean shadow;
        private boolean canCancel;

        {
            shadow = true;
            canCancel = true;
        }
    }
}
