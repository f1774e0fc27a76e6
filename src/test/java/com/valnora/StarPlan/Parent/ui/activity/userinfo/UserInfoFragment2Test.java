/*
 * Hosts the profile fragment in a bare Activity and checks what it builds from SessionManager: the
 * account nickname, either the children list or the activation prompt, placeholder heads, and the
 * screens its views open. open attaches the fragment, find looks inside its view, and opened
 * clicks a view and returns the class name of the activity the host was asked to start.
 * assertWhole checks that a view's visible height on screen equals its natural measured height.
 * The tests fill the session before calling open.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskStudyRecodersActivity;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.google.gson.Gson;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.valnora.StarPlan.Parent.ui.activity.ActivateTipActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The profile tab: account header, the children row, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoFragment2Test {

    @Rule public ServerRule server = new ServerRule();
    private final Gson gson = new Gson();
    private Activity host;
    private UserInfoFragment2 tab;

    private void open() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        tab = new UserInfoFragment2();
        // commitNow runs the transaction at once, so getView is not null right afterwards.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    }

    private View find(int id) {
        return tab.getView().findViewById(id);
    }

    /** The view shows whole on the screen: the header's height neither cuts nor squeezes it. */
    private void assertWhole(View view) {
        // Layout must run first; until then the width and the visible rect are still zero.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue(view.getGlobalVisibleRect(shown));
        // An exact current width with an unbounded height gives the height the view wants, so a
        // shorter on-screen rect means the view was cut and a taller one means it was stretched.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(view.getMeasuredHeight(), shown.height());
    }

    private String opened(int id) {
        find(id).performClick();
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsAccountAndChildrenAndOpensScreens() {
        SessionManager.getInstance().saveAccount(gson.fromJson("{\"nickname\":\"小明妈妈\"}", AccountVo.class));
        // Two children, ids 5 and 6, give the list two items and let the second one be picked.
        SessionManager.getInstance().saveStudents(Arrays.asList(gson.fromJson("{\"id\":5,\"name\":\"小明\"}", StudentVo.class), gson.fromJson("{\"id\":6,\"name\":\"小红\"}", StudentVo.class)));
        open();
        assertEquals("小明妈妈", ((TextView) find(R.id.tv_name)).getText().toString());
        // With children present, the activated layout shows and the prompt is hidden.
        assertEquals(View.VISIBLE, find(R.id.layout_activited).getVisibility());
        assertEquals(View.GONE, find(R.id.layout_unactivite).getVisibility());
        RecyclerView children = (RecyclerView) find(R.id.rcv_childs);
        assertEquals(2, children.getAdapter().getItemCount());
        // without pictures the parent's and the children's heads keep a placeholder CircleImageView can draw
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // A positive intrinsic width shows that a real drawable sits in the header, not an empty
        // or zero-size one.
        assertTrue(((ImageView) find(R.id.iv_header)).getDrawable().getIntrinsicWidth() > 0);
        assertTrue(((ImageView) children.getChildAt(0).findViewById(R.id.iv_header)).getDrawable().getIntrinsicWidth() > 0);
        // The first child item must fit the header's height.
        assertWhole(children.getChildAt(0));

        assertEquals(SettingActivity.class.getName(), opened(R.id.iv_setting));
        assertEquals(MsgSortActivity.class.getName(), opened(R.id.rl_msg));
        assertEquals(ActivateTipActivity.class.getName(), opened(R.id.iv_add));
        find(R.id.fl_select_pic).performClick();
        Intent update = shadowOf(host).getNextStartedActivity();
        assertEquals(UserInfoUpdateActivity.class.getName(), update.getComponent().getClassName());
        // The update screen receives the session's account under key_userinfo.
        assertEquals("小明妈妈", ((AccountVo) update.getSerializableExtra("key_userinfo")).nickname);

        // picking the second child points the child's entries at it
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the tap, only the second child is selected.
        children.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(true, children.getChildAt(1).isSelected());
        assertEquals(false, children.getChildAt(0).isSelected());
        find(R.id.tv_record_study).performClick();
        Intent study = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskStudyRecodersActivity.class.getName(), study.getComponent().getClassName());
        // The study-records screen receives the picked child's id, 6, as a Long under key_student,
        // while KindInfoActivity receives the whole StudentVo under the same key.
        assertEquals(Long.valueOf(6), study.getSerializableExtra("key_student"));
        find(R.id.tv_kindinfo).performClick();
        Intent kind = shadowOf(host).getNextStartedActivity();
        assertEquals(KindInfoActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals("小红", ((StudentVo) kind.getSerializableExtra("key_student")).name);
    }

    @Test
    public void noChildShowsActivationPrompt() {
        // An empty children list leads to the activation prompt.
        SessionManager.getInstance().saveStudents(new ArrayList<StudentVo>());
        open();
        assertEquals(View.VISIBLE, find(R.id.layout_unactivite).getVisibility());
        assertEquals(View.GONE, find(R.id.layout_activited).getVisibility());
        assertWhole(find(R.id.layout_unactivite));
        // The prompt itself is clickable and opens ActivateTipActivity, the same screen as the add
        // button.
        assertEquals(ActivateTipActivity.class.getName(), opened(R.id.layout_unactivite));
    }
}
