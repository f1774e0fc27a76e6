/*
 * Covers the activation-code screen. The tip screen opens it, a typed code is posted to
 * /activateStudent, and the answer leads on to the child's details screen. A blank code is refused
 * on the device and never sent. The answer is stubbed before the screen is built, and the recorded
 * request body is checked afterwards.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.valnora.StarPlan.Parent.ui.activity.userinfo.AddStudentInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** From the activation tip to the code screen; a valid code leads on to the child's details. */
@RunWith(RobolectricTestRunner.class)
public class ActiveCodeActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void tipOpensCodeScreenAndCodeActivates() throws Exception {
        ActivateTipActivity tip = Robolectric.buildActivity(ActivateTipActivity.class).setup().get();
        tip.findViewById(R.id.btn_activate).performClick();
        assertEquals(ActiveCodeActivity.class.getName(), shadowOf(tip).getNextStartedActivity().getComponent().getClassName());

        // The answer has no activationCode, so any code found later in the forwarded object must
        // come from what the screen sent.
        server.put("/activateStudent", "{\"status\":0,\"studentActivateVo\":{\"name\":\"小明\",\"schoolName\":\"一小\",\"relationType\":1}}");
        ActiveCodeActivity code = Robolectric.buildActivity(ActiveCodeActivity.class).setup().get();
        ((EditText) code.findViewById(R.id.et_name)).setText(" AB12 ");
        // Any text in the field shows the clear button.
        assertEquals(View.VISIBLE, code.findViewById(R.id.cleanBtnId).getVisibility());
        code.findViewById(R.id.btn_commit).performClick();
        // The next screen starts only after the answer is handled. peek leaves the intent in place
        // for getNextStartedActivity below.
        ServerRule.waitFor(() -> shadowOf(code).peekNextStartedActivity() != null);
        // The code is trimmed before sending: the input " AB12 " goes out as AB12.
        assertTrue(server.received("/activateStudent").get(0).text().contains("\"activationCode\":\"AB12\""));
        Intent next = shadowOf(code).getNextStartedActivity();
        assertEquals(AddKindsInfoActivity2.class.getName(), next.getComponent().getClassName());
        // The screen copies the code it sent into the object it forwards as DATA.
        assertEquals("AB12", ((StudentActivateVo) next.getSerializableExtra("DATA")).activationCode);
        // This is the same flag AddKindsInfoActivity2Test sets before it expects the check dialog
        // on setup.
        assertTrue(next.getBooleanExtra("IS_SHOW_CHECKDIALOG", false));

        // without a code: "先体验一下" leads to the child's details (school, grade, createStudent)
        assertEquals(View.VISIBLE, code.findViewById(R.id.tryTxtId).getVisibility());
        code.findViewById(R.id.tryTxtId).performClick();
        assertEquals(AddStudentInfoActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyCodeIsNotSent() {
        ActiveCodeActivity code = Robolectric.buildActivity(ActiveCodeActivity.class).setup().get();
        ((EditText) code.findViewById(R.id.et_name)).setText("   ");
        code.findViewById(R.id.btn_commit).performClick();
        // Idling the main looper is enough here because nothing goes to the server; it lets the
        // toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Whitespace-only input counts as empty, because the screen trims before checking.
        assertEquals("请输入激活码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/activateStudent").isEmpty());
    }
}
