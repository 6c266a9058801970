/*
 * Hosts the patient home screen in a bare activity and checks, against the stub backend, its
 * family strip, the glucose and watch cards inside it, its tiles and its top menu. Choosing a
 * strip row changes whose data the cards and tiles show, so the tests choose a row before tapping
 * a tile. Cards are found among the home fragment's child fragments. Rows are scrolled into place
 * first so that their view holders exist. The last test signs no one in.
 */
package com.lantalin.emma_main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantalin.emma_common.TimeXutils;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_login.LoginActivity;
import com.lantalin.emma_main.MainScreenTest;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.ui.event.EventListActivity;
import com.lantalin.emma_main.ui.jiangKangBaoGaoActivity.JianKangBaoGaoListActivity;
import com.lantalin.emma_main.ui.shiyongshuoming.SpeakUseingActivity;
import com.lantalin.emma_mine.myQRcode.AddFriendsStyleActivity;
import com.lantalin.stub.GlucoseRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The patient-app home screen: the family strip, the glucose and watch cards, the tiles and the top menu. */
public class MainFragmentTest extends MainScreenTest {

    /** The home screen in a host page, as the patient app's main screen shows it. */
    private MainFragment home() {
        FragmentActivity host = launch(FragmentActivity.class);
        MainFragment home = MainFragment.newInstance("", "");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle();
        return home;
    }

