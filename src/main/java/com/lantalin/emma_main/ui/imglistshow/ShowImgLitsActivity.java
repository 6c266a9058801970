/*
 * Full-screen gallery that pages through a list of image URLs passed in the intent, opening at the
 * 1-based position given as the "pos" string extra. Each page is a fresh LargeImageView whose file
 * is fetched with Glide on a background thread and handed to the view on the UI thread. A page
 * listener keeps the "n / total" counter and mPic in step with the visible page. Tapping an image
 * or the back area closes the screen.
 */
package com.lantalin.emma_main.ui.imglistshow;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantalin.emma_common.BaseActivity;
import com.lantalin.emma_common.xutils.PhotoViewPager;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.R2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.jaeger.library.StatusBarUtil;
import com.shizhefei.view.largeimage.LargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/main/pics")
public class ShowImgLitsActivity extends BaseActivity {
    @BindView(R2.id.vp_pic)
    PhotoViewPager vpPic;
    @BindView(R2.id.iv_backs)
    RelativeLayout ivBacks;
    @BindView(R2.id.tv_num)
    TextView tvNum;
    @BindView(R2.id.tv_down)
    TextView tvDown;
    /**
     * URL of the page on screen, first taken from the starting position and then updated on every
     * page change.
     */
    private String mPic;
    private ArrayList<String> permissions;
    ArrayList<String> mList;
    /**
     * 1-based position as sent by the caller, kept as a string; for example "3" means the third
     * URL, index 2.
     */
    String mPos;
    Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_img_lits;
    }

    @Override
    protected void main(Bundle savedInstanceState) {
        super.main(savedInstanceState);
        // Must run before any bound view such as tvNum or vpPic is used below.
        ButterKnife.bind(this);
        mContext = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color3ccf41), 0);
        Intent intent = getIntent();
        mPos = intent.getStringExtra("pos");
        mList = intent.getStringArrayListExtra("list");
        Log.e("", "222mPos===>" + mPos);
        Log.e("", "222mList.size===>" + mList.size());
        permissions = new ArrayList<>();
        // Uses the 1-based value as given, so pos "3" with five URLs shows "3 / 5".
        tvNum.setText(mPos + " / " + mList.size());
        vpPic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mList.size();
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                // The page starts empty and fills in once the background download has finished.
                LargeImageView view = new LargeImageView(mContext);
                // Any exception while starting the load is discarded, so the page is still added
                // and returned.
                try {
                    downloadImage(view, mList.get(position));
                } catch (Exception e) {

                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The pager needs the page added to the container here, and the returned view is
                // also the key that isViewFromObject compares by identity.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Called when the page leaves the pager's retained range, so only nearby pages
                // keep their views.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // Turns the 1-based string into an index ("3" gives 2). The adapter is set above so
        // setCurrentItem has pages to jump to.
        mPic = mList.get(Integer.parseInt(mPos) - 1);
        vpPic.setCurrentItem(Integer.parseInt(mPos) - 1);
        // Added after the initial jump, so the counter for the first page comes from the text set
        // earlier, not from this listener.
        vpPic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position + 1 is added as an int before the string join, so index 0 with five
                // URLs reads "1 / 5".
                tvNum.setText(position + 1 + " / " + mList.size());
                mPic = mList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Glide's get() blocks, so the download runs on its own thread. Only the final setImage is
     * posted to the UI thread. Any failure is printed and leaves that page empty.
     */
    public void downloadImage(final LargeImageView view, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // SIZE_ORIGINAL keeps the file at full resolution, which LargeImageView can
                    // then decode region by region.
                    final File imageFile = Glide.with(getApplicationContext())
                            .load(url)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                    ShowImgLitsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setImage(new FileBitmapDecoderFactory(imageFile));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * The back area closes the gallery, the same as tapping an image.
     */
    @OnClick(R2.id.iv_backs)
    public void onClick() {
        finish();
    }
}
