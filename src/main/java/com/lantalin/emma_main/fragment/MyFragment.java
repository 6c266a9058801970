/*
 * Builds a profile menu screen with a vertical list of six icon-and-title entries and a
 * three-image banner with rounded corners. onInitView binds the views. onInitData fills the list
 * from the parallel arrays imgsx and titles, then calls setBannerImgs. Each banner entry carries a
 * fixed image address that the XBanner adapter loads through ImgLoader. Five shortcut layouts are
 * routed to onClick through ButterKnife.
 */
package com.lantalin.emma_main.fragment;

import android.graphics.Outline;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseFragment;
import com.lantalin.emma_common.view.img.ImgLoader;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.adapter.mineadapter.MineBottomAdapter;
import com.lantalin.emma_main.bean.BannerImgBean;
import com.lantalin.emma_main.bean.MineBean;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment{


    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.recyMyView)
    RecyclerView recyMyView;
    @BindView(R.id.bannerMy)
    XBanner bannerMy;
    /**
     * The adapter and the list it is built with; onInitData fills datasmine after creating the
     * adapter.
     */
    MineBottomAdapter mineBottomAdapter;
    List<MineBean> datasmine;
    /**
     * imgsx and titles are read by the same index. The loop runs over imgsx.length, so titles must
     * have at least as many entries; both have six.
     */
    int[] imgsx = {R.mipmap.gerenziliao,R.mipmap.shouhuodizhi,R.mipmap.kefuzhongxin,R.mipmap.bangzhu,R.mipmap.guanzhu,R.mipmap.shezhi};
    String[] titles = {"个人资料","收货地址","客服中心","帮助与反馈","关注公众号","设置"};
    @BindView(R.id.wenzhenjiluLay)
    LinearLayout wenzhenjiluLay;
    @BindView(R.id.jiatingLay)
    LinearLayout jiatingLay;
    @BindView(R.id.wodedingLay)
    LinearLayout wodedingLay;
    @BindView(R.id.zhinengLay)
    LinearLayout zhinengLay;
    @BindView(R.id.jiangkangbaogaoLay)
    LinearLayout jiangkangbaogaoLay;
    @BindView(R.id.xbannerLay)
    LinearLayout xbannerLay;
    /**
     * Banner entries given to XBanner. Each is a BannerImgBean, which loadBanner relies on when it
     * casts the model.
     */
    List<BannerImgBean> ImgBannerList;

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments go into a Bundle because the framework re-creates fragments through the empty
     * constructor and restores only the arguments.
     */
    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        return R.layout.fragment_my;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Must run before onInitData, which uses recyMyView and bannerMy.
        ButterKnife.bind(this, mRootView);
    }
    @Override
    protected void onInitData() {
        // The layout manager has to be set before the RecyclerView can lay out any rows.
        datasmine = new ArrayList<>();
        LinearLayoutManager linearLayoutManager  = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,
                false);
        recyMyView.setLayoutManager(linearLayoutManager);
        mineBottomAdapter = new MineBottomAdapter(R.layout.mine_bottom_item,datasmine);
        recyMyView.setAdapter(mineBottomAdapter);
        // Creates one MineBean per index from 0 to 5, pairing each icon with the title at the same
        // position.
        for(int i=0;i<imgsx.length;i++){
            MineBean mineBean = new MineBean();
            mineBean.setImgurl(imgsx[i]);
            mineBean.setTitles(titles[i]);
            datasmine.add(mineBean);
        }
        // The list is filled after being handed to the adapter, so this call tells the
        // RecyclerView to redraw its rows.
        mineBottomAdapter.notifyDataSetChanged();

        setBannerImgs();

    }

    /**
     * 设置轮播图片
     */
    private void setBannerImgs() {
        // Builds three fixed entries in display order; the banner shows them in the order they are
        // added.
        ImgBannerList = new ArrayList<>();
        BannerImgBean bannerImgBean =new BannerImgBean();
        bannerImgBean.setImgurl("https://img0.baidu.com/it/u=2583708751,4260805989&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=339");
        BannerImgBean bannerImgBean2 =new BannerImgBean();
        bannerImgBean2.setImgurl("https://img2.baidu.com/it/u=4010367258,1752169979&fm=253&fmt=auto&app=138&f=JPEG?w=750&h=500");
        BannerImgBean bannerImgBean3 =new BannerImgBean();
        bannerImgBean3.setImgurl("https://img2.baidu.com/it/u=2143062845,671715699&fm=253&fmt=auto&app=138&f=JPEG?w=700&h=497");

        ImgBannerList.add(bannerImgBean);
        ImgBannerList.add(bannerImgBean2);
        ImgBannerList.add(bannerImgBean3);

        // The outline is a rounded rectangle with a radius of 12 pixels. It is recomputed from the
        // view's current width and height, so it follows size changes.
        bannerMy.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // setRoundRect takes its radius in pixels, not dp, so the corner looks smaller on
                // denser screens.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), (float) 12);
            }
        });
        //开启切圆角的效果设置true
        bannerMy.setClipToOutline(true);
        //设置xBanner轮播图片资源
        //参数一：当前轮播控件
        //参数二：对应轮播图片实体类数据
        //参数三：图片控件
        //参数四：索引值
        bannerMy.loadImage(new XBanner.XBannerAdapter() {
            // XBanner calls this for each page with that page's model and image view. The model is
            // cast to BannerImgBean, and getXBannerUrl's value is cast to String before ImgLoader
            // displays it.
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerImgBean bannerImgBean =  (BannerImgBean)model;
                new ImgLoader(getActivity())
                        .display((String) bannerImgBean.getXBannerUrl(),(ImageView)view);
            }
        });

        //设置广告图片数据
        bannerMy.setBannerData(ImgBannerList);

        bannerMy.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

            }
        });

    }
    @Override
    protected void lazyLoad() {

    }


    @OnClick({R.id.wenzhenjiluLay,R.id.jiatingLay,R.id.wodedingLay,R.id.zhinengLay,R.id.jiangkangbaogaoLay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.wenzhenjiluLay) {

        } else if (id == R.id.jiatingLay) {
        } else if (id == R.id.wodedingLay) {
        } else if (id == R.id.zhinengLay) {
        } else if (id == R.id.jiangkangbaogaoLay) {
        }
    }
}