    /**
     * Searches the home fragment's own child fragments, where the cards live, and fails when none
     * is of the class.
     */
    private static <T extends Fragment> T card(MainFragment home, Class<T> cls) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) return cls.cast(fragment);
        }
        throw new AssertionError("no card " + cls.getSimpleName());
    }

    private static View row(RecyclerView strip, int position) {
        // Scrolling and then idling lays the row out, so that findViewHolderForAdapterPosition
        // returns a holder and not null for a position that was off screen.
        strip.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private RecyclerView strip(MainFragment home) {
        RecyclerView strip = home.getView().findViewById(R.id.topFamilyListRecyView);
        // Four rows: the signed-in doctor, two relatives, and a last row that opens adding a
        // relative, as the tiles test shows.
        waitFor("the family strip", () -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 4);
        return strip;
    }

    @Test
    public void theFamilyStripComesFromTheBackendAndSwitchesBothCards() {
        signedIn("13800000001");
        // Emptying the stored rows limits the curve to the two readings added here.
        MyDaoData.getInstance().deleteAllOnedata();
        long now = BloodLeftFragmentTest.todayNow();
        GlucoseRoutes glucose = GlucoseRoutes.of(backend);
        JsonObject sensor = new JsonObject();
        sensor.addProperty("qrCode", "MQ7C21");
        sensor.addProperty("bleId", "MQTX30512");
        sensor.addProperty("bleMac", "");
        // Bound 26 hours before todayNow(), with readings 30 and 10 minutes before it.
        sensor.addProperty("bindTime", TimeXutils.yMdHms(now - 26 * 3600_000L));
        sensor.addProperty("useStatus", "1");
        sensor.addProperty("electricity", "90");
        glucose.devices("1001").add(sensor);
        glucose.addReading("1001", now - 30 * 60_000L, 6.8);
        glucose.addReading("1001", now - 10 * 60_000L, 7.1);

        MainFragment home = home();
        RecyclerView strip = strip(home);
        assertEquals("李明", text(row(strip, 0), R.id.item_nameTv));
        assertEquals("本人", text(row(strip, 0), R.id.whoNameTv));
        assertEquals("陈静", text(row(strip, 1), R.id.item_nameTv));
        assertEquals("配偶", text(row(strip, 1), R.id.whoNameTv));
        assertEquals("王秀英", text(row(strip, 2), R.id.item_nameTv));
        assertEquals("母亲", text(row(strip, 2), R.id.whoNameTv));

        // the glucose card: the signed-in user's latest reading and the curve of the stored ones
        BloodLeftFragment glucoseCard = card(home, BloodLeftFragment.class);
        // 7.1 is the later of the two readings.
        waitFor("the latest reading", () -> "7.1".equals(glucoseCard.bloodTv.getText().toString()));
        waitFor("the curve", () -> glucoseCard.lineChart.getData() != null
                && glucoseCard.lineChart.getData().getDataSetByIndex(0).getEntryCount() == 2);

        // 陈静 shares her data: her watch's steps and vitals on the watch card
        click(row(strip, 1));
        // After row 1 is chosen, tapping the right arrow moves the card pager to page 1, the watch
        // card.
        click(home.getView().findViewById(R.id.rightbiaLay));
        assertEquals(1, ((ViewPager) home.getView().findViewById(R.id.testViewPasger)).getCurrentItem());
        MainOther2Fragment watchCard = card(home, MainOther2Fragment.class);
        // Her watch figures arrive from the backend after the switch, so each one is waited for.
        waitFor("her steps", () -> "6200".equals(watchCard.numTv.getText().toString()));
        waitFor("her vitals", () -> "74".equals(watchCard.xinlvTv.getText().toString()));
        assertEquals("124/80", watchCard.itemNumTv.getText().toString());
        assertEquals("97", watchCard.xueYangNumTv.getText().toString());
        // and she has no sensor
        waitFor("her glucose card", () -> glucoseCard.noMessLay02.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theTilesOpenTheirScreensForTheOneShownAsTheyConsent() {
        signedIn("13800000001");
        MainFragment home = home();
        RecyclerView strip = strip(home);

        // own reports
        click(home.getView().findViewById(R.id.jiangKangLay));
        // With row 0 still chosen, reports open for the doctor's own id, 1001.
        Intent reports = waitForStart(JianKangBaoGaoListActivity.class.getName());
        assertEquals("1001", reports.getStringExtra("showUserId"));

        // 陈静's events
        click(row(strip, 1));
        click(home.getView().findViewById(R.id.shijianLay));
        Intent events = waitForStart(EventListActivity.class.getName());
        // After row 1 is chosen, the events screen gets her id 3002 and her relation as its title.
        assertEquals("3002", events.getStringExtra("showUsereId"));
        assertEquals("配偶", events.getStringExtra("title"));
        // her profile is not complete: no reports yet
        click(home.getView().findViewById(R.id.jiangKangLay));
        // For her the reports tile shows a toast and does not open the list.
        assertEquals("对方未完善信息，暂不能查看", ShadowToast.getTextOfLatestToast());

        // 王秀英 does not share her glucose
        click(row(strip, 2));
        click(home.getView().findViewById(R.id.xuetangLay));
        // The glucose tile only shows a toast; assertNotStarted then drains the started queue to
        // check that the glucose event screen was not opened.
        assertEquals("对方未对你授权血糖校准", ShadowToast.getTextOfLatestToast());
        assertNotStarted("com.lantalin.emma_main.ui.bloodevent.BloodEventActivity");

        // the last one adds a relative
        click(row(strip, 3));
        // Row 3 is the add entry, and it opens the friend-adding screen.
        waitForStart(AddFriendsStyleActivity.class.getName());

        // the top menu's user manual
        click(home.getView().findViewById(R.id.searhImg));
        // The top menu opens as a dialog, and dialogView finds the user-manual entry inside it.
        click(dialogView(R.id.setUserLay));
        // The started intent is launched as a real activity so that its title can be read.
        SpeakUseingActivity manual = (SpeakUseingActivity) launch(SpeakUseingActivity.class,
                waitForStart(SpeakUseingActivity.class.getName()));
        assertEquals("使用说明", text(manual.getWindow().getDecorView(), R.id.titleTv));
    }

    @Test
    public void theShopTileShowsWhenTheReleaseSaysSo() {
        signedIn("13800000001");
        // The seed's version 1.0 release gets showFlag true before the home screen is built, so
        // the screen reads the changed release.
        for (JsonElement release : backend.seed.getAsJsonArray("appVersions")) {
            if (release.getAsJsonObject().get("version").getAsString().equals("1.0")) {
                release.getAsJsonObject().addProperty("showFlag", true);
            }
        }
        MainFragment home = home();
        View shop = home.getView().findViewById(R.id.shangcengLay);
        waitFor("the shop tile", () -> shop.getVisibility() == View.VISIBLE);
        // Both tiles open through router paths; routeOpened waits for the activity that each path
        // resolves to.
        Intent opened = routeOpened("/mine/h5shop", () -> click(shop));
        assertNotNull(opened);
        Intent search = routeOpened("/main/homesearch", () -> click(home.getView().findViewById(R.id.searchLay)));
        assertNotNull(search);
    }

    @Test
    public void signedOutTheHomeAsksToSignIn() {
        // There is no signedIn call here, so the home screen shows its sign-in prompt in place of
        // the family strip.
        MainFragment home = home();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.noLoginLay).getVisibility());
        assertEquals(View.GONE, home.getView().findViewById(R.id.familyShowLay).getVisibility());
        click(home.getView().findViewById(R.id.loginGoTv));
        waitForStart(LoginActivity.class.getName());
    }
}
