/*
 * Walks the change-phone screen through its steps on a single input and button. A tap with an
 * empty field is refused with a prompt. After that, the password goes to /confirmPassword, the new
 * number to /changeBindPhoneNo and the code to /confirmChange. Each wait polls the tips text,
 * which shows the step the screen is on, and the screen finishes once the change is confirmed.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Changing the phone: password check first, then the new number and its code. */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void checksPasswordThenChangesPhone() throws Exception {
        server.put("/confirmPassword", "{\"status\":0}");
        server.put("/changeBindPhoneNo", "{\"status\":0}");
        server.put("/confirmChange", "{\"status\":0}");
        // MAIN_ACCOUNT is the current number, which the screen shows in the tips once the password
        // is accepted.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class).putExtra("MAIN_ACCOUNT", "13800000000");
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, intent).setup().get();
        EditText input = (EditText) change.findViewById(R.id.editViewId);
        TextView tips = (TextView) change.findViewById(R.id.tipsTxtId);
        // A tap with an empty field shows the password prompt instead of sending anything.
        change.findViewById(R.id.okBtnId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(change.getString(R.string.input_pwd_tip), ShadowToast.getTextOfLatestToast());

        input.setText("secret1");
        change.findViewById(R.id.okBtnId).performClick();
        // Reaching the new-number step means /confirmPassword accepted the password.
        ServerRule.waitFor(() -> tips.getText().toString().contains("当前手机号：13800000000"));
        input.setText("13900000000");
        change.findViewById(R.id.okBtnId).performClick();
        // The new number shows in the tips once /changeBindPhoneNo succeeds.
        ServerRule.waitFor(() -> tips.getText().toString().contains("13900000000"));
        input.setText("5678");
        change.findViewById(R.id.okBtnId).performClick();
        ServerRule.waitFor(change::isFinishing);
        // The code typed in the last step is sent as checkCode.
        assertTrue(server.received("/confirmChange").get(0).text().contains("\"checkCode\":\"5678\""));
    }
}
