/*
 * Splits a flat list of DataBean entries into pages of eight and builds one RecyclerView per page,
 * each a four-column grid backed by its own Medical2adapter, for display through this
 * PagerAdapter. All pages are built up front in the constructor and kept in mViewList; the pager
 * only attaches and detaches them. Taps from every page go through one shared listener, which
 * records the tapped bean's page and passes the event on.
 */
package com.lantalin.emma_main.adapter.medicalserviceAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_main.R;

import java.util.ArrayList;
import java.util.List;

public class MedicalServiceBottomAdpter extends PagerAdapter {

    private List<RecyclerView> mViewList;
    /**
     * Eight cells fill exactly two rows of the four-column grid.
     */
    private static final int GIFT_COUNT = 8;
    private List<ListTYpeBean.DataBean> mList;
    private ActionListener mActionListener;
    /**
     * Stays -1 until a cell is tapped, then holds the page of the last tapped bean.
     */
    private int mPage = -1;


    public MedicalServiceBottomAdpter(Context context, List<ListTYpeBean.DataBean> giftList) {
        mList = new ArrayList<>();
        mViewList = new ArrayList<>();
        int total = giftList.size();
        // Page count is the total divided by eight, rounded up. For example, 19 items give 19 / 8
        // = 2 with remainder 3, so 3 pages. An empty list gives 0 pages, and getCount returns 0.
        int pageCount = total / GIFT_COUNT;
        if (total % GIFT_COUNT > 0) {
            pageCount++;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        Medical2adapter.ActionListener gaActionListener = new Medical2adapter.ActionListener() {
            @Override
            public void onItemChecked(int position, ListTYpeBean.DataBean bean) {
                mPage = bean.getPage();
                if (mActionListener != null) {
                    mActionListener.onItemChecked(position, bean);
                }
            }

            @Override
            public void onCancel() {

            }
        };


        for (int i = 0, start = 0; i < pageCount; i++) {
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.view_gift_page, null, false);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
            // The last page is clamped: with 19 items, the pages cover indexes 0–7, 8–15 and
            // 16–18.
            int end = start + GIFT_COUNT;
            if (end > total) {
                end = total;
            }
            List<ListTYpeBean.DataBean> pageList = new ArrayList<>();
            for (int j = start; j < end; j++) {
                ListTYpeBean.DataBean bean = giftList.get(j);
                // Writes the page index into each bean of the caller's list; onItemChecked later
                // reads it back into mPage.
                bean.setPage(i);
                pageList.add(bean);
            }
            // mList is reassigned on every pass, so after the loop it holds only the last page's
            // items, which is what getmList returns.
            mList=pageList;
            Log.e("二级测试下","333333333==mList.size()===》"+pageList.size());
            Log.e("二级测试下","--------------------------------------------");
            Medical2adapter adapter = new Medical2adapter(context,inflater, pageList);
            adapter.setActionListener(gaActionListener);
            recyclerView.setAdapter(adapter);
            mViewList.add(recyclerView);
            start = end;
        }

    }

    public List<RecyclerView> getmViewList() {
        return mViewList;
    }

    public int getmPage() {
        return mPage;
    }

    public List<ListTYpeBean.DataBean> getmList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
        // instantiate them all again.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = mViewList.get(position);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in mViewList, so the same RecyclerView can be added again when its page
        // comes back.
        container.removeView(mViewList.get(position));
    }

    /**
     * Releases each page's adapter, which empties that page's list, while mViewList itself stays
     * intact.
     */
    public void release() {
        if (mViewList != null) {
            for (RecyclerView recyclerView : mViewList) {
                Medical2adapter adapter = (Medical2adapter) recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.release();
                }
            }
        }
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public interface ActionListener {
        void onItemChecked(int position, ListTYpeBean.DataBean bean);
    }
}
