/*
 * Starts the splash screen under three sign-in states and checks which screen it starts next. With
 * no one signed in it waits out its delay and opens login. A signed-in doctor is fetched and
 * routed by the account's data. A rejected token clears the stored doctor and opens login. Started
 * intents are read in order from the application's shadow queue.
 */
package com.lantalin.emma_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_login.LoginActivity;
import com.lantalin.emma_login.ReviewDoctorInfoActivity;
import com.lantalin.emma_login.SelectIdentityActivity;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;

public class SplashActivityTest extends AppTest {

    /**
     * Takes the next started intent off the queue, so each call consumes one; fails when nothing
     * was started.
     */
    private Intent started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("nothing was started", next != null);
        return next;
    }

    @Test
    public void freshInstallShowsLoginAfterTheDelay() {
        SplashActivity splash = launch(SplashActivity.class);
        assertFalse(splash.isFinishing());
        // Until the 1000 ms delay runs out the splash stays open; only after it does login start
        // and the splash finish.
        runDelayed(1000);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInStartFetchesTheDoctorAndRoutesByFlag() {
        signedIn("13800000003");
        launch(SplashActivity.class);
        // Peeking leaves the intent on the queue for started() to take.
        waitFor("identity selection", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SelectIdentityActivity.class.getName(), started().getComponent().getClassName());

        signedIn("13800000002");
        launch(SplashActivity.class);
        waitFor("review screen", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent review = started();
        assertEquals(ReviewDoctorInfoActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.hasExtra("doctortype"));
    }

    @Test
    public void aRejectedSessionClearsTheDoctorAndShowsLogin() {
        signedIn("13800000001");
        // The token is overwritten after signing in so that the backend refuses the session.
        SPUtils.getInstance().put(Constants.tokenkey, "expired-token");
        launch(SplashActivity.class);
        waitFor("login", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("", SPUtils.getInstance().getString(Constants.DoctorInfo, ""));
    }
}
