// Replacement of library SelectTextHelper (not served here), a plain version: a long press on the
// TextView selects its text (all of it), highlights it and shows a popup of the added items above the
// text; a tap or reset() clears the selection. With setSelectedAllNoPop the popup is left to the
// caller (onSelectAllShowCustomPop). Cursor handles, magnifier, scroll and arrow options are accepted
// and not drawn.
package com.xiaoguang.selecttext;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SelectTextHelper {

    /**
     * This stub never calls onClickUrl, onScrolling or onDismissCustomPop; the library fires them
     * on its own events.
     */
    public interface OnSelectListener {
        void onClick(View v);

        void onLongClick(View v);

        void onTextSelected(CharSequence content);

        void onDismiss();

        void onClickUrl(String url);

        void onSelectAllShowCustomPop();

        void onReset();

        void onDismissCustomPop();

        void onScrolling();
    }

    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final Builder builder;
    private final TextView textView;
    private OnSelectListener listener;
    private BackgroundColorSpan span;
    private PopupWindow popup;

    private SelectTextHelper(Builder builder) {
        this.builder = builder;
        this.textView = builder.textView;
        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onLongClick(v);
                }
                selectAll();
                return true;
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                reset();
            }
        });
    }

    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void selectAll() {
        clearSpan();
        CharSequence text = textView.getText();
        Spannable spannable = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
        span = new BackgroundColorSpan(builder.selectedColor);
        spannable.setSpan(span, 0, spannable.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (spannable != text) {
            textView.setText(spannable, TextView.BufferType.SPANNABLE);
        }
        if (listener != null) {
            listener.onTextSelected(text.toString());
        }
        if (builder.selectedAllNoPop) {
            if (listener != null) {
                listener.onSelectAllShowCustomPop();
            }
        } else {
            showPopup();
        }
    }

    public void reset() {
        clearSpan();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        if (listener != null) {
            listener.onReset();
        }
    }

    private void clearSpan() {
        if (span != null && textView.getText() instanceof Spannable) {
            ((Spannable) textView.getText()).removeSpan(span);
        }
        span = null;
    }

    private void showPopup() {
        Context context = textView.getContext();
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(Math.max(1, builder.popSpanCount));
        grid.setBackgroundResource(builder.popBgRes);
        int pad = dp(8);
        for (final Item item : builder.items) {
            TextView tv = new TextView(context);
            tv.setText(item.textRes);
            tv.setTextColor(0xFFFFFFFF);
            tv.setGravity(Gravity.CENTER);
            tv.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.listener.onClick();
                }
            });
            grid.addView(tv);
        }
        popup = new PopupWindow(grid, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        grid.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popup.showAsDropDown(textView, 0, -textView.getHeight() - grid.getMeasuredHeight());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                textView.getResources().getDisplayMetrics());
    }

    private static class Item {
        final int iconRes;
        final int textRes;
        final onSeparateItemClickListener listener;

        Item(int iconRes, int textRes, onSeparateItemClickListener listener) {
            this.iconRes = iconRes;
            this.textRes = textRes;
            this.listener = listener;
        }
    }

    public static class Builder {
        private final TextView textView;
        private final List<Item> items = new ArrayList<>();
        private int selectedColor = 0x5533B5E5;
        private boolean selectedAllNoPop;
        private int popSpanCount = 5;
        private int popBgRes;

        public Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder setCursorHandleColor(int color) {
            return this;
        }

        public Builder setCursorHandleSizeInDp(float size) {
            return this;
        }

        public Builder setSelectedColor(int color) {
            selectedColor = color;
            return this;
        }

        public Builder setSelectAll(boolean selectAll) {
            return this;
        }

        public Builder setScrollShow(boolean scrollShow) {
            return this;
        }

        public Builder setSelectedAllNoPop(boolean selectedAllNoPop) {
            this.selectedAllNoPop = selectedAllNoPop;
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            return this;
        }

        public Builder addItem(int iconRes, int textRes, onSeparateItemClickListener listener) {
            items.add(new Item(iconRes, textRes, listener));
            return this;
        }

        public Builder setPopSpanCount(int count) {
            popSpanCount = count;
            return this;
        }

        public Builder setPopStyle(int bgRes, int arrowRes) {
            popBgRes = bgRes;
            return this;
        }

        public SelectTextHelper build() {
            return new SelectTextHelper(this);
        }
    }
}
