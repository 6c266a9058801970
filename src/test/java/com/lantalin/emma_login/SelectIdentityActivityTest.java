/*
 * Checks that logging out from identity selection empties the stored token and doctor profile,
 * makes the backend reject the old token and opens the login screen.
 */
package com.lantalin.emma_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.lantalin.emma_common.http.retrofit.Constants;
import com.lantalin.support.AppTest;
import com.luck.picture.lib.tools.SPUtils;

import org.junit.Test;

public class SelectIdentityActivityTest extends AppTest {

    @Test
    public void logOutClearsTheSessionAndShowsLogin() {
        // The token is kept so the test can check afterwards that the server no longer accepts it.
        String token = signedIn("13800000003");
        SelectIdentityActivity screen = launch(SelectIdentityActivity.class);
        click(screen.findViewById(R.id.logoutBtn));
        waitFor("the session to end", () -> SPUtils.getInstance().getString(Constants.tokenkey, "").isEmpty());

        assertEquals("", SPUtils.getInstance().getString(Constants.DoctorInfo, ""));
        assertFalse(backend.tokenValid(token));
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
