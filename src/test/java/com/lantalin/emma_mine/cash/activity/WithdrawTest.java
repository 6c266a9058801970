/*
 * Checks withdrawing earnings: the amount rules in the edit box, the pay-password dialog, the lock
 * after repeated wrong passwords, and lifting that lock by a reset or by waiting. open launches
 * the screen with the balances as extras, where tixianMy is the amount available. withdraw taps
 * the button and enterPassword fills the dialog, after which the backend's doctorCash record and
 * cash details show the outcome. The lock time is kept in local preferences under PayPassErrTime,
 * so the tests read it or backdate it there.
 */
package com.lantalin.emma_mine.cash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.view.logincodeview.PayPass2Code;
import com.lantalin.emma_common.view.logincodeview.PayPassCode;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;
import com.lantalin.emma_mine.paypass.AuthUserCodeActivity;
import com.lantalin.emma_mine.paypass.SetPayPassActivity;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;

/** Withdrawing earnings to WeChat with the pay password, its lock, and the amount's limits. */
public class WithdrawTest extends ShopTest {

    /**
     * tixianMy sets what may be withdrawn, while the other balances stay fixed.
     */
    private WithdrawActivity open(String available) {
        return launch(WithdrawActivity.class, new Intent(app, WithdrawActivity.class)
                .putExtra("sumMy", "865.5").putExtra("waitMy", "365.5").putExtra("tixianMy", available)
                .putExtra("tixianSuccessMy", "500").putExtra("noTixianMy", "45"));
    }

    private JsonObject account() {
        // Returns the backend's cash account for doctor 1001.
        return backend.seed.getAsJsonObject("doctorCash").getAsJsonObject("1001");
    }

    /** Asks to withdraw and types the password into the dialog that opens. */
    private static void withdraw(WithdrawActivity screen, String password) {
        click(screen.findViewById(R.id.tixianBtn));
        enterPassword(password);
    }

    private static void enterPassword(String password) {
        ((PayPassCode) shownDialogView(R.id.payPassView)).et_code.setText(password);
        // Idling lets the dialog finish handling the full code before the test checks anything.
        idle();
    }

    @Test
    public void anAllowedAmountIsWithdrawnWithThePayPassword() {
        backend.doctor(PHONE).addProperty("payPassword", "246810");
        signedIn(PHONE);
        WithdrawActivity screen = open("300.25");
        // The available amount is shown with a trailing comma.
        assertEquals("300.25,", text(screen.getWindow().getDecorView(), R.id.tixinMoney));
        ((EditText) screen.findViewById(R.id.cash_money_edit)).setText("100");
        withdraw(screen, "246810");
        launch(WithdrawWaitActivity.class, waitForStart(WithdrawWaitActivity.class.getName()));
        assertTrue(screen.isFinishing());
        // 300.25 available less the 100 withdrawn leaves 200.25.
        assertEquals(200.25, account().get("availableCommission").getAsDouble(), 0.001);
        assertEquals(160.0, account().get("processingCash").getAsDouble(), 0.001);
        // The new withdrawal is expected as the fourth cash detail, with type 2 and the typed
        // amount.
        JsonObject row = shop().getAsJsonArray("cashDetails").get(3).getAsJsonObject();
        assertEquals(2, row.get("cashType").getAsInt());
        assertEquals("100", row.get("cash").getAsString());
    }

