/*
 * Robolectric test that routes to the image viewer through ARouter with three stored images and a
 * start position, then checks the pager's size and start page, the counter, the counter after a
 * page change, and the back button.
 */
package com.lantalin.emma_main.ui.imglistshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantalin.emma_common.xutils.PhotoViewPager;
import com.lantalin.emma_main.R;
import com.lantalin.support.AppTest;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** The image viewer opens a list of images at the given (1-based) position. */
public class ShowImgLitsActivityTest extends AppTest {

    @Test
    public void aListOfImagesOpensAtTheGivenPosition() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                backend.keepFile("a.png", new byte[]{1}), backend.keepFile("b.png", new byte[]{2}), backend.keepFile("c.png", new byte[]{3})));
        // The position travels as the string "2" and is one-based, so the pager must start at
        // index 1.
        ARouter.getInstance().build("/main/pics").withStringArrayList("list", images).withString("pos", "2").navigation();
        // Navigation only records the started intent; the viewer is then launched from that intent
        // so it gets exactly the extras the route set.
        Intent opened = waitForStart(ShowImgLitsActivity.class.getName());
        ShowImgLitsActivity viewer = launch(ShowImgLitsActivity.class, opened);

        PhotoViewPager pager = viewer.findViewById(R.id.vp_pic);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        TextView counter = viewer.findViewById(R.id.tv_num);
        assertEquals("2 / 3", counter.getText().toString());
        pager.setCurrentItem(2);
        // Idling lets the pager's page-change callback run before the counter is read.
        idle();
        assertEquals("3 / 3", counter.getText().toString());

        click(viewer.findViewById(R.id.iv_backs));
        assertTrue(viewer.isFinishing());
    }
}
