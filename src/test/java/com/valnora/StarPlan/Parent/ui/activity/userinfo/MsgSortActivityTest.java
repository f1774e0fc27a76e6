/*
 * Opens the message sorts screen against stubbed /newMsgNo, /msgSort and /msgList replies, then
 * follows a tapped sort into MsgCenterActivity, built from the very intent the tap produced. The
 * unread count lands in NoticeStatusUtil rather than in a view, so the test reads it there. A
 * second test with no stubs checks the no-data text.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgSortVo;
import com.dorreza.primarylibrary.commentlibrary.util.NoticeStatusUtil;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message box: its sorts and unread count, and one sort's messages. */
@RunWith(RobolectricTestRunner.class)
public class MsgSortActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsSortsAndOpensTheirMessages() throws Exception {
        server.put("/newMsgNo", "{\"status\":0,\"msgNo\":3}");
        server.put("/msgSort", "{\"status\":0,\"msgSortVoArr\":[{\"msgSort\":1,\"name\":\"系统消息\"},{\"msgSort\":2,\"name\":\"借阅提醒\"}]}");
        server.put("/msgList", "{\"status\":0,\"msgVoArr\":[{\"name\":\"还书提醒\",\"content\":\"请按时还书\",\"time\":\"10:00\",\"timestamp\":50}]}");
        MsgSortActivity sorts = Robolectric.buildActivity(MsgSortActivity.class).setup().get();
        ListView list = (ListView) sorts.findViewById(R.id.lv_msg);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        // msgNo 3 from /newMsgNo becomes the shared unread count; it is waited for on its own,
        // apart from the list.
        ServerRule.waitFor(() -> NoticeStatusUtil.getUnreadMessageCount() == 3);

        // Position 1 is the second sort, msgSort 2, which must reach both the extra and the
        // /msgList request.
        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(sorts).getNextStartedActivity();
        assertEquals(MsgCenterActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("借阅提醒", ((MsgSortVo) open.getSerializableExtra("MsgSortVo")).getName());

        // Building the next screen from the started intent shows that the extra alone is enough to
        // open it.
        MsgCenterActivity messages = Robolectric.buildActivity(MsgCenterActivity.class, open).setup().get();
        ListView msgs = (ListView) messages.findViewById(R.id.lv_msg);
        ServerRule.waitFor(() -> msgs.getAdapter().getCount() == 1);
        assertEquals("请按时还书", ((TextView) msgs.getAdapter().getView(0, null, msgs).findViewById(R.id.tv_msg)).getText().toString());
        assertTrue(server.received("/msgList").get(0).text().contains("\"msgSort\":2"));
        // lastTimestamp takes the last message's timestamp, which is 50 here since there is only
        // one message.
        assertEquals(Long.valueOf(50), messages.lastTimestamp);
    }

    @Test
    public void failedSortLoadShowsNoData() throws Exception {
        MsgSortActivity sorts = Robolectric.buildActivity(MsgSortActivity.class).setup().get();
        ServerRule.waitFor(() -> !server.received("/msgSort").isEmpty());
        TextView tips = (TextView) sorts.findViewById(R.id.page_loader_text);
        ServerRule.waitFor(() -> sorts.getString(R.string.page_no_data).equals(tips.getText().toString()));
    }
}
