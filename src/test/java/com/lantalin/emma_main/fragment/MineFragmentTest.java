/*
 * Exercises the "me" tab of the main screen through a signed-in MainActivity: meTab opens the tab
 * and looks up its MineFragment, and text reads one TextView of it. Tests change the backend's
 * seeded doctor before opening the screen, then check the profile header, the commission amounts
 * behind the eye toggle, pull-to-refresh, and the route and extras each entry starts. The eye's
 * state is kept in SPUtils under "lookMoney", so it carries into a second launch of MainActivity
 * within the same test.
 */
package com.lantalin.emma_main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantalin.emma_main.MainActivity;
import com.lantalin.emma_main.MainScreenTest;
import com.lantalin.emma_main.R;
import com.luck.picture.lib.tools.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

public class MineFragmentTest extends MainScreenTest {

    /**
     * Clicking the tab's bottom item is what puts MineFragment on screen; page then finds it among
     * the activity's fragments.
     */
    private MineFragment meTab(MainActivity main) {
        click(main.findViewById(R.id.main03Lay));
        return page(main, MineFragment.class);
    }

    private static String text(MineFragment page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    @Test
    public void meShowsTheDoctorAndTheEyeShowsTheCommissionsAndIsRemembered() {
        // The avatar is added to the seeded doctor before sign-in, so the first profile load
        // already carries it.
        backend.doctor("13800000001").addProperty("avatar", "http://127.0.0.1:9/files/avatar-1001.png");
        MineFragment page = meTab(openMain("13800000001"));
        assertEquals("李明", text(page, R.id.user_name));
        assertEquals("市第一人民医院  |  内分泌科  |  主治医师", text(page, R.id.doctor_info));
        // the avatar goes to the image loader, which replaces the layout's default head
        assertNotEquals(R.mipmap.morentouxiang,
                shadowOf(((ImageView) view(page, R.id.headerImg)).getDrawable()).getCreatedFromResId());
        // Before the eye is tapped the total shows a mask, not a figure.
        assertEquals("****", text(page, R.id.sumMoney));

        click(view(page, R.id.lookMoneyImg));
        // The flag is stored as soon as the eye is tapped, but the amounts come from a request,
        // hence the wait that follows.
        assertTrue(SPUtils.getInstance().getBoolean("lookMoney"));
        waitFor("the commissions", () -> "1280.50".equals(text(page, R.id.sumMoney)));
        // pending is available plus frozen
        assertEquals("420.25", text(page, R.id.waitMoney));
        assertEquals("300.25", text(page, R.id.tixianMoney));
        assertEquals("120.00", text(page, R.id.noTixianMoney));
        assertEquals(R.mipmap.mine_look_money_open,
                shadowOf(((ImageView) view(page, R.id.lookMoneyImg)).getDrawable()).getCreatedFromResId());

        // the next start shows them at once
        MineFragment again = meTab((MainActivity) launch(MainActivity.class));
        waitFor("the commissions", () -> "1280.50".equals(text(again, R.id.sumMoney)));
        click(view(again, R.id.lookMoneyImg));
        assertFalse(SPUtils.getInstance().getBoolean("lookMoney"));
        assertEquals("****", text(again, R.id.tixianMoney));
    }

    @Test
    public void pullToRefreshReloadsTheDoctorFromTheServer() {
        MineFragment page = meTab(openMain("13800000001"));
        // The name changes only after the page has loaded, so the new name can appear only through
        // a fresh request to the server.
        backend.doctor("13800000001").addProperty("name", "李明远");
        ((SmartRefreshLayout) view(page, R.id.smartLay)).autoRefresh();
        waitFor("the new name", () -> "李明远".equals(text(page, R.id.user_name)));
    }

    @Test
    public void eachEntryOpensItsRoute() {
        MineFragment page = meTab(openMain("13800000001"));
        // The amounts are loaded first, and the withdraw extras checked below carry those same
        // figures.
        click(view(page, R.id.lookMoneyImg));
        waitFor("the commissions", () -> "1280.50".equals(text(page, R.id.sumMoney)));

        // routeOpened runs the click and returns the intent of the route it started; the withdraw
        // page gets all five amounts as strings.
        Intent withdraw = routeOpened("/mine/withdraw", () -> click(view(page, R.id.tixianBtn)));
        assertEquals("1280.50", withdraw.getStringExtra("sumMy"));
        assertEquals("420.25", withdraw.getStringExtra("waitMy"));
        assertEquals("300.25", withdraw.getStringExtra("tixianMy"));
        // Equals the total less the pending amount: 1280.50 − 420.25 = 860.25.
        assertEquals("860.25", withdraw.getStringExtra("tixianSuccessMy"));
        assertEquals("120.00", withdraw.getStringExtra("noTixianMy"));
        // the cash list gets what was paid out (and is being paid) as tixianMy
        Intent cash = routeOpened("/mine/cashdetail", () -> click(view(page, R.id.moneyListBtn)));
        assertEquals("860.25", cash.getStringExtra("tixianMy"));
        Intent help = routeOpened("/login/webagrenmenst", () -> click(view(page, R.id.helpLay)));
        assertEquals("帮助中心", help.getStringExtra("title"));

        routeOpened("/mine/myqrcode", () -> click(view(page, R.id.qrcodeLay)));
        routeOpened("/mine/personaldata", () -> click(view(page, R.id.userInfoLay)));
        routeOpened("/mine/setting", () -> click(view(page, R.id.settingLay)));
        routeOpened("/mine/aboutus", () -> click(view(page, R.id.aboutmeLay)));
        routeOpened("/mine/facebooklist", () -> click(view(page, R.id.facebookLay)));
    }
}
