/*
 * Covers the refund flow against the backend for the signed-in doctor. The applyFor helper opens a
 * completed order's detail and then its refund form, and waits until the form's reason choices
 * have loaded. The choose helper picks an entry from the list dialog a form field opens, and
 * openRefundRow opens a row of the refunds tab. One test applies with choices, text and a picked
 * image, checks the stored refund, then reopens it and withdraws it. Another sends an existing
 * refund's goods back with a courier and waybill, and reopens it once the backend review is done.
 * The last checks the form's amount limit and required choice.
 */
package com.lantalin.emma_mine.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantalin.emma_mine.R;
import com.lantalin.emma_mine.ShopTest;
import com.lantalin.emma_mine.order.jiaoyi.JiaoYiOkActivity;
import com.lantalin.emma_mine.order.jiaoyi.OrderRefundActivity;
import com.lantalin.emma_mine.order.jiaoyi.RefundFinshActivity;
import com.lantalin.emma_mine.order.jiaoyi.RefundProgressActivity;
import com.lantalin.stub.ShopRoutes;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Refunds: applying with a reason and images, the progress, withdrawing, the goods sent back, the end. */
public class RefundTest extends ShopTest {
    /**
     * This is the completed order that MyOrdersTest opens from search, so its detail shows the
     * refund button.
     */
    private static final String DONE_ORDER = "202611200027";

    private OrderRefundActivity applyFor(String orderId) {
        JiaoYiOkActivity detail = launch(JiaoYiOkActivity.class, new Intent(app, JiaoYiOkActivity.class).putExtra("orderId", orderId));
        // The refund button appears only after the order reply, so tapping it sooner would hit a
        // hidden view.
        waitFor("the order", () -> detail.findViewById(R.id.apply_refund_btn).getVisibility() == View.VISIBLE);
        tap(detail.findViewById(R.id.apply_refund_btn));
        OrderRefundActivity apply = (OrderRefundActivity) launch(OrderRefundActivity.class, waitForStart(OrderRefundActivity.class.getName()));
        // The reason list is a private field read by reflection, and choose needs it filled, or
        // the dialog would have no rows to click.
        waitFor("the choices", () -> !((List<?>) ReflectionHelpers.getField(apply, "reasonList")).isEmpty());
        return apply;
    }

    /**
     * Clicking the field opens a dialog listing the choices in guanRecyView, and position is the
     * zero-based row in that list.
     */
    private static void choose(View field, int position) {
        click(field);
        click(row((RecyclerView) shownDialogView(R.id.guanRecyView), position));
    }

    /** The order's row in the refunds tab of my orders, opened. */
    private void openRefundRow(int position) {
        // A fresh MyOrderActivity is launched on each call, so the list reflects refund changes
        // made since the last launch; tab 4 holds the refunds.
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView refunds = orders.datas.get(4).getView().findViewById(R.id.all0Recy);
        // The list is awaited until it has more rows than position, so the row to tap exists.
        waitFor("the refunds", () -> refunds.getAdapter().getItemCount() > position);
        tap(row(refunds, position));
    }

    @Test
    public void aRefundIsAppliedWithAnImageFollowedAndWithdrawn() {
        signedIn(PHONE);
        // The permissions are granted up front so that tapping the add cell opens the picker
        // instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OrderRefundActivity apply = applyFor(DONE_ORDER);
        View screen = apply.getWindow().getDecorView();
        // Row 1 of each of the three dialogs is chosen, and the labels checked below are what
        // those rows set.
        choose(screen.findViewById(R.id.apply_type_lay), 1);
        choose(screen.findViewById(R.id.shouhuo_status_lay), 1);
        choose(screen.findViewById(R.id.refund_cause_lay), 1);
        assertEquals("退货退款", text(screen, R.id.apply_type_text));
        assertEquals("商品破损", text(screen, R.id.refund_cause_text));
        // The amount is prefilled as 79.8, which is the 85.8 paid less the 6.0 delivery fee shown
        // on the order's detail.
        assertEquals("79.8", text(screen, R.id.refund_money_edit));
        ((EditText) screen.findViewById(R.id.refund_cause_edit)).setText("外包装压坏了");
        RecyclerView images = screen.findViewById(R.id.pianRecyView);
        // The only row at first is the add cell, and pickImage answers the picker that this tap
        // opens.
        tap(row(images, 0).findViewById(R.id.addimg));
        pickImage(apply);
        // Once the picked image is added, the grid goes from one item to two.
        waitFor("the picture", () -> images.getAdapter().getItemCount() == 2);

        click(screen.findViewById(R.id.submit_btn));
        // Submitting sets the order's refundStatus to 1 at the backend once the reply arrives.
        waitFor("the refund", () -> order(DONE_ORDER).get("refundStatus").getAsInt() == 1);
        // The new refund is the third entry, index 2, after the two already held; that is why the
        // count returns to 2 after it is withdrawn.
        JsonObject refund = shop().getAsJsonArray("refunds").get(2).getAsJsonObject();
        assertEquals("1", refund.get("applyType").getAsString());
        assertEquals("商品破损", refund.get("applyReasonText").getAsString());
        assertEquals("外包装压坏了", refund.get("applyInfo").getAsString());
        assertEquals("79.8", refund.get("refundPrice").getAsString());
        // The form uploads the picture, and imgUrl names a file the backend stored with some
        // content.
        assertTrue(backend.storedFile(refund.get("imgUrl").getAsString()).length > 0);
        waitFor("the form closes", apply::isFinishing);

        // The new refund shows as the second row, index 1, of the refunds tab, and it opens the
        // progress screen.
        openRefundRow(1);
        RefundProgressActivity progress = (RefundProgressActivity) launch(RefundProgressActivity.class,
                waitForStart(RefundProgressActivity.class.getName()));
        View shown = progress.getWindow().getDecorView();
        waitFor("the refund", () -> "￥79.8".equals(text(shown, R.id.refund_money_text)));
        assertEquals("退货退款", text(shown, R.id.after_sale_type));
        assertEquals("商品破损", text(shown, R.id.refund_cause_text));
        click(shown.findViewById(R.id.cancel_refund_btn));
        waitFor("withdrawn", progress::isFinishing);
        // Withdrawing clears refundStatus back to 0 and allows the order to be refunded again.
        assertEquals(0, order(DONE_ORDER).get("refundStatus").getAsInt());
        assertTrue(order(DONE_ORDER).get("refundCan").getAsBoolean());
        assertEquals(2, shop().getAsJsonArray("refunds").size());
    }

