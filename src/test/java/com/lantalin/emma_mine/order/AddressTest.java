/*
 * Works with delivery addresses through AdressListManagerActivity and AdressActivity against the
 * shop seed, where the signed-in doctor starts with one address. Each screen started along the way
 * is launched by hand, and every outcome is checked in the backend's addresses array. The tests
 * cover adding a new default address and picking it for OkOrderActivity, deleting after a confirm
 * dialog, the region picker's wheels, and the name and phone checks that block a save.
 */
package com.lantalin.emma_mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Delivery addresses: added, edited, made the default, deleted, and picked for an order. */
public class AddressTest extends ShopTest {

    private JsonArray addresses() {
        // The array is read afresh on each call, so a waitFor on it sees the backend's changes.
        return shop().getAsJsonArray("addresses");
    }

    private AdressListManagerActivity openList(Intent intent) {
        AdressListManagerActivity list = (AdressListManagerActivity) launch(AdressListManagerActivity.class, intent);
        // Waits until the row count matches the backend's count, which marks the list as loaded.
        waitFor("the addresses", () -> ((RecyclerView) list.findViewById(R.id.adressRec)).getAdapter().getItemCount() == addresses().size());
        return list;
    }

    private AdressActivity editRow(AdressListManagerActivity list, int position) {
        click(row(list.findViewById(R.id.adressRec), position).findViewById(R.id.editImg));
        // The edit icon starts AdressActivity, and launchNextStarted runs that started intent.
        return (AdressActivity) launchNextStarted();
    }

    @Test
    public void anAddressIsAddedAsTheDefaultEditedAndPickedForAnOrder() {
        signedIn(PHONE);
        OkOrderActivity confirm = launch(OkOrderActivity.class, new Intent(app, OkOrderActivity.class).putExtra("productId", "301"));
        waitFor("the default address", () -> confirm.findViewById(R.id.adressshowLay).getVisibility() == View.VISIBLE);
        click(confirm.findViewById(R.id.adressshowLay));
        ShadowActivity.IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        AdressListManagerActivity list = openList(pick.intent);
        // When the list is opened for a result, it titles itself 选择地址.
        assertEquals("选择地址", text(list.getWindow().getDecorView(), R.id.titleView));

        tap(list.findViewById(R.id.addAdressLay));
        AdressActivity add = (AdressActivity) launchNextStarted();
        ((EditText) add.findViewById(R.id.nameEt)).setText("王芳");
        ((EditText) add.findViewById(R.id.phonrEt)).setText("13900000002");
        click(add.findViewById(R.id.adressLay));
        // Finishing the region picker without moving it keeps the wheels' first values.
        click(shownDialogView(R.id.tx_finish));
        assertEquals("北京市-北京市-东城区", text(add.getWindow().getDecorView(), R.id.adressEt));
        ((EditText) add.findViewById(R.id.dizhiEt)).setText("东直门南大街1号");
        // Checks the default box, so saving makes the new address the default and clears the old
        // address's flag.
        add.findViewById(R.id.cbbox).performClick();
        tap(add.findViewById(R.id.baocunTv));
        waitFor("the new address", () -> addresses().size() == 2);
        JsonObject added = addresses().get(1).getAsJsonObject();
        assertEquals(1, added.get("defaultFlag").getAsInt());
        assertEquals(0, addresses().get(0).getAsJsonObject().get("defaultFlag").getAsInt());
        waitFor("the form closes", add::isFinishing);

        AdressListManagerActivity again = openList(pick.intent);
        // The new default is listed first, so the old address moves to row 1.
        View first = row(again.findViewById(R.id.adressRec), 0);
        assertEquals("王芳", text(first, R.id.NameTv));
        assertShows(first.findViewById(R.id.morenTv));
        AdressActivity edit = editRow(again, 1);
        assertEquals("编辑收货地址", text(edit.getWindow().getDecorView(), R.id.titleView));
        assertEquals(false, ((CheckBox) edit.findViewById(R.id.cbbox)).isChecked());
        ((EditText) edit.findViewById(R.id.dizhiEt)).setText("张江路200号");
        tap(edit.findViewById(R.id.baocunTv));
        // Row 1 on screen is index 0 in the backend array, because the list order differs from the
        // stored order.
        waitFor("the change", () -> "张江路200号".equals(addresses().get(0).getAsJsonObject().get("detail").getAsString()));

        // the row picked goes back to the order
        tap(row(again.findViewById(R.id.adressRec), 0));
        // Tapping a row in pick mode sets result code 77 along with the address. The test forwards
        // both to the confirm screen, as a return would.
        assertEquals(77, shadowOf(again).getResultCode());
        shadowOf(confirm).receiveResult(pick.intent, 77, shadowOf(again).getResultIntent());
        assertEquals("王芳", text(confirm.getWindow().getDecorView(), R.id.nameTv));
        // The confirm screen joins the region and the detail with no separator.
        assertEquals("北京市-北京市-东城区东直门南大街1号", text(confirm.getWindow().getDecorView(), R.id.adresstv));
    }

