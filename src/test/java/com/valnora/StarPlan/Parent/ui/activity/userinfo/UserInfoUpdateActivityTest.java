/*
 * Opens the parent's profile screen with an AccountVo passed under key_userinfo and checks the
 * three fields it fills. It then picks a sex from the dialog and waits for an /updateUserInfo
 * request that carries it.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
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

/** The parent's profile: shown from the passed account; a picked sex is saved at once. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoUpdateActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsProfileAndSavesPickedSex() throws Exception {
        server.put("/updateUserInfo", "{\"status\":0}");
        AccountVo account = new Gson().fromJson("{\"nickname\":\"小明妈妈\",\"sexType\":2,\"birthday\":\"1990年1月2日\"}", AccountVo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoUpdateActivity.class).putExtra("key_userinfo", account);
        UserInfoUpdateActivity update = Robolectric.buildActivity(UserInfoUpdateActivity.class, intent).setup().get();
        assertEquals("小明妈妈", ((TextView) update.findViewById(R.id.et_nick_name)).getText().toString());
        // sexType 2 is shown as 女.
        assertEquals("女", ((TextView) update.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals("1990年1月2日", ((TextView) update.findViewById(R.id.tv_birthday)).getText().toString());

        update.findViewById(R.id.tv_sex).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView choices = (ListView) picker.findViewById(R.id.lv_reason);
        // Position 0 in the sex list is sexType 1, shown afterwards as 男.
        choices.performItemClick(null, 0, 0);
        // The wait matches any recorded request with sexType 1, not only the first one recorded.
        ServerRule.waitFor(() -> server.received("/updateUserInfo").stream().anyMatch(r -> r.text().contains("\"sexType\":1")));
        assertEquals("男", ((TextView) update.findViewById(R.id.tv_sex)).getText().toString());
        // The first request also carries the nickname, so the save sends the rest of the profile
        // along with the new sex.
        assertTrue(server.received("/updateUserInfo").get(0).text().contains("小明妈妈"));
    }
}