    @Test
    public void theGoodsGoBackWithAWaybillAndTheRefundFinishes() {
        signedIn(PHONE);
        // Row 0 is a refund already held whose goods are to be returned, so the progress screen
        // offers the waybill entry.
        openRefundRow(0);
        RefundProgressActivity progress = (RefundProgressActivity) launch(RefundProgressActivity.class,
                waitForStart(RefundProgressActivity.class.getName()));
        View shown = progress.getWindow().getDecorView();
        waitFor("the return", () -> shown.findViewById(R.id.refund_wl_num_lay).getVisibility() == View.VISIBLE);
        // The courier list must be loaded before the dialog opens, or name_text would have nothing
        // to pick.
        waitFor("the couriers", () -> !((List<?>) ReflectionHelpers.getField(progress, "bottomDatas")).isEmpty());
        // Entering the waybill goes through one dialog: pick a courier, confirm it with tx_finish,
        // type the number, then save.
        click(shown.findViewById(R.id.refund_wl_num_lay));
        click(shownDialogView(R.id.name_text));
        click(shownDialogView(R.id.tx_finish));
        ((EditText) shownDialogView(R.id.num_edit)).setText("SF1234567890123");
        click(shownDialogView(R.id.saveTv));
        // The entry layout hides only after the save succeeds.
        waitFor("the waybill", () -> shown.findViewById(R.id.refund_wl_num_lay).getVisibility() == View.GONE);
        JsonObject refund = shop().getAsJsonArray("refunds").get(0).getAsJsonObject();
        assertEquals("顺丰速运", refund.get("deliveryName").getAsString());
        assertEquals("SF1234567890123", refund.get("deliveryCode").getAsString());
        // Saving the waybill moves the refund to status 3, and the withdraw button is gone from
        // then on.
        assertEquals(3, refund.get("refundStatus").getAsInt());
        assertEquals(View.GONE, shown.findViewById(R.id.cancel_refund_btn).getVisibility());

        // the shop checks the goods and pays back
        ShopRoutes.reviewRefund(backend, "RF0092", 5);
        // After the review, the same row opens RefundFinshActivity rather than the progress
        // screen.
        openRefundRow(0);
        RefundFinshActivity finished = (RefundFinshActivity) launch(RefundFinshActivity.class,
                waitForStart(RefundFinshActivity.class.getName()));
        View end = finished.getWindow().getDecorView();
        waitFor("the refund", () -> "￥39.9".equals(text(end, R.id.refund_money_text)));
        assertEquals("已退款", text(end, R.id.titleView));
        assertEquals("商品与描述不符", text(end, R.id.refund_cause_text));
    }

    @Test
    public void theFormNeedsItsChoicesAndCutsTheAmountToWhatWasPaid() {
        signedIn(PHONE);
        OrderRefundActivity apply = applyFor(DONE_ORDER);
        EditText amount = apply.findViewById(R.id.refund_money_edit);
        // An amount above the 79.8 refundable is cut back to 79.8 as it is typed.
        amount.setText("100");
        assertEquals("79.8", amount.getText().toString());
        // a lone decimal point, as ".5" begins, is kept as typed
        amount.setText(".");
        assertEquals(".", amount.getText().toString());
        // With no apply type chosen, submitting only shows a toast, and the order's refundStatus
        // stays 0.
        click(apply.findViewById(R.id.submit_btn));
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order(DONE_ORDER).get("refundStatus").getAsInt());
    }
}
