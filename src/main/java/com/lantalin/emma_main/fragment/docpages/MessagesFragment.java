package com.lantalin.emma_main.fragment.docpages;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.bean.deleteHUIhUA;
import com.lantalin.emma_main.MainActivity;
import com.lantalin.emma_main.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The doctor's IM conversations (MainActivity tab 0). The list loads from TUIKit whenever the page
 * is shown (resumed, as after a chat) and again on deleteHUIhUA, which MainActivity posts once the
 * IM login succeeds and PatientListFragment after a patient's conversation is deleted. A row opens
 * its chat. The scan icon asks for the camera on behalf of MainActivity, whose answer (code 0) opens
 * the QR scanner to add a patient.
 */
public class MessagesFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    RecyclerView conversationRecy;
    LinearLayout noMessageLay;
    ConversationAdapter conversationAdapter;
    List<ConversationInfo> conversations = new ArrayList<>();

    public static MessagesFragment newInstance(String param1, String param2) {
        MessagesFragment fragment = new MessagesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public MessagesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_messages;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        conversationRecy = mRootView.findViewById(R.id.conversationRecy);
        noMessageLay = mRootView.findViewById(R.id.noMessageLay);

        conversationRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        conversationAdapter = new ConversationAdapter(R.layout.item_conversation, conversations);
        conversationRecy.setAdapter(conversationAdapter);
        conversationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ConversationInfo info = conversations.get(position);
                ContactUtils.startChatActivity(info.getId(), 1, info.getTitle(), "");
            }
        });

        // The request code is MainActivity's, so its onRequestPermissionsResult opens the scanner.
        mRootView.findViewById(R.id.scanImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                        MainActivity.REQUEST_PERMISION_CODE_CAMARE);
            }
        });
    }

    @Override
    protected void onInitData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        loadConversations();
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Before the IM login has finished the provider answers with an error: the empty state shows
     * until deleteHUIhUA brings the list.
     */
    private void loadConversations() {
        new ConversationProvider().loadConversation(0, 100, new IUIKitCallback<List<ConversationInfo>>() {
            @Override
            public void onSuccess(List<ConversationInfo> data) {
                conversations.clear();
                if (data != null) {
                    conversations.addAll(data);
                }
                conversationAdapter.setNewData(conversations);
                showList();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("会话列表", "onError==>" + errCode + " " + errMsg);
                showList();
            }
        });
    }

    private void showList() {
        if (conversations.isEmpty()) {
            noMessageLay.setVisibility(View.VISIBLE);
            conversationRecy.setVisibility(View.GONE);
        } else {
            noMessageLay.setVisibility(View.GONE);
            conversationRecy.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadConversations(deleteHUIhUA event) {
        if (event.isDedTrue()) {
            loadConversations();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
