/*
 * Starts the relaunch service with a 3000 ms delay and this app's package, then runs the clock
 * forward. The package's launcher, the splash screen, must open at the delay and not before, and
 * the service must have stopped itself.
 */
package com.lantalin.emma_mine.againapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lantalin.emma_main.SplashActivity;
import com.lantalin.support.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** The relaunch helper: started with a delay and a package, it starts that package's launcher. */
public class KillSelfServiceTest extends AppTest {

    @Test
    public void itRelaunchesThePackageAfterTheDelayAndStops() {
        Intent start = new Intent(app, killSelfService.class)
                .putExtra("Delayed", 3000L)
                .putExtra("PackageName", app.getPackageName());
        ServiceController<killSelfService> service = Robolectric.buildService(killSelfService.class, start).create().startCommand(0, 1);

        // 2900 ms is just short of the delay, so nothing may have started yet. The next 100 ms
        // reaches it.
        runDelayed(2900);
        assertNull("not before the delay", shadowOf(app).peekNextStartedActivity());
        runDelayed(100);
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launched.getComponent().getClassName());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
