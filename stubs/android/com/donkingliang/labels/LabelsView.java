// Replacement of library LabelsView (not served here): a ViewGroup that lays TextView labels out in
// wrapping rows and lets the user select them (none, single, single that cannot be undone, or multi).
// The select type comes from setSelectType or from a layout attribute named selectType
// (NONE=1, SINGLE=2, SINGLE_IRREVOCABLY=3, MULTI=4, or the name itself); the default is SINGLE.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    public enum SelectType { NONE, SINGLE, SINGLE_IRREVOCABLY, MULTI }

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    private final List<Object> datas = new ArrayList<>();
    private final List<Integer> selects = new ArrayList<>();
    private SelectType selectType = SelectType.SINGLE;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;
    /**
     * One fixed 8 dp gap serves both between labels in a row and between rows. LabelsView has
     * separate word and line margins, set from layout attributes or setters.
     */
    private final int gap;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = dp(8);
        // Only selectType is read from the layout here. The library's other attributes, such as
        // label text size, text colour, background and margins, are ignored.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("selectType".equals(attrs.getAttributeName(i))) {
                String value = attrs.getAttributeValue(i);
                try {
                    selectType = SelectType.values()[Integer.decode(value) - 1];
                } catch (RuntimeException e) {
                    selectType = SelectType.valueOf(value);
                }
            }
        }
    }

    public void setLabels(List<String> labels) {
        setLabels(labels, new LabelTextProvider<String>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, String data) {
                return data;
            }
        });
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        clearAllSelect();
        removeAllViews();
        datas.clear();
        if (labels == null) {
            return;
        }
        datas.addAll(labels);
        for (int i = 0; i < labels.size(); i++) {
            TextView label = newLabel(i);
            label.setText(provider.getLabelText(label, i, labels.get(i)));
            addView(label);
        }
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
        clearAllSelect();
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    public void setSelects(int... positions) {
        List<Integer> list = new ArrayList<>();
        for (int p : positions) {
            list.add(p);
        }
        setSelects(list);
    }

    /** Selects the given positions (only the first unless the type is MULTI); NONE selects nothing. */
    public void setSelects(List<Integer> positions) {
        if (selectType == SelectType.NONE) {
            return;
        }
        clearAllSelect();
        for (Integer p : positions) {
            if (p != null && p >= 0 && p < getChildCount()) {
                setSelected(p, true);
                if (selectType != SelectType.MULTI) {
                    break;
                }
            }
        }
    }

    public List<Integer> getSelectLabels() {
        return new ArrayList<>(selects);
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> list = new ArrayList<>();
        for (Integer p : selects) {
            list.add((T) datas.get(p));
        }
        return list;
    }

    public void clearAllSelect() {
        for (Integer p : new ArrayList<>(selects)) {
            setSelected(p, false);
        }
    }

    private void onLabelClicked(int position) {
        TextView label = (TextView) getChildAt(position);
        boolean selected = selects.contains(position);
        if (selectType == SelectType.MULTI) {
            setSelected(position, !selected);
        } else if (selectType == SelectType.SINGLE) {
            if (selected) {
                setSelected(position, false);
            } else {
                clearAllSelect();
                setSelected(position, true);
            }
        } else if (selectType == SelectType.SINGLE_IRREVOCABLY && !selected) {
            clearAllSelect();
            setSelected(position, true);
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, datas.get(position), position);
        }
    }

    private void setSelected(int position, boolean select) {
        TextView label = (TextView) getChildAt(position);
        if (select == selects.contains(position)) {
            return;
        }
        if (select) {
            selects.add(position);
        } else {
            selects.remove(Integer.valueOf(position));
        }
        label.setSelected(select);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, datas.get(position), select, position);
        }
    }

    private TextView newLabel(final int position) {
        TextView label = new TextView(getContext());
        // Every label gets this fixed padding, 14 sp text and a white-on-blue or dark-on-gray
        // look. LabelsView takes these from layout attributes or setters.
        label.setPadding(dp(12), dp(6), dp(12), dp(6));
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFFFFFF, 0xFF333333}));
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, round(0xFF2891F7));
        bg.addState(new int[]{}, round(0xFFF2F2F2));
        label.setBackground(bg);
        label.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onLabelClicked(position);
            }
        });
        return label;
    }

    private GradientDrawable round(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(4));
        return d;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += w + gap;
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
