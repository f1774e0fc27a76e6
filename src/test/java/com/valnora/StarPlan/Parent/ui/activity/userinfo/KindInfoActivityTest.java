/*
 * Tests the child details screen, opened with a StudentVo built by Gson from the KID fixture and
 * passed under key_student. Opening it asks /getGradeList for the child's school, and that reply
 * feeds the class picker; picking a sex sends /updateStudentInfo with the whole edited child. The
 * tests also cover the fallback relation label when relationType is missing, the set-default
 * button that closes the screen and updates SessionManager only after a status 0 reply, and a
 * grade with no classes that leaves the current class as it was.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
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

/** The child's details from the profile tab: shown, edited and saved, made the default child. */
@RunWith(RobolectricTestRunner.class)
public class KindInfoActivityTest {

    @Rule public ServerRule server = new ServerRule();
    /**
     * In the fixture, id 5 is checked in the score intent and in SessionManager, schoolId 3 in the
     * grade request, relationType 2 in the relation label, height 120 in the height field, and
     * classesId 8 with classesName 一班 in the class test.
     */
    private static final String KID = "{\"id\":5,\"name\":\"小明\",\"sexType\":1,\"relationType\":2,\"height\":120,\"weight\":25,\"certificateStatus\":0,\"schoolId\":3,\"classesId\":8,\"schoolName\":\"一小\",\"classesName\":\"一班\",\"score\":80}";

    private KindInfoActivity open() {
        return open(KID);
    }

    /**
     * Variants of the fixture, such as one with a field removed, are parsed the same way, so the
     * screen always receives a real StudentVo.
     */
    private KindInfoActivity open(String json) {
        StudentVo kid = new Gson().fromJson(json, StudentVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KindInfoActivity.class).putExtra("key_student", kid);
        return Robolectric.buildActivity(KindInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsChildSavesEditsAndOpensScores() throws Exception {
        server.put("/getGradeList", "{\"status\":0,\"gradeVoArr\":[]}");
        // The reply echoes the child with the new name, as a successful save would return it.
        server.put("/updateStudentInfo", "{\"status\":0,\"student\":" + KID.replace("小明", "小明明") + "}");
        KindInfoActivity info = open();
        ServerRule.waitFor(() -> !server.received("/getGradeList").isEmpty());
        // The grade list is requested for the child's school, schoolId 3 in the fixture.
        assertTrue(server.received("/getGradeList").get(0).text().contains("\"id\":3"));
        assertEquals("一小", ((TextView) info.findViewById(R.id.tv_school_value)).getText().toString());
        // relationType 2 is shown as 妈妈 (mother).
        assertEquals("妈妈", ((TextView) info.findViewById(R.id.tv_relation_value)).getText().toString());
        assertEquals("120", ((TextView) info.findViewById(R.id.et_height_value)).getText().toString());

        ((TextView) info.findViewById(R.id.tv_name)).setText("小明明");
        ((TextView) info.findViewById(R.id.et_height_value)).setText("125");
        // Picking from the sex dialog is what triggers the save here; the name and height typed
        // just before are sent in the same request.
        info.findViewById(R.id.tv_sex_value).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_reason)).performItemClick(null, 1, 1);
        ServerRule.waitFor(() -> !server.received("/updateStudentInfo").isEmpty());
        String sent = server.received("/updateStudentInfo").get(0).text();
        // Item position 1 in the sex list gives sexType 2, and the height goes out as the number
        // 125, not as a string.
        assertTrue(sent, sent.contains("小明明") && sent.contains("\"sexType\":2") && sent.contains("\"height\":125"));

        info.findViewById(R.id.btn_score).performClick();
        Intent scores = shadowOf(info).getNextStartedActivity();
        assertEquals(KindScoreActivity.class.getName(), scores.getComponent().getClassName());
        // The score screen receives the child's id as a Long extra named ID_LONG, the same way
        // KindScoreActivityTest passes it.
        assertEquals(Long.valueOf(5), scores.getSerializableExtra("ID_LONG"));
    }

    @Test
    public void childWithoutRelationOpensAsOther() {
        // Removing relationType leaves it unset after parsing, and the screen falls back to the 其他
        // (other) label.
        KindInfoActivity info = open(KID.replace("\"relationType\":2,", ""));
        assertEquals("其他", ((TextView) info.findViewById(R.id.tv_relation_value)).getText().toString());
        assertEquals("阅读能力", ((TextView) info.findViewById(R.id.tv_test)).getText().toString());
    }

    @Test
    public void setsDefaultChildOnlyOnSuccess() throws Exception {
        // A status of 1 is a failure, and the screen must stay open.
        server.put("/setDefaultStuInfo", "{\"status\":1}");
        KindInfoActivity info = open();
        info.findViewById(R.id.btn_setting_default).performClick();
        ServerRule.waitFor(() -> !server.received("/setDefaultStuInfo").isEmpty());
        assertFalse(info.isFinishing());

        // Stubbing the same path again replaces the failing reply, so the second click gets status
        // 0 and the fixture child.
        server.put("/setDefaultStuInfo", "{\"status\":0,\"student\":" + KID + "}");
        info.findViewById(R.id.btn_setting_default).performClick();
        // Finishing is the sign of success, so the wait is on the activity itself rather than on a
        // request count.
        ServerRule.waitFor(info::isFinishing);
        // After success, the session's current child is the returned one, id 5.
        assertEquals(Long.valueOf(5), SessionManager.getInstance().getCurrentStudent().getId());
    }

    @Test
    public void gradeWithoutClassesKeepsTheClass() throws Exception {
        // There are two grades: the first has one class with id 9, and the second has an empty
        // classesVoArr.
        server.put("/getGradeList", "{\"status\":0,\"gradeVoArr\":[{\"name\":\"一年级\",\"classesVoArr\":[{\"id\":9,\"name\":\"三班\"}]},{\"name\":\"二年级\",\"classesVoArr\":[]}]}");
        KindInfoActivity info = open();
        // classes is filled from the grade reply; opening the picker before that would show no
        // grades.
        ServerRule.waitFor(() -> info.classes != null);
        info.findViewById(R.id.tv_class_value).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // drag the grade wheel up by one item, to the grade that has no classes, and confirm
        View grades = picker.findViewById(R.id.wv_1);
        // The touch moves from y 100 to y 40, a drag of 60 pixels upward; whether that is one item
        // depends on the wheel's item height.
        grades.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        grades.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 40, 0));
        grades.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 40, 0));
        // Confirming on a grade with an empty class list must keep both the shown class and
        // classesId from the fixture, 一班 and 8.
        picker.findViewById(R.id.btn_sure).performClick();
        assertEquals("一班", ((TextView) info.findViewById(R.id.tv_class_value)).getText().toString());
        assertEquals(8, info.classesId);
    }
}
