package com.lantalin.emma_main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lantalin.support.AppTest;



/** Base of the main screen's tests: a doctor signs in and reaches the main screen. */
public abstract class MainScreenTest extends AppTest {

    /**
     * The phone's doctor is signed in and the app starts: the start screen opens the main screen.
     * Its version check finds a newer release (seed.json) and opens the update screen, which is
     * left aside here.
     */
    protected MainActivity openMain(String phone) {
        signedIn(phone);
        launch(SplashActivity.class);
        MainActivity main = (MainActivity) launch(MainActivity.class, waitForStart(MainActivity.class.getName()));
        waitForStart(UpdateVersonActivity.class.getName());
        return main;
    }

    /** Lets the looper run and checks that, of what the app started so far, none is the class. */
    protected void assertNotStarted(String className) {
        idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(className + " was started", next.getComponent() != null
                    && next.getComponent().getClassName().equals(className));
        }
    }

    /** The page of the main screen's pager, by its class. */
    protected static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) return cls.cast(fragment);
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    protected static View view(Fragment page, int id) {
        View view = page.getView().findViewById(id);
        assertTrue("view in " + page.getClass().getSimpleName(), view != null);
        return view;
    }

    /** Runs the action and gives the intent the app started through the route. */
    protected Intent routeOpened(String path, Runnable action) {
        action.run();
        return waitForStart(ARouter.getInstance().destination(path).getName());
    }
}
