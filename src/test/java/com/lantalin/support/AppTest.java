package com.lantalin.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.HttpClient;
import com.lantalin.emma_common.meiqi.MyDaoData;
import com.lantalin.emma_common.xutils.ClickUtil;
import com.lantalin.stub.BackendStandIn;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import android.graphics.Bitmap;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * Base of the screen tests: the backend stand-in on a free local port, a clean store of settings,
 * helpers to launch the screens the app starts, to wait for replies and to reach dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStandIn backend;
    protected Application app;
    private final List<ActivityController<?>> launched = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStandIn().start();
        app = RuntimeEnvironment.getApplication();
        SPUtils.getInstance().clear();
        // each test is a fresh process: the looper clock starts again, so does the click guard
        ReflectionHelpers.setStaticField(ClickUtil.class, "sLastClickTime", 0L);
        // and so do the app's local database and the IM sign-in (process-wide singletons)
        ReflectionHelpers.setField(MyDaoData.getInstance(), "isInited", false);
        MyDaoData.getInstance().init(app);
        V2TIMManager.getInstance().logout(null);
        ReflectionHelpers.<Map<?, ?>>getStaticField(ConversationProvider.class, "KEPT").clear();
    }

    @After
    public void stopBackend() {
        for (ActivityController<?> controller : launched) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        EventBus.clearCaches();
        backend.stop();
    }

    /** Signs the phone's doctor in at the stand-in and stores the session as the login screen does. */
    protected String signedIn(String phone) {
        String token = backend.signIn(phone);
        SPUtils.getInstance().put(Constants.tokenkey, token);
        SPUtils.getInstance().put(Constants.DoctorInfo, backend.doctor(phone).toString());
        return token;
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app, cls));
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        launched.add(controller);
        idle();
        return controller.get();
    }

    /** The activity is covered by another screen and comes back to the front, as when that screen is left. */
    protected void comeBackTo(Activity activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) controller.pause().stop().restart().start().resume();
        }
        idle();
    }

    /** Launches the activity the app started last (through a route or an intent). */
    protected Activity launchNextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertTrue("no activity was started", next != null);
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks like a user: ButterKnife ignores a second click until the looper has run. */
    protected static void click(View view) {
        assertTrue("clickable view", view.performClick());
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock moving on in small steps, until the condition holds (HTTP
     * replies land on it), at most 20 s of real time (a busy 2-core machine is slow).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (System.nanoTime() < end) {
            runDelayed(10);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Runs the main looper until the app has nothing in flight: no call of its HTTP client, no
     * plain worker thread (new Thread(...) names them Thread-N) and no task due on the looper, so
     * what a screen shows then is what it settles on, not a report that a later one replaces.
     */
    protected static void settle() {
        waitFor("the app to settle", () -> {
            OkHttpClient client = ReflectionHelpers.getStaticField(HttpClient.class, "okHttpClient");
            boolean calls = client != null && client.dispatcher().runningCallsCount() > 0;
            boolean workers = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().matches("Thread-\\d+"));
            return !calls && !workers && shadowOf(Looper.getMainLooper()).isIdle();
        });
    }

    /** Waits until the app starts the activity (others started before it are passed over) and gives its intent. */
    protected Intent waitForStart(String className) {
        waitFor(className, () -> {
            Intent next;
            while ((next = shadowOf(app).peekNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(className)) return true;
                shadowOf(app).getNextStartedActivity();
            }
            return false;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /** Lets delayed main-thread work (postDelayed) run. */
    protected static void runDelayed(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Answers the image picker the activity opened last, as if the user picked a picture. */
    protected void pickImage(Activity activity) {
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue("no picker was opened", picker != null);
        File file = new File(app.getCacheDir(), "picked" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
        // a person takes longer than the picker's guard against quick repeats (0.8 s of real time)
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** A view of the shown dialog fragment (NiceDialog etc.) of the activity. */
    protected static View dialogFragmentView(FragmentActivity activity, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View view = ((DialogFragment) fragment).getDialog().findViewById(id);
                if (view != null) return view;
            }
        }
        return null;
    }

    /** A view of the latest plain dialog, or null when none shows. */
    protected static View dialogView(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }
}