    @Test
    public void wrongPasswordsLockWithdrawingUntilANewOneIsSet() {
        backend.doctor(PHONE).addProperty("payPassword", "246810");
        signedIn(PHONE);
        WithdrawActivity screen = open("300.25");
        ((EditText) screen.findViewById(R.id.cash_money_edit)).setText("50");
        withdraw(screen, "111111");
        // The first wrong try plus four more in the loop makes five wrong passwords. Each is
        // answered by an error toast and the dialog opening again.
        for (int i = 2; i <= 5; i++) {
            waitForToast("提现密码错误");
            waitFor("the dialog again", () -> shownDialogView(R.id.payPassView) != null);
            enterPassword("11111" + i);
        }
        waitFor("the fifth answer", () -> shownDialogView(R.id.payPassView) != null);
        // the sixth try is refused on the phone, even with the right password
        enterPassword("246810");
        // The lock message shows instead, a lock time is stored, and the balance stays at 300.25.
        assertEquals("提现密码输入错误过多账户已被锁定，请点击忘记密码进行找回或10分钟后再重试",
                text(shownDialogView(R.id.content_text), R.id.content_text));
        assertNotEquals(0L, SPUtils.getInstance().getLong(Constants.PayPassErrTime, 0L));
        assertEquals(300.25, account().get("availableCommission").getAsDouble(), 0.001);

        // 忘记密码: an SMS check and a new password lift the lock
        click(shownDialogView(R.id.cancle_btn));
        AuthUserCodeActivity check = (AuthUserCodeActivity) launch(AuthUserCodeActivity.class,
                waitForStart(AuthUserCodeActivity.class.getName()));
        // The SMS code is taken from the backend once it has been issued for the phone.
        click(check.findViewById(R.id.getCodeBtn));
        waitFor("the SMS code", () -> backend.codeFor(PHONE) != null);
        ((EditText) check.findViewById(R.id.codeEdit)).setText(backend.codeFor(PHONE));
        click(check.findViewById(R.id.submitBtn));
        SetPayPassActivity set = (SetPayPassActivity) launch(SetPayPassActivity.class, waitForStart(SetPayPassActivity.class.getName()));
        PayPass2Code cells = set.findViewById(R.id.paypass);
        cells.et_code.setText("975310");
        // The same new password goes in twice before the screen finishes.
        cells.et_code.setText("975310");
        waitFor("the new password", () -> set.isFinishing());

        withdraw(screen, "975310");
        waitForStart(WithdrawWaitActivity.class.getName());
        // The new password withdraws 50 on the original screen, leaving 300.25 - 50 = 250.25, so
        // the lock is gone.
        assertEquals(250.25, account().get("availableCommission").getAsDouble(), 0.001);
    }

    @Test
    public void theLockEndsAfterTenMinutes() {
        backend.doctor(PHONE).addProperty("payPassword", "246810");
        signedIn(PHONE);
        WithdrawActivity screen = open("300.25");
        ((EditText) screen.findViewById(R.id.cash_money_edit)).setText("50");
        withdraw(screen, "111111");
        // Here the loop runs to 6, making six wrong passwords in all, and the last one meets the
        // lock dialog.
        for (int i = 2; i <= 6; i++) {
            waitForToast("提现密码错误");
            waitFor("the dialog again", () -> shownDialogView(R.id.payPassView) != null);
            enterPassword("11111" + i);
        }
        // ten minutes later the right password goes through on the same screen
        SPUtils.getInstance().put(Constants.PayPassErrTime, System.currentTimeMillis() - 10 * 60 * 1000L - 1);
        // With the lock time backdated by ten minutes and one millisecond, the lock dialog is
        // closed and the right password withdraws.
        click(shownDialogView(R.id.confirm_btn));
        withdraw(screen, "246810");
        waitForStart(WithdrawWaitActivity.class.getName());
    }

    @Test
    public void theAmountIsKeptWithinWhatMayBeWithdrawn() {
        signedIn(PHONE);
        WithdrawActivity screen = open("300.25");
        EditText amount = screen.findViewById(R.id.cash_money_edit);
        amount.setText("600");
        // 600 is more than the 300.25 available, so it is cut down to that amount.
        assertEquals("300.25", amount.getText().toString());
        amount.setText("12.345");
        // Digits past two decimals are dropped, so 12.345 becomes 12.34.
        assertEquals("12.34", amount.getText().toString());
        amount.setText("0.5");
        // An amount under 1, such as 0.5, is raised to 1.
        assertEquals("1", amount.getText().toString());

        // at most 500 a time, whatever is available
        WithdrawActivity rich = open("800");
        // The withdraw-all button fills in 500 even though 800 is available.
        click(rich.findViewById(R.id.allWithBtn));
        assertEquals("500", ((EditText) rich.findViewById(R.id.cash_money_edit)).getText().toString());
    }
}
