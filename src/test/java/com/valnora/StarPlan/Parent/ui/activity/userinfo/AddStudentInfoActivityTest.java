/*
 * Walks the add-child form through each missing field in turn, checking the toast that submit
 * shows while a field is empty, then checks the /createStudent request and the closing dialog. The
 * helper toastAfterSubmit clicks submit, drains the main looper and returns the latest toast text.
 * The school comes back from SchoolSelectActivity as an activity result, the grade from a list
 * dialog filled from /gradeList, the nickname by typing, and the sex from a radio button.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.google.gson.Gson;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.valnora.StarPlan.Parent.ui.activity.MainTabActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A child without a code: school, grade, nickname and sex are all needed, then the child is created. */
@RunWith(RobolectricTestRunner.class)
public class AddStudentInfoActivityTest {

    @Rule public ServerRule server = new ServerRule();

    private static String toastAfterSubmit(AddStudentInfoActivity add) {
        add.findViewById(R.id.nextBtnId).performClick();
        // Idling runs any work the click posted to the main looper, so the returned toast is the
        // one this submit produced and not an older one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksFieldsThenCreatesChild() throws Exception {
        server.put("/gradeList", "{\"status\":0,\"gradeList\":[{\"id\":1,\"name\":\"一年级\"},{\"id\":2,\"name\":\"二年级\"}]}");
        server.put("/createStudent", "{\"status\":0,\"studentId\":7}");
        AddStudentInfoActivity add = Robolectric.buildActivity(AddStudentInfoActivity.class).setup().get();
        // Nothing is filled yet, so the school prompt is reported first; the asserts below follow
        // the order in which the form checks its fields.
        assertEquals("请选择学校", toastAfterSubmit(add));

        add.findViewById(R.id.schoolEditId).performClick();
        Intent school = shadowOf(add).getNextStartedActivity();
        assertEquals(SchoolSelectActivity.class.getName(), school.getComponent().getClassName());
        TreeListVo picked = new Gson().fromJson("{\"id\":9,\"name\":\"一小\"}", TreeListVo.class);
        // The picked school is fed back as if SchoolSelectActivity had finished with RESULT_OK and
        // a TreeListVo under SELECT_SCHOOL_VO; its id 9 is what /createStudent must later carry.
        shadowOf(add).receiveResult(school, Activity.RESULT_OK, new Intent().putExtra("SELECT_SCHOOL_VO", picked));
        assertEquals("一小", ((EditText) add.findViewById(R.id.schoolEditId)).getText().toString());
        assertEquals("请选择年级", toastAfterSubmit(add));

        add.findViewById(R.id.gradeEditId).performClick();
        // The grade list comes from /gradeList, so the test waits for the dialog to be showing
        // instead of expecting it at once.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        // Item position 1 is the second stubbed grade, id 2, so the field shows that grade's name
        // and the request later carries gradeId 2.
        assertEquals("二年级", ((EditText) add.findViewById(R.id.gradeEditId)).getText().toString());
        assertEquals("请填写昵称", toastAfterSubmit(add));
        ((EditText) add.findViewById(R.id.nickNameEditId)).setText("小明");
        assertEquals("请选择性别", toastAfterSubmit(add));

        // rb_boy is expected to appear as sexType 1 in the request.
        add.findViewById(R.id.rb_boy).performClick();
        add.findViewById(R.id.nextBtnId).performClick();
        // With every field set, submit sends /createStudent; the wait is for the follow-up dialog
        // of the list-dialog class, which appears after the reply is handled.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.dorreza.primarylibrary.commentlibrary.widget.GenericListSelectDialog);
        String sent = server.received("/createStudent").get(0).text();
        // The body is passed as the assert message so that a failure shows what was sent.
        assertTrue(sent, sent.contains("\"schoolId\":9") && sent.contains("\"gradeId\":2") && sent.contains("\"sexType\":1"));
        // Confirming the dialog must open MainTabActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(MainTabActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }
}