    @Test
    public void anAddressIsDeletedOnceConfirmed() {
        signedIn(PHONE);
        AdressListManagerActivity list = openList(new Intent(app, AdressListManagerActivity.class));
        AdressActivity edit = editRow(list, 0);
        // tv_right on the edit form deletes, but only after the confirm dialog.
        tap(edit.findViewById(R.id.tv_right));
        assertNotNull(shownDialogView(R.id.querenTv));
        click(shownDialogView(R.id.querenTv));
        waitFor("the delete", () -> addresses().size() == 0);
        waitFor("the form closes", edit::isFinishing);
        // back on the list, the deleted address shows no more
        comeBackTo(list);
        // Counts the rows actually laid out after the list comes back, not the adapter's item
        // count.
        assertEquals("rows shown", 0, ((RecyclerView) list.findViewById(R.id.adressRec)).getChildCount());
    }

    /** Drags the wheel by dy px and lets go once it has stopped, so it settles where it is. */
    private static void drag(View wheel, float dy) {
        // Presses at y 500, moves by dy at 50 ms, holds still until 1000 ms, then lifts at 1010
        // ms. Holding still first means the lift carries no speed and the wheel stays where it was
        // dragged. runDelayed(1000) then lets the wheel settle.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 500 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1010, MotionEvent.ACTION_UP, 10, 500 + dy, 0));
        runDelayed(1000);
    }

    @Test
    public void theCitiesAndDistrictsFollowTheProvincePicked() {
        signedIn(PHONE);
        AdressActivity add = launch(AdressActivity.class, new Intent(app, AdressActivity.class).putExtra("adresstype", 0));
        click(add.findViewById(R.id.adressLay));
        View province = shownDialogView(R.id.loop_year);
        // the form asks the picker to pass over the wheel's first report
        drag(province, 100000);
        drag(province, -100000);
        click(shownDialogView(R.id.tx_finish));
        assertEquals("湖北省-武汉市-江岸区", text(add.getWindow().getDecorView(), R.id.adressEt));
    }

    @Test
    public void anAddressNeedsANameAndAPhoneNumber() {
        signedIn(PHONE);
        AdressActivity add = launch(AdressActivity.class, new Intent(app, AdressActivity.class).putExtra("adresstype", 0));
        tap(add.findViewById(R.id.baocunTv));
        // A save with an empty form is refused first for the name.
        waitForToast("请输入姓名");
        ((EditText) add.findViewById(R.id.nameEt)).setText("王芳");
        ((EditText) add.findViewById(R.id.phonrEt)).setText("1390000");
        click(add.findViewById(R.id.adressLay));
        click(shownDialogView(R.id.tx_finish));
        ((EditText) add.findViewById(R.id.dizhiEt)).setText("东直门南大街1号");
        tap(add.findViewById(R.id.baocunTv));
        waitForToast("手机号格式不正确");
        assertEquals(1, addresses().size());
    }
}
