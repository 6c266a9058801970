/*
 * Drives the login module end to end against the test backend. A WeChat reply injected into
 * WXEntryActivity either signs in a bound account or sends a new one to phone binding. A code sent
 * to a new phone changes the signed-in doctor's number, and the links in the agreement text open
 * the agreement web page. State is shared through SPUtils preferences and the backend fake, so the
 * first test clears the preferences between its two halves.
 */
package com.lantalin.emma_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.emma_common.http.retrofit.GetInfo;
import com.lantalin.emmahealthy.www.wxapi.WXEntryActivity;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/** WeChat sign-in and phone binding, phone change, and the agreement pages. */
public class AccountTest extends AppTest {

    /** WeChat hands its sign-in reply to the app's WXEntryActivity. */
    private void weChatReplies(String code) {
        // errCode 0 marks the reply as a success. The two code strings used below lead to a bound
        // and to an unbound account respectively.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        launch(WXEntryActivity.class).onResp(resp);
        idle();
    }

    private LoginActivity openLogin() {
        // The agreement dialog opens together with the login screen, so it is accepted first and
        // later clicks reach the screen itself.
        LoginActivity login = launch(LoginActivity.class);
        click(dialogFragmentView(login, R.id.agree));
        return login;
    }

    @Test
    public void weChatSignsInABoundAccountAndBindsAPhoneForANewOne() {
        // settings left a binding behind; the agreement is accepted in the prompt, not by the box
        SPUtils.getInstance().put("yangstyle", "bind");
        LoginActivity login = openLogin();
        // With the box unticked, tapping the WeChat row brings up a prompt, and its ok button goes
        // on to the sign-in.
        click(login.findViewById(R.id.wecatLayout));
        click(dialogView(R.id.okTv));
        weChatReplies("bound-1001");
        waitFor("the token", () -> GetInfo.isLogin());
        // The signed-in doctor id matches the number carried in the reply code.
        assertEquals("1001", GetInfo.getDoctorId());

        // Clearing the preferences drops both the binding flag and the session, so the second
        // sign-in starts like a first run and the agreement dialog shows again.
        SPUtils.getInstance().clear();
        openLogin();
        weChatReplies("new-7");
        // A new account is not signed in. Instead the binding screen is started, and its intent
        // carries the WeChat id built from the code with a wx_ prefix.
        waitFor("phone binding", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals("wx_new-7", bind.getStringExtra("weixinId"));
        // The recorded intent is launched here by hand, because Robolectric only records started
        // activities and does not run them.
        BingPhoneActivity binding = (BingPhoneActivity) launch(BingPhoneActivity.class, bind);
        ((EditText) binding.findViewById(R.id.inputPhoneEt)).setText("13800000009");
        click(binding.findViewById(R.id.getCodeTv));
        waitFor("the SMS code", () -> backend.codeFor("13800000009") != null);
        ((EditText) binding.findViewById(R.id.inputCodeEt)).setText(backend.codeFor("13800000009"));
        click(binding.findViewById(R.id.nextTv));
        waitFor("the token", () -> GetInfo.isLogin());
        // Binding stores the WeChat id on the backend record of the phone that was verified.
        assertEquals("wx_new-7", backend.doctor("13800000009").get("weixinId").getAsString());
    }

    @Test
    public void aCodeSentToTheNewPhoneChangesIt() {
        signedIn("13800000001");
        // The doctor profile is put into preferences so the change screen can read the current
        // doctor from there.
        SPUtils.getInstance().put(Constants.DoctorInfo, backend.doctor("13800000001").toString());
        // The code is requested straight from the backend, so the flow starts at the code-entry
        // screen.
        backend.requestCode("13800000011");
        InputCodeActivity screen = launch(InputCodeActivity.class,
                new Intent(app, InputCodeActivity.class).putExtra("phone", "13800000011"));
        // The number is shown masked, keeping the first three and the last four digits.
        assertEquals("验证码已发送至138****0011", ((TextView) screen.findViewById(R.id.faphoneTv)).getText().toString());
        EditText cells = screen.findViewById(R.id.et_code);
        // Typing every digit into the code field is enough to submit, with no button press, and
        // the screen finishes once the change is done.
        cells.setText(backend.codeFor("13800000011"));
        waitFor("the change", () -> screen.isFinishing());

        // The same doctor id now sits under the new phone, and the profile kept in preferences
        // carries the new number.
        assertEquals("1001", backend.doctor("13800000011").get("doctorId").getAsString());
        assertEquals("13800000011", JsonParser.parseString(SPUtils.getInstance().getString(Constants.DoctorInfo))
                .getAsJsonObject().get("phone").getAsString());
    }

    @Test
    public void agreementLinksOpenTheAgreementPage() {
        LoginActivity login = openLogin();
        TextView links = login.findViewById(R.id.xieyiTv);
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.getText().length(), ClickableSpan.class);
        // The second clickable span of the agreement text is the privacy link.
        spans[1].onClick(links);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals("隐私协议", page.getStringExtra("title"));

        WebAgrenmenstActivity screen = (WebAgrenmenstActivity) launch(WebAgrenmenstActivity.class, page);
        assertEquals("隐私协议", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
        String loaded = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page must load from the server named by the emma.server system property.
        assertTrue(loaded, loaded.startsWith(System.getProperty("emma.server")) && loaded.endsWith("/privacyPolicy.html"));

        // With no title extra, wnum 1 selects the user agreement, so the screen can pick its page
        // either from a title or from a number.
        WebAgrenmenstActivity byNumber = launch(WebAgrenmenstActivity.class,
                new Intent(app, WebAgrenmenstActivity.class).putExtra("wnum", 1));
        assertEquals("用户协议", ((TextView) byNumber.findViewById(R.id.titleTv)).getText().toString());
    }
}
