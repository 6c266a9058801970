/*
 * Shows one page of ListTYpeBean.DataBean entries as tappable image-and-label cells and reports
 * taps through ActionListener. On each bind, a holder writes its position into the clickable
 * layout's tag. The shared click listener reads that tag back to find the bean, then calls
 * onCancel followed by onItemChecked. The payload-aware bind overload does the actual binding.
 */
package com.lantalin.emma_main.adapter.medicalserviceAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lantalin.emma_common.bean.classbean.ListTYpeBean;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;

import java.util.List;

public class Medical2adapter extends RecyclerView.Adapter<Medical2adapter.Vh> {

    private List<ListTYpeBean.DataBean> mList;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private ActionListener mActionListener;
    private View mAnimView;
    private ScaleAnimation mAnimation;
    Context mconent;
    public Medical2adapter(Context cotext,LayoutInflater inflater, List<ListTYpeBean.DataBean> list) {
        mconent=cotext;
        mInflater = inflater;
        mList = list;
        Log.e("二级测试下","4444444==mList.size()===》"+mList.size());
        // The click listener is built only for a non-empty list. With an empty list, getItemCount
        // is 0, so no holder is ever created that would need it.
        if (mList.size() > 0) {
            mOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object tag = v.getTag();
                    if (tag != null) {
                        // The tag holds the position stored by setData on the last bind. It
                        // matches mList only while rows are rebound after the list changes.
                        int position = (int) tag;
                        ListTYpeBean.DataBean bean = mList.get(position);
                        if (mActionListener != null) {
                            // onCancel runs before onItemChecked for the same tap. The pager
                            // adapter's implementation of onCancel is empty.
                            mActionListener.onCancel();
                        }
                        if (mActionListener != null) {
                            mActionListener.onItemChecked(position, bean);
                        }
                    }
                }
            };
        }
        // The cell pulses between 90% and 110% scale around its centre, 400 ms each way, reversing
        // without end until the animation is cleared.
        mAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setDuration(400);
        mAnimation.setRepeatMode(Animation.REVERSE);
        mAnimation.setRepeatCount(Animation.INFINITE);
    }

    @Override
    public Vh onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("2级数据显示测试22","1111111111111111");
        return new Vh(mInflater.inflate(R.layout.item_live_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(Vh holder, int position) {

        Log.e("2级数据显示测试22","position====>"+position);
        Log.e("2级数据显示测试22","bean.getTitle====>"+mList.get(position).getDictLabel());

        Log.e("2级数据显示测试22","-------------------------------------");

    }

    @Override
    public void onBindViewHolder(Vh holder, int position, List<Object> payloads) {
        Log.e("2级数据显示测试22","222222222222222");
        // Only the first payload is used. A full bind arrives with an empty payload list and
        // passes null.
        Object payload = payloads.size() > 0 ? payloads.get(0) : null;
        holder.setData(mList.get(position), position, payload);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    public class Vh extends RecyclerView.ViewHolder {
        LinearLayout Item2Lay;
        ImageView item2Img;
        TextView item2Tv;

        public Vh(View itemView) {
            super(itemView);
            Item2Lay=itemView.findViewById(R.id.Item2Lay);
            item2Img=itemView.findViewById(R.id.item2Img);
            item2Tv=itemView.findViewById(R.id.item2Tv);

            // Every holder shares the adapter's single listener, so the row is identified from the
            // tag and not from the holder.
            Item2Lay.setOnClickListener(mOnClickListener);
        }

        void setData(ListTYpeBean.DataBean bean, int position, Object payload) {

            Log.e("2级数据显示测试11","payload====>"+payload);
            Log.e("2级数据显示测试11","position====>"+position);
            Log.e("2级数据显示测试11","bean.getTitle====>"+bean.getDictLabel());
            Log.e("2级数据显示测试11","-------------------------------------");

            // A non-null payload marks a partial update: the image and label stay as they are, and
            // only the position tag is refreshed.
            if (payload == null) {
                ImgLoader.display(mconent, bean.getRemark(), item2Img);
                item2Tv.setText(bean.getDictLabel());
            }
            Item2Lay.setTag(position);
        }
    }

    /**
     * Clears the same list instance that was passed to the constructor, so the caller's list is
     * emptied too, and getItemCount returns 0 afterwards.
     */
    public void release() {
        if (mAnimView != null) {
            mAnimView.clearAnimation();
            mAnimView = null;
        }
        if (mList != null) {
            mList.clear();
        }
        mOnClickListener = null;
        mActionListener = null;
    }

    public interface ActionListener {
        void onItemChecked(int position, ListTYpeBean.DataBean bean);

        void onCancel();
    }

}
