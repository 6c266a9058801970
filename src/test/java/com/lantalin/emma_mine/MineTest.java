package com.lantalin.emma_mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lantalin.stub.MineRoutes;
import com.lantalin.support.AppTest;

import org.robolectric.util.ReflectionHelpers;


/** Base of the tests of the doctor's own pages: the signed-in doctor, the pages' store, routes. */
public abstract class MineTest extends AppTest {
    /** The approved doctor of the seed, 李明 (1001). */
    protected static final String DOCTOR = "13800000001";

    /** Waits until the app navigates to the path and gives the intent. */
    protected Intent waitForRoute(String path) {
        return waitForStart(ARouter.getInstance().destination(path).getName());
    }

    protected JsonObject store() {
        return MineRoutes.store(backend);
    }

    protected JsonArray storeList(String name) {
        return store().getAsJsonArray(name);
    }

    protected JsonObject doctor() {
        return backend.doctor(DOCTOR);
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A person's next tap comes later than the app's guard against quick repeats. */
    protected static void later() {
        runDelayed(1300);
        ReflectionHelpers.setStaticField(com.lantalin.emma_common.xutils.ClickUtil.class, "sLastClickTime", 0L);
    }

    /** Taps a check box (it has no click listener of its own, only its checked-change one). */
    protected static void tick(android.view.View box) {
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        idle();
    }

    protected static void assertShown(String what, android.view.View view) {
        assertTrue(what, view != null && view.isShown());
    }

    protected static int rows(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view at the position, laid out. */
    protected static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
