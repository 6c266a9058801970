/*
 * Base RecyclerView holder that adds long-press text selection to the subclass's TextView, with
 * copy and select-all items plus a separate copy-only popup. initData must run before selection
 * works: it builds the helper, hooks its callbacks and registers this holder once on
 * SelectTextEventBus. Holders coordinate through that bus: "dismissAllPop" resets the selection at
 * once and "dismissAllPopDelayed" resets it after 120 ms. Delayed work is posted on the TextView,
 * and each post first removes the same Runnable, so only the latest request runs.
 */
package com.lantalin.emma_common.selecttext;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.R;
import com.xiaoguang.selecttext.SelectTextHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SelectTextViewHolder extends RecyclerView.ViewHolder {

    /**
     * Milliseconds between a long click or select-all and the custom copy popup appearing.
     */
    private static final int SHOW_DELAY = 100;
    /**
     * Milliseconds before the reset queued by a "dismissAllPopDelayed" event.
     */
    private static final int RESET_DELAY = 120;
    /**
     * Kept as final fields so removeCallbacks can match the exact instance that postDelayed
     * queued.
     */
    private final Runnable mShowCustomPopRunnable = () -> showCustomPop(getRootView());
    private final Runnable mShowSelectViewRunnable = () -> this.mSelectableTextHelper.reset();
    private SelectTextHelper mSelectableTextHelper;
    private String selectedText;
    private Context mContext;
    /**
     * Called during initData and on every post, so it must already return the bound view.
     */
    public abstract TextView getTextView();
    public abstract View getRootView();
    public abstract void toast(String str);
    public SelectTextViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public void initData() {
        // selectedText, used by the copy item, is empty until onTextSelected fires.
        mSelectableTextHelper = new SelectTextHelper.Builder(getTextView())
                .setCursorHandleColor(mContext.getResources().getColor(R.color.theme_color))
                .setCursorHandleSizeInDp(22)
                .setSelectedColor(mContext.getResources().getColor(R.color.theme_color50))
                .setSelectAll(true)
                .setScrollShow(false)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(false)
                .addItem(R.mipmap.ic_msg_copy, R.string.copy, () -> copy(mSelectableTextHelper, selectedText))
                .addItem(R.mipmap.ic_msg_select_all, R.string.select_all, () -> selectAll())
                .setPopSpanCount(4)
                .setPopStyle(R.drawable.shape_color_4c4c4c_radius_8, R.drawable.ic_arrow)
                .build();
        mSelectableTextHelper.setSelectListener(new SelectTextHelper.OnSelectListener() {
            @Override
            public void onTextSelected(CharSequence content) {
                // Remembered so a later copy from either popup uses the latest selection.
                selectedText = content.toString();
            }

            @Override
            public void onLongClick(View view) {
                postShowCustomPop(SHOW_DELAY);
            }

            @Override
            public void onSelectAllShowCustomPop() {
                postShowCustomPop(SHOW_DELAY);
            }

            @Override
            public void onClickUrl(String url) {

            }

            @Override
            public void onClick(View view) {

            }

            @Override
            public void onReset() {
                // This holder's own switch has no case for "dismissOperatePop", so the event only
                // acts on other subscribers.
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onDismissCustomPop() {
                SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissOperatePop"));
            }

            @Override
            public void onScrolling() {
                // Scrolling cancels a pending delayed reset so the selection survives the scroll.
                removeShowSelectView();
            }
        });
        // Guard avoids a duplicate registration when initData runs more than once on the same
        // holder.
        if (!SelectTextEventBus.getDefault().isRegistered(this)) {
            SelectTextEventBus.getDefault().register(this, SelectTextEvent.class);
        }
    }

    /**
     * Removing before posting merges a long click and a select-all callback into one popup, shown
     * 100 ms after the last of them.
     */
    private void postShowCustomPop(int delay) {
        getTextView().removeCallbacks(mShowCustomPopRunnable);
        getTextView().postDelayed(mShowCustomPopRunnable, delay);
    }

    private void postReset(int delay) {
        getTextView().removeCallbacks(mShowSelectViewRunnable);
        getTextView().postDelayed(mShowSelectViewRunnable, delay);
    }

    private void removeShowSelectView() {
        getTextView().removeCallbacks(mShowSelectViewRunnable);
    }

    /**
     * Broadcasts "dismissAllPop" so subscribed holders reset, then selects all in this holder
     * only.
     */
    private void selectAll() {
        SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPop"));
        if (mSelectableTextHelper != null) {
            mSelectableTextHelper.selectAll();
        }
    }

    /**
     * A new CustomPop anchored on the root view is built on each call and carries only the copy
     * item.
     */
    private void showCustomPop(View view) {
        CustomPop customPop = new CustomPop(mContext, view);
        customPop.addItem(R.mipmap.ic_msg_copy, R.string.copy, () -> copy(mSelectableTextHelper, selectedText));
        customPop.setItemWrapContent();
        customPop.setPopStyle(R.drawable.shape_color_666666_radius_8, R.mipmap.ic_arrow_666);
        customPop.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSelector(SelectTextEvent event) {
        // Events that arrive before initData has built the helper are ignored.
        if (mSelectableTextHelper == null) {
            return;
        }
        String type = event.getType();
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "dismissAllPop":
                mSelectableTextHelper.reset();
                break;
            case "dismissAllPopDelayed":
                postReset(RESET_DELAY);
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same name; both lambdas pass the fields. The text is
     * used as both the ClipData label and its content, and the selection is reset only after it
     * has been copied.
     */
    private void copy(SelectTextHelper mSelectableTextHelper, String selectedText) {
        SelectTextEventBus.getDefault().dispatch(new SelectTextEvent("dismissAllPop"));
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText(selectedText, selectedText));
        }
        if (mSelectableTextHelper != null) {
            mSelectableTextHelper.reset();
        }
        toast("已复制");
    }


}
