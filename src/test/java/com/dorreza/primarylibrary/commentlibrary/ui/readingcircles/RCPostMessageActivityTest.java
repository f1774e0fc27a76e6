/*
 * Tests the post editor: a new post opens the picture picker at once, sending runs a title check,
 * a content check and a 200-character limit before anything reaches /postings, and pictures are
 * uploaded in one call before the post goes out. The last test backs out, saves a draft, and
 * checks that PostingDraftManager reopens the editor with ISCONTINUE set and the title restored.
 * Setup prepares the session through RCTestData and clears any draft so tests stay independent.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector.MultiImageSelectorActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.other.PostingDraftManager;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Writing a post: the checks before sending, the request sent, and the draft kept on leaving. */
@RunWith(RobolectricTestRunner.class)
public class RCPostMessageActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Before
    public void setUp() {
        // The draft is cleared before each test so a draft saved by one test cannot reopen in
        // another.
        RCTestData.parentWithClass();
        PostingDraftManager.getInstance().clearDraft();
    }

    private RCPostMessageActivity open(boolean isContinue) {
        Intent intent = new Intent().putExtra("ISCONTINUE", isContinue);
        return Robolectric.buildActivity(RCPostMessageActivity.class, intent).setup().get();
    }

    /**
     * Runs the action, drains the main looper so any posted toast is shown, and returns the latest
     * toast's text.
     */
    private String toastAfter(Runnable r) {
        r.run();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksThenSendsPost() throws Exception {
        server.put("/postings", "{\"status\":0}");
        RCPostMessageActivity post = open(false);
        // A new post opens the picture picker first.
        assertEquals(MultiImageSelectorActivity.class.getName(), shadowOf(post).getNextStartedActivity().getComponent().getClassName());
        EditText title = (EditText) post.findViewById(R.id.rc_message_title);
        EditText content = (EditText) post.findViewById(R.id.txt_comment);
        android.view.View send = post.findViewById(R.id.btn_right);
        assertEquals("请输入标题！", toastAfter(send::performClick));
        title.setText("读后感");
        assertEquals("请输入内容！", toastAfter(send::performClick));
        // 201 copies of one character, one over the 200 limit the third check names.
        content.setText(new String(new char[201]).replace('\0', '字'));
        assertEquals("最多只能200个字！", toastAfter(send::performClick));
        // None of the three refused sends reached the server.
        assertTrue(server.received("/postings").isEmpty());

        content.setText("很好看");
        send.performClick();
        ServerRule.waitFor(post::isFinishing);
        String sent = server.received("/postings").get(0).text();
        assertTrue(sent, sent.contains("\"title\":\"读后感\"") && sent.contains("\"content\":\"很好看\""));
        // A sent post finishes with RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());
    }

    @Test
    public void picturesAreLimitedUploadedThenPosted() throws Exception {
        server.put("/upLoadPictures", "{\"status\":0,\"pictureUrlArr\":[\"http://p/1.png\",\"http://p/2.png\"]}");
        server.put("/postings", "{\"status\":0}");
        RCPostMessageActivity post = open(false);
        Intent picker = shadowOf(post).getNextStartedActivity();
        // The first picker may select up to 9 pictures.
        assertEquals(9, picker.getIntExtra("max_select_count", 0));
        ArrayList<String> paths = new ArrayList<>();
        // Two small temporary files are written so the returned paths exist on disk.
        for (int i = 0; i < 2; i++) {
            File f = File.createTempFile("pic", ".png");
            Files.write(f.toPath(), new byte[]{1, 2, 3});
            paths.add(f.getPath());
        }
        // Feeding the picker's result back with select_result adds the two paths to the grid.
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The add slot after two pictures lets the picker choose only the seven left.
        GridView grid = (GridView) post.findViewById(R.id.txt_pic);
        grid.performItemClick(null, 2, 2);
        // 9 allowed minus the 2 already chosen gives 7.
        assertEquals(7, shadowOf(post).getNextStartedActivity().getIntExtra("max_select_count", 0));

        ((EditText) post.findViewById(R.id.rc_message_title)).setText("图");
        ((EditText) post.findViewById(R.id.txt_comment)).setText("两张");
        post.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(post::isFinishing);
        // Both pictures go up in a single upload call, and the post carries the returned URLs; the
        // second URL is checked.
        assertEquals(1, server.received("/upLoadPictures").size());
        assertTrue(server.received("/postings").get(0).text().contains("http://p/2.png"));
    }

    @Test
    public void leavingKeepsDraftAndPostingContinuesIt() {
        RCPostMessageActivity post = open(false);
        ((EditText) post.findViewById(R.id.rc_message_title)).setText("草稿标题");
        // Backing out of a changed post opens a dialog, and its save-draft choice keeps the draft
        // and finishes the editor.
        post.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveDraftTxtId).performClick();
        assertTrue(post.isFinishing());

        PostingDraftManager.getInstance().startPost(post);
        Intent next = shadowOf(post).getNextStartedActivity();
        // startPost may start other activities first, so started intents are skipped until one
        // targets RCPostMessageActivity.
        while (next != null && !next.getComponent().getClassName().equals(RCPostMessageActivity.class.getName())) {
            next = shadowOf(post).getNextStartedActivity();
        }
        assertTrue(next.getBooleanExtra("ISCONTINUE", false));
        // A fresh editor built from that intent, with ISCONTINUE true, restores the draft title.
        RCPostMessageActivity again = Robolectric.buildActivity(RCPostMessageActivity.class, next).setup().get();
        assertEquals("草稿标题", ((EditText) again.findViewById(R.id.rc_message_title)).getText().toString());
    }
}
