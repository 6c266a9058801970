/*
 * Builds and shows a one-shot popup above or below an anchor view. Items, width mode and the
 * background and arrow resources are read only when show runs, so they must be set first. show
 * lays out a row of labels with icons on top, measures the row and arrow to choose a side, then
 * opens a PopupWindow at window coordinates. Tapping an item closes that window through dismiss
 * before the item's listener runs.
 */
package com.lantalin.emma_common.selecttext;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small operation popup (icon over label items in a row, with an arrow) shown centred above an
 * anchor view, or below it when there is no room above. Tapping an item closes the popup and runs
 * the item's action.
 */
public class CustomPop {

    /**
     * Used to build every view in show and to convert dp through the display density.
     */
    private final Context context;
    /**
     * Its window position and size decide where the popup goes, and it is the view passed to
     * showAtLocation.
     */
    private final View anchor;
    /**
     * Kept in insertion order, which is the left-to-right order of the cells in the row.
     */
    private final List<Item> items = new ArrayList<>();
    private boolean itemWrapContent = false;
    /**
     * Zero means no resource: show then leaves the row without a background or the arrow without
     * an image.
     */
    private int bgRes = 0;
    private int arrowRes = 0;
    private PopupWindow popupWindow;

    public CustomPop(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    /**
     * @param drawableId icon of the item
     * @param textResId  label of the item
     * @param listener   run when the item is tapped
     */
    public void addItem(int drawableId, int textResId, OnPopItemClickListener listener) {
        items.add(new Item(drawableId, textResId, listener));
    }

    /**
     * Items take the width of their content instead of a fixed width each.
     */
    public void setItemWrapContent() {
        itemWrapContent = true;
    }

    /**
     * @param bgRes    background of the item row
     * @param arrowRes arrow image under the row, pointing at the anchor
     */
    public void setPopStyle(int bgRes, int arrowRes) {
        this.bgRes = bgRes;
        this.arrowRes = arrowRes;
    }

    public void show() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (bgRes != 0) {
            row.setBackgroundResource(bgRes);
        }
        int pad = dp(6);
        row.setPadding(pad, pad, pad, pad);
        for (final Item item : items) {
            TextView tv = new TextView(context);
            tv.setText(item.textResId);
            tv.setTextColor(Color.WHITE);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setGravity(Gravity.CENTER);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, item.drawableId, 0, 0);
            tv.setCompoundDrawablePadding(dp(4));
            tv.setPadding(dp(8), dp(2), dp(8), dp(2));
            // The popup closes before the action, so the action runs with it already gone; a null
            // listener only closes it.
            tv.setOnClickListener(v -> {
                dismiss();
                if (item.listener != null) {
                    item.listener.onClick();
                }
            });
            // Each cell is a fixed 52dp wide unless setItemWrapContent was called.
            row.addView(tv, new LinearLayout.LayoutParams(
                    itemWrapContent ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(52),
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ImageView arrow = new ImageView(context);
        if (arrowRes != 0) {
            arrow.setImageResource(arrowRes);
        }

        // Measured with no limits (spec 0, UNSPECIFIED) before being attached, so the natural size
        // is known in time to choose a side and to centre.
        row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        arrow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popWidth = row.getMeasuredWidth();
        int popHeight = row.getMeasuredHeight() + arrow.getMeasuredHeight();

        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Window coordinates: an anchor whose top is at y 100 with a popup 120 tall gives -20, so
        // the popup goes below it.
        boolean above = location[1] - popHeight >= 0;
        if (above) {
            content.addView(row);
            content.addView(arrow);
        } else {
            // 上方放不下时显示在下方，箭头朝上
            arrow.setRotation(180);
            content.addView(arrow);
            content.addView(row);
        }

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // A non-null background together with outside-touchable lets a touch outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Centred on the anchor: an anchor at x 200 and 100 wide with a 160-wide popup gives 200 +
        // (100 - 160) / 2 = 170; Math.max keeps only the left edge on screen.
        int x = location[0] + (anchor.getWidth() - popWidth) / 2;
        int y = above ? location[1] - popHeight : location[1] + anchor.getHeight();
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, Math.max(0, x), y);
    }

    private void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6dp at density 2.75 is 16.5, plus 0.5 truncates to 17.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnPopItemClickListener {
        void onClick();
    }

    private static class Item {
        final int drawableId;
        final int textResId;
        final OnPopItemClickListener listener;

        Item(int drawableId, int textResId, OnPopItemClickListener listener) {
            this.drawableId = drawableId;
            this.textResId = textResId;
            this.listener = listener;
        }
    }
}
