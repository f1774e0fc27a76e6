/*
 * Opens the borrowing record for student 5 and works through both ViewPager pages. It uses the
 * reservation page, OrderingFragment, first, then the borrowing page, OrderFragment, after
 * checking rb_order. Each page's ListView is reached through the fragment manager once that
 * fragment has inflated its view. Cancelling must empty the list, and renewing must relabel the
 * row's button from the extensionNo in the borrowExtension reply.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.OrderFragment;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.OrderingFragment;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Borrowing record as the profile opens it: cancel a reservation, renew a borrowed book. */
@RunWith(RobolectricTestRunner.class)
public class LendRecordActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Polls until a fragment of the given class is attached and has a view, then returns the
     * lv_pull list inside that view. Pages load lazily, so calling this before the wait passes
     * would find no view.
     */
    private static ListView list(LendRecordActivity a, Class<?> page) throws Exception {
        ServerRule.waitFor(() -> find(a, page) != null && find(a, page).getView() != null);
        return (ListView) find(a, page).getView().findViewById(R.id.lv_pull);
    }

    /**
     * Linear scan over the activity's fragments that returns the first instance of the class, or
     * null while none is attached yet.
     */
    private static Fragment find(LendRecordActivity a, Class<?> page) {
        for (Fragment f : a.getFragmentManager().getFragments()) if (page.isInstance(f)) return f;
        return null;
    }

    @Test
    public void cancelsReservationAndRenewsBorrowing() throws Exception {
        server.put("/reserveList", "{\"status\":0,\"reserveVoArr\":[{\"id\":7,\"reserveId\":70,\"name\":\"小王子\",\"date\":\"2026-12-20\"}]}");
        server.put("/unReserve", "{\"status\":0,\"reserveVoArr\":[]}");
        server.put("/borrowingList", "{\"status\":0,\"borrowVoArr\":[{\"id\":8,\"borrowId\":80,\"name\":\"夏洛的网\",\"date\":\"2026-12-30\",\"extensionNo\":1,\"assess\":false}]}");
        server.put("/borrowExtension", "{\"status\":0,\"extensionNo\":0,\"date\":\"2027-01-15\"}");
        LendRecordActivity a = Robolectric.buildActivity(LendRecordActivity.class, new Intent().putExtra("key_student", 5L)).setup().get();
        assertEquals("借阅记录", ((TextView) a.findViewById(R.id.title_bar_text)).getText().toString());

        ListView reserves = list(a, OrderingFragment.class);
        ServerRule.waitFor(() -> reserves.getAdapter().getCount() == 1);
        // The long extra key_student 5 must be sent as the id in the reserveList request.
        assertTrue(server.received("/reserveList").get(0).text().contains("\"id\":5"));
        // Both pages use the same button id; on this page it cancels the reservation.
        reserves.getAdapter().getView(0, null, reserves).findViewById(R.id.btn_ordering_cancel).performClick();
        ServerRule.waitFor(() -> reserves.getAdapter().getCount() == 0);
        // The cancel request must carry reserveId 70, not the book id 7.
        assertTrue(server.received("/unReserve").get(0).text().contains("70"));

        ((RadioButton) a.findViewById(R.id.rb_order)).setChecked(true);
        // Checking the rb_order radio button must move the pager to page 1.
        assertEquals(1, a.viewPager.getCurrentItem());
        ListView borrows = list(a, OrderFragment.class);
        ServerRule.waitFor(() -> borrows.getAdapter().getCount() == 1);
        Button renew = borrows.getAdapter().getView(0, null, borrows).findViewById(R.id.btn_ordering_cancel);
        // extensionNo 1 in the borrowing reply gives a label with a count of 1.
        assertEquals("延迟归还1次", renew.getText().toString());
        renew.performClick();
        ServerRule.waitFor(() -> !server.received("/borrowExtension").isEmpty());
        assertTrue(server.received("/borrowExtension").get(0).text().contains("80"));
        // After the borrowExtension reply with extensionNo 0, the label must become the
        // no-extension text. A fresh row is fetched on each poll, because the earlier row view is
        // not bound again.
        ServerRule.waitFor(() -> "不可延期".contentEquals(((Button) borrows.getAdapter().getView(0, null, borrows).findViewById(R.id.btn_ordering_cancel)).getText()));
    }
}
