/*
 * Checks the doctor's QR card against the store's link for user 1001. The card's image is read
 * back with ZXing, both as shown and as shared, and the share path is recorded through a proxy in
 * place of WeChat's API. Sharing to a chat and then to moments in the same visit must both send
 * the card with a readable code. With doctorType 1, the second test covers the refresh button's
 * countdown, which runs from a wall-clock deadline kept in SPUtils, and a refresh that stores a
 * new link and redraws the code.
 */
package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_mine.myQRcode.myQRcodeActivity;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The doctor's QR card: drawn from the backend's link, refreshed, shared. */
public class QrCardTest extends MineTest {

    /** Reads the QR code the screen shows. */
    private static String shownCode(myQRcodeActivity screen) throws Exception {
        // Fails with a ClassCastException if the image view holds anything but a BitmapDrawable.
        return decode(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.erweimaImg)).getDrawable()).getBitmap());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        // The ARGB pixels feed a luminance source and a hybrid binarizer. MultiFormatReader throws
        // when no code is found, which callers polling in a loop treat as not yet drawn.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private String link() {
        // Returns null while the store has no link for 1001.
        return store().getAsJsonObject("qrLinks").has("1001") ? store().getAsJsonObject("qrLinks").get("1001").getAsString() : null;
    }

    @Test
    public void theCardShowsTheBackendsLinkAsAQrCodeAndShares() throws Exception {
        signedIn(DOCTOR);
        myQRcodeActivity screen = launch(myQRcodeActivity.class);
        assertEquals("李明", text(screen, R.id.erNameTv));
        // The info line joins clinic, title and hospital with spaced bars.
        assertEquals("内分泌科  |  主治医师  |  市第一人民医院", text(screen, R.id.doctor_info_tv));
        waitFor("the code", () -> ((ImageView) screen.findViewById(R.id.erweimaImg)).getDrawable() != null);
        assertEquals(link(), shownCode(screen));
        assertFalse("a doctor's card has no refresh", screen.findViewById(R.id.shuaTv).isShown());

        // what is shared is the card as drawn, code included
        assertEquals(link(), decode(screen.getShareBmp()));
        // to a chat, then to moments in the same visit: both reach WeChat's API with the card image
        // (the API is recorded: this host's PNG encoder leaves the thumbnail over the SDK's limit)
        List<SendMessageToWX.Req> sent = new CopyOnWriteArrayList<>();
        // Replaces the screen's api field with a proxy that records each sendReq. Methods
        // returning boolean answer true, and all others return null.
        ReflectionHelpers.setField(screen, "api", Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        click(screen.findViewById(R.id.shareBtn));
        click(dialogView(R.id.weixniLay));
        waitFor("the chat share", () -> sent.size() == 1);
        // the first share freed only its own copy: the next share draws the card into a live bitmap
        assertFalse(screen.getShareBmp().isRecycled());
        click(screen.findViewById(R.id.shareBtn));
        click(dialogView(R.id.weixnpengiLay));
        waitFor("the moments share", () -> sent.size() == 2);
        for (int scene = 0; scene < 2; scene++) {
            // The sends are in tap order, so scene 0 is the chat and scene 1 is moments. Each sent
            // image must decode to the current link.
            assertEquals(scene, sent.get(scene).scene);
            assertEquals(link(), decode(BitmapFactory.decodeByteArray(((WXImageObject) sent.get(scene).message.mediaObject).imageData,
                    0, ((WXImageObject) sent.get(scene).message.mediaObject).imageData.length)));
        }
    }

    @Test
    public void aPharmacistRefreshesTheCodeOnceAMinute() throws Exception {
        // doctorType 1 is written to the backend record before sign-in, so the signed-in profile
        // carries it.
        doctor().addProperty("doctorType", 1);
        signedIn(DOCTOR);
        myQRcodeActivity screen = launch(myQRcodeActivity.class);
        waitFor("the code", () -> ((ImageView) screen.findViewById(R.id.erweimaImg)).getDrawable() != null);
        String first = link();
        assertTrue(screen.findViewById(R.id.shuaTv).isShown());
        assertFalse(screen.findViewById(R.id.shuaTv).isEnabled());
        // Right after the code loads, the button is disabled and counts down from 59 seconds.
        assertEquals("刷新二维码(59s)", text(screen, R.id.shuaTv));

        // the deadline is wall-clock time: a minute later it has passed
        SPUtils.getInstance().put(Constants.QrCodeUpdateTome, System.currentTimeMillis() - 1);
        runDelayed(1000);
        assertTrue(screen.findViewById(R.id.shuaTv).isEnabled());
        assertEquals("刷新二维码", text(screen, R.id.shuaTv));
        click(screen.findViewById(R.id.shuaTv));
        runDelayed(800);
        waitFor("a new link", () -> !first.equals(link()));
        // Decoding can throw while the old or a half-drawn image is shown, so an exception counts
        // as not yet updated.
        waitFor("the new code", () -> {
            try {
                return link().equals(shownCode(screen));
            } catch (Exception e) {
                return false;
            }
        });
        assertNotEquals(first, link());
        // After a refresh the button is disabled again for the next countdown.
        assertFalse(screen.findViewById(R.id.shuaTv).isEnabled());
    }
}
