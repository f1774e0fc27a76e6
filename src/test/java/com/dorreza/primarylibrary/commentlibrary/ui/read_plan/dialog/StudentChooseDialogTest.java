/*
 * Tests the child chooser dialog over a plain host activity: setup stores two children in
 * SessionManager, opens the dialog with a listener that records the picked child, and lays out its
 * list so rows exist. A tap sends /setDefaultStuInfo; on a zero status the listener fires and the
 * session's current child changes, on a refusal neither happens. The tests also pin how a row
 * shows its detail text and default mark.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The child chooser the home tab opens: lists the children, asks the server to make the tapped one the default. */
@RunWith(RobolectricTestRunner.class)
public class StudentChooseDialogTest {

    @Rule public ServerRule server = new ServerRule();

    private StudentChooseDialog dialog;
    private ListView list;
    /**
     * Holds the student passed to the listener; it stays null until the dialog reports a choice.
     */
    private final StudentVo[] chosen = new StudentVo[1];

    @Before
    public void open() {
        // Two children: id 5 is the default (defaultMark 1) with school and class names, id 6 is
        // not default and has neither.
        List<StudentVo> kids = new Gson().fromJson("[{\"id\":5,\"name\":\"小明\",\"schoolName\":\"一小\",\"classesName\":\"二班\",\"defaultMark\":1},{\"id\":6,\"name\":\"小红\",\"defaultMark\":0}]",
                new TypeToken<List<StudentVo>>() {}.getType());
        SessionManager.getInstance().saveStudents(kids);
        // Saving the list makes the defaultMark child current, so the session's student id is 5
        // before the dialog opens.
        assertEquals(5L, SessionManager.getInstance().getStudentId());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new StudentChooseDialog(host);
        dialog.setListener((student, position) -> chosen[0] = student);
        dialog.show();
        list = (ListView) dialog.findViewById(R.id.lv_student);
        // Measuring and laying out the list in a 1000-pixel box makes it create child rows, so
        // getChildAt returns real views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
    }

    @Test
    public void listsChildrenAndMakesTappedOneDefault() throws Exception {
        assertEquals(2, list.getAdapter().getCount());
        // The detail line joins school and class names with two spaces.
        assertEquals("一小  二班", ((TextView) list.getChildAt(0).findViewById(R.id.tv_detail)).getText().toString());
        // The first row's box is checked because child 5 is the default.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.rp_check)).isChecked());

        server.put("/setDefaultStuInfo", "{\"status\":0}");
        list.performItemClick(list.getChildAt(1), 1, 0);
        ServerRule.waitFor(() -> chosen[0] != null);
        assertTrue(server.received("/setDefaultStuInfo").get(0).text().contains("\"id\":6"));
        assertEquals(6L, (long) chosen[0].getId());
        // On success the session's current student moves to 6 as well as the listener firing.
        assertEquals(6L, SessionManager.getInstance().getStudentId());
    }

    @Test
    public void refusedDefaultKeepsCurrentChild() throws Exception {
        // A nonzero status with a message is the server refusing the change.
        server.put("/setDefaultStuInfo", "{\"status\":1,\"statusMsg\":\"失败\"}");
        list.performItemClick(list.getChildAt(1), 1, 0);
        ServerRule.waitFor(() -> !server.received("/setDefaultStuInfo").isEmpty());
        ServerRule.waitFor(() -> true);
        // After a refusal the listener never fires and the session keeps child 5.
        assertNull(chosen[0]);
        assertEquals(5L, SessionManager.getInstance().getStudentId());
        // The list marks the tap at once, whatever the server says.
        assertFalse(((StudentVo) list.getAdapter().getItem(0)).isDefaultMark());
    }
}
