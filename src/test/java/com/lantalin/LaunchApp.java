package com.lantalin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lantalin.stub.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host (Robolectric) outside the test suite, with the backend stand-in on a
 * free local port: boots the manifest's Application, launches the manifest's LAUNCHER activity and
 * follows the screens it starts, printing each view tree and writing a screenshot of each.
 * With -Dlaunch.phone=NUMBER it also signs that phone in on the login screen: it accepts the
 * agreement, asks for the SMS code (the stand-in prints it), types it and presses login.
 * Its name matches none of Surefire's default includes, so `mvn test` skips it; run it with:
 * mvn -q test -Dtest=LaunchApp [-Dlaunch.phone=13800000001]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    ShadowLog.stream = System.out; // show android.util.Log output
    BackendStandIn backend = new BackendStandIn().start();
    System.out.println("[launch] backend stand-in at " + System.getProperty("emma.server"));
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("[launch] application " + app.getClass().getName() + " package " + app.getPackageName());

    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
    Activity activity = show(intent);
    String phone = System.getProperty("launch.phone", "");
    for (int i = 0; i < 4; i++) {
      if (!phone.isEmpty() && activity.getClass().getSimpleName().equals("LoginActivity")) {
        signIn((FragmentActivity) activity, backend, phone);
        phone = "";
      }
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next == null) break;
      activity = show(next);
    }

    backend.stop();
  }

  /** Launches the activity of the intent, lets its delayed work run, prints what shows and takes a screenshot. */
  private Activity show(Intent intent) throws Exception {
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    System.out.println("[launch] activity " + cls.getName());
    Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
    settle(1500);
    dump(activity.getWindow().getDecorView(), "  ");

    View decor = activity.getWindow().getDecorView();
    Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bmp));
    File out = new File(System.getProperty("launch.screenshots", "target/screenshots"),
        "launch-" + (++shown) + "-" + cls.getSimpleName() + ".png").getAbsoluteFile();
    out.getParentFile().mkdirs();
    try (FileOutputStream fos = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
    }
    System.out.println("[launch] screenshot " + out + " (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
    return activity;
  }

  private int shown;

  private static void signIn(FragmentActivity login, BackendStandIn backend, String phone) throws Exception {
    Resources res = login.getResources();
    for (Fragment f : login.getSupportFragmentManager().getFragments()) {
      if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
        View agree = ((DialogFragment) f).getDialog().findViewById(id(res, "agree"));
        if (agree != null) agree.performClick();
        settle(100);
      }
    }
    ((EditText) login.findViewById(id(res, "inputPhoneEt"))).setText(phone);
    login.findViewById(id(res, "getCodeTv")).performClick();
    settle(100);
    for (int i = 0; i < 100 && backend.codeFor(phone) == null; i++) settle(20);
    ((EditText) login.findViewById(id(res, "inputCodeEt"))).setText(backend.codeFor(phone));
    login.findViewById(id(res, "cbView")).performClick();
    settle(100);
    login.findViewById(id(res, "loginBtn")).performClick();
    settle(2000);
    System.out.println("[launch] signed in as " + phone);
  }

  private static int id(Resources res, String name) {
    return res.getIdentifier(name, "id", "com.lantalin.emmahealthy.www");
  }

  /** Runs the main looper for a while, in real and in looper time, so replies and delays land. */
  private static void settle(long millis) throws InterruptedException {
    for (long t = 0; t < millis; t += 50) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
  }

  private static void dump(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) return;
    StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (Resources.NotFoundException ignored) {
        // generated id
      }
    }
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      line.append(" \"").append(((TextView) v).getText()).append('"');
    }
    System.out.println(line);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
