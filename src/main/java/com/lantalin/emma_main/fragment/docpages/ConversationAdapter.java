/*
 * Binds each row of a conversation list from a TUIKit ConversationInfo; the layout id is supplied
 * by the caller.
 */
package com.lantalin.emma_main.fragment.docpages;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One conversation per row: avatar, name, time of the last message and the unread count (hidden at 0).
 */
public class ConversationAdapter extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public ConversationAdapter(int layoutResId, List<ConversationInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationInfo item) {
        ImageView headImg = helper.getView(R.id.conversationHeadImg);
        TextView unreadTv = helper.getView(R.id.conversationUnreadTv);

        helper.setText(R.id.conversationNameTv, item.getTitle());
        // The IM gives the time in seconds.
        helper.setText(R.id.conversationTimeTv, new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                .format(new Date(item.getLastMessageTime() * 1000)));
        // Only the first icon is used. With no icons the image view is left untouched.
        if (item.getIconUrlList() != null && !item.getIconUrlList().isEmpty()) {
            ImgLoader.display(mContext, String.valueOf(item.getIconUrlList().get(0)), headImg);
        }
        unreadTv.setText(String.valueOf(item.getUnRead()));
        // Any count of 0 or below hides the badge.
        unreadTv.setVisibility(item.getUnRead() > 0 ? View.VISIBLE : View.GONE);
    }
}
