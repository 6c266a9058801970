/*
 * Shows family members in a multi-type list, where each DataBean selects one of four row layouts
 * through its item type. The constructor registers a layout for each type constant. convert then
 * branches on the item's type value to fill the head image, the name and the "who" label, and
 * plays a short scale-in animation for two of the types. For two of the types, whether the "who"
 * block is shown depends on its text.
 */
package com.lantalin.emma_main.adapter.maintopadapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.bean.MainTopFamilyBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MainTopFamilyAdapter extends BaseMultiItemQuickAdapter<MainTopFamilyBean.DataBean, BaseViewHolder> {
    public MainTopFamilyAdapter(List<MainTopFamilyBean.DataBean> data) {
        super(data);

        // The base adapter inflates rows by the type the bean reports, so every type constant must
        // be registered here before binding.
        addItemType(MainTopFamilyBean.DataBean.type0, R.layout.main_top_family_item);
        addItemType(MainTopFamilyBean.DataBean.type1, R.layout.main_top_family_item0);
        addItemType(MainTopFamilyBean.DataBean.type2, R.layout.main_top_family_item1);
        addItemType(MainTopFamilyBean.DataBean.type3, R.layout.main_top_family_item2);
    }
    int selectIndex = 0;
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }


    @Override
    protected void convert(BaseViewHolder helper, MainTopFamilyBean.DataBean item) {
        RoundedImageView itemHeadImg = helper.getView(R.id.itemHeadImg);
        TextView item_nameTv = helper.getView(R.id.item_nameTv);

        // The cases compare against the literal values 1, 2 and 3. Any other type value gets its
        // head image and name views looked up, but nothing is set on them.
        switch (item.getItemType()) {

            case 1:
                LinearLayout elseLay = helper.getView(R.id.elseLay);

                ImgLoader.displayhead(mContext, item.getImgUrl(), itemHeadImg);
                item_nameTv.setText(item.getName());
                // whoName must not be null, because equals is called on it. The value "其他" hides
                // the whole elseLay block; any other value shows the block and fills whoNameTv.
                if (item.getWhoName().equals("其他")){
                    elseLay.setVisibility(View.GONE);
                }else {
                    elseLay.setVisibility(View.VISIBLE);
                    TextView whoNameTv = helper.getView(R.id.whoNameTv);
                    whoNameTv.setText(item.getWhoName());
                }

                break;
            case 2:
                RelativeLayout leftLay = helper.getView(R.id.leftitemLay);

                AnimationSet set = new AnimationSet(true);
                // The view scales from 80% to full size, pivoting at 1f of its width and height,
                // which is its bottom-right corner. The row seems to grow out toward the top-left.
                ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 1f);
                //设置动画执行的时间
                animation.setDuration(300);

                //将scale动画添加到动画集合中
                set.addAnimation(animation);
                // The animation starts on every bind of this row, so it replays whenever the row
                // is rebound, for example when it scrolls back into view.
                leftLay.startAnimation(set);
                ImgLoader.displayhead(mContext, item.getImgUrl(), itemHeadImg);
                item_nameTv.setText(item.getName());
                TextView whoNameTv = helper.getView(R.id.whoNameTv);
                // This layout shows the who-name text without checking its value.
                whoNameTv.setText(item.getWhoName());

                break;
            // This case combines the other two: the same scale-in animation as type 2 and the same
            // "其他" rule for elseLay as type 1.
            case 3:
                LinearLayout linearLay = helper.getView(R.id.elseLay);
                RelativeLayout leftLay0 = helper.getView(R.id.leftitemLay);

                AnimationSet set1 = new AnimationSet(true);
                ScaleAnimation animation1 = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 1f);
                //设置动画执行的时间
                animation1.setDuration(300);

                //将scale动画添加到动画集合中
                set1.addAnimation(animation1);
                leftLay0.startAnimation(set1);
                ImgLoader.displayhead(mContext, item.getImgUrl(), itemHeadImg);
                item_nameTv.setText(item.getName());
                if (item.getWhoName().equals("其他")){
                    linearLay.setVisibility(View.GONE);
                }else {
                    linearLay.setVisibility(View.VISIBLE);
                    TextView whoNameTv1 = helper.getView(R.id.whoNameTv);
                    whoNameTv1.setText(item.getWhoName());
                }

                break;


        }
    }
}
