/*
 * Drives the screen that confirms an activated child's details. The open helper builds it with a
 * StudentActivateVo parsed from JSON and with IS_SHOW_CHECKDIALOG set, so a check dialog appears
 * during setup. Confirming the dialog fills the form, and a commit posts /activateStudent only
 * once a sex is picked. Rejecting the dialog opens the error screen with the same code instead.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.dorreza.primarylibrary.commentlibrary.widget.InterestTagDialog;
import com.google.gson.Gson;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activated child's details: checked against the parent, then sent with the picked sex. */
@RunWith(RobolectricTestRunner.class)
public class AddKindsInfoActivity2Test {

    @Rule public ServerRule server = new ServerRule();

    private AddKindsInfoActivity2 open(String code) {
        // relationType 2 is the value expected to show as the relation text once the dialog is
        // confirmed, and to be sent back unchanged.
        StudentActivateVo info = new Gson().fromJson("{\"name\":\"小明\",\"schoolName\":\"一小\",\"classesName\":\"一班\",\"relationType\":2}", StudentActivateVo.class);
        // The code is set apart from the JSON so each test can check it is carried through with
        // its own value.
        info.activationCode = code;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddKindsInfoActivity2.class)
                .putExtra("DATA", info).putExtra("IS_SHOW_CHECKDIALOG", true);
        return Robolectric.buildActivity(AddKindsInfoActivity2.class, intent).setup().get();
    }

    @Test
    public void checksDetailsThenActivatesWithPickedSex() throws Exception {
        server.put("/activateStudent", "{\"status\":0}");
        // Stubbed because a successful activation goes on to the interest tags, which appear as a
        // dialog at the end.
        server.put("/getLibraryTag", "{\"status\":0}");
        AddKindsInfoActivity2 add = open("AB12");
        // The latest dialog is the check dialog opened during setup.
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("一小", ((TextView) check.findViewById(R.id.tv_school_value)).getText().toString());
        check.findViewById(R.id.btn_sure).performClick();
        // The relation from DATA now shows in the form.
        assertEquals("妈妈", ((TextView) add.findViewById(R.id.spinnerTxtId)).getText().toString());

        add.findViewById(R.id.btn_commit).performClick();
        // No server wait is needed: the missing-sex check runs before any request, so idling the
        // looper is enough to see the toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/activateStudent").isEmpty());

        // The girl option is sent as sexType 2, checked below.
        add.findViewById(R.id.rb_girl).performClick();
        add.findViewById(R.id.btn_commit).performClick();
        ServerRule.waitFor(() -> !server.received("/activateStudent").isEmpty());
        String sent = server.received("/activateStudent").get(0).text();
        // The sent body doubles as the failure message, so a failing run shows what actually went
        // out.
        assertTrue(sent, sent.contains("\"sexType\":2") && sent.contains("\"activationCode\":\"AB12\"") && sent.contains("\"relationType\":2"));
        // activated: the interest tags are offered before the main screen
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InterestTagDialog);
    }

    @Test
    public void wrongDetailsOpenErrorPage() {
        AddKindsInfoActivity2 add = open("CD34");
        // The wrong-details button on the check dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.infoErroBtnId).performClick();
        Intent error = shadowOf(add).getNextStartedActivity();
        assertEquals(ActiveCodeEorrorActivity.class.getName(), error.getComponent().getClassName());
        // The error screen gets the same code in DATA so it can display it.
        assertEquals("CD34", ((StudentActivateVo) error.getSerializableExtra("DATA")).activationCode);
    }
}
