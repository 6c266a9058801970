package com.lantalin.emma_main.noviceguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lantalin.emma_main.MainScreenTest;
import com.lantalin.emma_main.R;
import com.lantalin.emma_main.fragment.MainFragment;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** The home screen's novice guide after a guided first sign-in (SP isNeedGuide). */
public class NoviceGuideTest extends MainScreenTest {

    @Before
    public void freshProcess() {
        // the guide remembers for the process that it was shown
        ReflectionHelpers.setStaticField(NoviceGuideViewHolder.class, "isShow", false);
    }

    /** The home screen in a host page; gives the page's window. */
    private View home() {
        FragmentActivity host = launch(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, MainFragment.newInstance("", "")).commitNow();
        idle();
        return host.getWindow().getDecorView();
    }

    private static TextView guideView(View window, int id) {
        return window.findViewById(id);
    }

    @Test
    public void aGuidedFirstSignInShowsTheHomeGuideOnce() {
        signedIn("13800000001");
        SPUtils.getInstance().put("isNeedGuide", true);
        View window = home();
        waitFor("the guide", () -> guideView(window, R.id.next_text) != null);
        // the glucose card's connect button first
        assertTrue(window.findViewById(R.id.guide_lay) != null);

        click(guideView(window, R.id.next_text));
        // then the tiles: calibration, then the health report
        waitFor("the tiles' guide", () -> guideView(window, R.id.next_text) != null);
        assertEquals("下一步", guideView(window, R.id.next_text).getText().toString());
        click(guideView(window, R.id.next_text));
        assertEquals("知道了", guideView(window, R.id.next_text).getText().toString());
        click(guideView(window, R.id.next_text));
        assertNull(guideView(window, R.id.next_text));
        // only skipping ends the guided start
        assertTrue(SPUtils.getInstance().getBoolean("isNeedGuide", false));

        // the home shown again in the same run does not guide again
        View again = home();
        runDelayed(500);
        assertNull(guideView(again, R.id.next_text));
    }

    @Test
    public void skippingEndsTheGuideForGood() {
        signedIn("13800000001");
        SPUtils.getInstance().put("isNeedGuide", true);
        View window = home();
        waitFor("the guide", () -> guideView(window, R.id.skip_text) != null);
        click(guideView(window, R.id.skip_text));
        assertNull(guideView(window, R.id.next_text));
        assertFalse(SPUtils.getInstance().getBoolean("isNeedGuide", true));

        View again = home();
        runDelayed(500);
        assertNull(guideView(again, R.id.next_text));
    }
}
