/*
 * Covers the screen for handing in a work. Empty text and over-long text are each refused with a
 * toast, and no /subTask request is sent for either. A picture arrives through onActivityResult
 * with request code 11 and the "select_result" path list. It is uploaded to /upLoadPictures first,
 * and the returned URL goes into the /subTask body. Success finishes the screen and posts a
 * RefreshEvent3 on RxBus; a failed upload stops the submission. The exercise result screen is
 * built from a JSON "DATA" extra and the current student held in SessionManager.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.event.RefreshEvent3;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Submitting a work for a task, and the exercise result page that leads to it. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSubmitActivityTest {

    /**
     * A fresh rule per test, so each test starts with no stubs and no recorded requests.
     */
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void submitChecksTextThenSends() throws Exception {
        server.put("/subTask", "{\"status\":0}");
        List<RefreshEvent3> events = new ArrayList<>();
        // Collects every RefreshEvent3 and ignores errors; the subscription is keyed by this test
        // instance so it can be removed at the end.
        RxBus.getInstance().addSubscription(this, RxBus.getInstance().subscribe(RefreshEvent3.class, events::add, e -> { }));
        ProjectSubmitActivity a = Robolectric.buildActivity(ProjectSubmitActivity.class, new Intent().putExtra("ID_LONG", 12L)).setup().get();
        // The first click goes out with the comment box still empty.
        a.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(() -> "请说点什么".equals(ShadowToast.getTextOfLatestToast()));
        EditText input = (EditText) a.findViewById(R.id.et_comment);
        // A 201-character string: new char[201] holds 201 NUL characters and each is replaced,
        // which the screen must reject as too long.
        input.setText(new String(new char[201]).replace('\0', '字'));
        a.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(() -> "超过字数限制".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt may reach the server.
        assertTrue(server.received("/subTask").isEmpty());

        input.setText("我的作品");
        // with a picture: the upload's progress dialog closes once the upload is done
        server.put("/upLoadPictures", "{\"status\":0,\"pictureUrlArr\":[\"http://pic/1.jpg\"]}");
        ArrayList<String> picked = new ArrayList<>();
        // A real temporary file, so the picked path points at an existing file that can be
        // uploaded.
        picked.add(File.createTempFile("work", ".jpg").getPath());
        // Request code 11 with RESULT_OK is the picker result the activity reads the paths from.
        a.onActivityResult(11, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        a.findViewById(R.id.btn_right).performClick();
        // The activity finishes only after the upload and the submission both succeed.
        ServerRule.waitFor(a::isFinishing);
        String sent = server.received("/subTask").get(0).text();
        // The body must carry the task id, the text and the URL returned by the upload.
        assertTrue(sent, sent.contains("\"id\":12") && sent.contains("\"content\":\"我的作品\"") && sent.contains("http://pic/1.jpg"));
        // Every dialog shown during the flow, including the upload's progress dialog, must be
        // closed by now.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        assertTrue(events.get(0).isRefresh());
        // RxBus is a shared singleton, so the subscription is removed to keep it from seeing
        // events in other tests.
        RxBus.getInstance().unregister(this);
    }

    @Test
    public void failedPictureUploadSubmitsNothing() throws Exception {
        server.put("/subTask", "{\"status\":0}");
        ProjectSubmitActivity a = Robolectric.buildActivity(ProjectSubmitActivity.class, new Intent().putExtra("ID_LONG", 12L)).setup().get();
        ((EditText) a.findViewById(R.id.et_comment)).setText("我的作品");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(File.createTempFile("work", ".jpg").getPath());
        // Same picked picture, but /upLoadPictures has no stub this time.
        a.onActivityResult(11, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // no answer for /upLoadPictures: the upload fails
        a.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(() -> "上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed upload the submission request must never be sent, and the screen stays
        // open for a retry.
        assertTrue(server.received("/subTask").isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void exerciseResultShowsScoreAndRepeats() throws Exception {
        // The student's name is expected in the header line checked below.
        StudentVo s = new StudentVo();
        s.id = 5L;
        s.name = "小明";
        SessionManager.getInstance().setCurrentStudent(s);
        // DATA holds the task id as a string, the title, a time of 65 and counts of 3 right and 1
        // wrong answers.
        ProjectExerciseResultActivity a = Robolectric.buildActivity(ProjectExerciseResultActivity.class, new Intent()
                .putExtra("DATA", "{\"taskId\":\"12\",\"title\":\"练习一\",\"time\":65,\"rightnum\":3,\"wrongnum\":1}")).setup().get();
        assertEquals("练习一", ((TextView) a.findViewById(R.id.exerciseTitleTxtId)).getText().toString());
        assertEquals("— 小明同学，完成答题 —", ((TextView) a.findViewById(R.id.studentNameTxtId)).getText().toString());
        // For a time of 65 the time view is expected to hold five child views.
        assertEquals(5, ((LinearLayout) a.findViewById(R.id.timeResultViewId)).getChildCount());
        // Tapping repeat closes the result screen.
        a.findViewById(R.id.repeatImgId).performClick();
        assertTrue(a.isFinishing());
    }
}
