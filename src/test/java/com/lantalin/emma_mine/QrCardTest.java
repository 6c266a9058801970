package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_mine.myQRcode.myQRcodeActivity;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;

/** The doctor's QR card: drawn from the backend's link, refreshed, shared. */
public class QrCardTest extends MineTest {

    /** Reads the QR code the screen shows. */
    private static String shownCode(myQRcodeActivity screen) throws Exception {
        return decode(((BitmapDrawable) ((ImageView) screen.findViewById(R.id.erweimaImg)).getDrawable()).getBitmap());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private String link() {
        return store().getAsJsonObject("qrLinks").has("1001") ? store().getAsJsonObject("qrLinks").get("1001").getAsString() : null;
    }

    @Test
    public void theCardShowsTheBackendsLinkAsAQrCodeAndShares() throws Exception {
        signedIn(DOCTOR);
        myQRcodeActivity screen = launch(myQRcodeActivity.class);
        assertEquals("李明", text(screen, R.id.erNameTv));
        assertEquals("内分泌科  |  主治医师  |  市第一人民医院", text(screen, R.id.doctor_info_tv));
        waitFor("the code", () -> ((ImageView) screen.findViewById(R.id.erweimaImg)).getDrawable() != null);
        assertEquals(link(), shownCode(screen));
        assertFalse("a doctor's card has no refresh", screen.findViewById(R.id.shuaTv).isShown());

        // what is shared is the card as drawn, code included
        assertEquals(link(), decode(screen.getShareBmp()));
        click(screen.findViewById(R.id.shareBtn));
        assertNotNull("to a WeChat chat", dialogView(R.id.weixniLay));
        assertNotNull("to WeChat moments", dialogView(R.id.weixnpengiLay));
    }

    @Test
    public void aPharmacistRefreshesTheCodeOnceAMinute() throws Exception {
        doctor().addProperty("doctorType", 1);
        signedIn(DOCTOR);
        myQRcodeActivity screen = launch(myQRcodeActivity.class);
        waitFor("the code", () -> ((ImageView) screen.findViewById(R.id.erweimaImg)).getDrawable() != null);
        String first = link();
        assertTrue(screen.findViewById(R.id.shuaTv).isShown());
        assertFalse(screen.findViewById(R.id.shuaTv).isEnabled());
        assertEquals("刷新二维码(59s)", text(screen, R.id.shuaTv));

        // the deadline is wall-clock time: a minute later it has passed
        SPUtils.getInstance().put(Constants.QrCodeUpdateTome, System.currentTimeMillis() - 1);
        runDelayed(1000);
        assertTrue(screen.findViewById(R.id.shuaTv).isEnabled());
        assertEquals("刷新二维码", text(screen, R.id.shuaTv));
        click(screen.findViewById(R.id.shuaTv));
        runDelayed(800);
        waitFor("a new link", () -> !first.equals(link()));
        waitFor("the new code", () -> {
            try {
                return link().equals(shownCode(screen));
            } catch (Exception e) {
                return false;
            }
        });
        assertNotEquals(first, link());
        assertFalse(screen.findViewById(R.id.shuaTv).isEnabled());
    }
}
