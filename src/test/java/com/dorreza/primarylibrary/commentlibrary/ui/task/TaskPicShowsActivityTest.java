/*
 * Opens the picture viewer with two URLs and mode and net extras of 1, then checks that tv_index
 * shows the page as current over total and follows the ViewPager.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TaskPicShowsActivityTest {

    @Test
    public void pagesThroughPictures() {
        Intent intent = new Intent().putStringArrayListExtra("selectPics", new ArrayList<>(Arrays.asList("http://x/1.png", "http://x/2.png"))).putExtra("mode", 1).putExtra("net", 1);
        TaskPicShowsActivity activity = Robolectric.buildActivity(TaskPicShowsActivity.class, intent).setup().get();
        TextView index = (TextView) activity.findViewById(R.id.tv_index);
        // The label is one-based: page 0 of two shows as "1/2".
        assertEquals("1/2", index.getText().toString());
        ((ViewPager) activity.findViewById(R.id.vp_pics)).setCurrentItem(1, false);
        // setCurrentItem with smoothScroll false selects page 1 at once, so the label reads "2/2"
        // without idling.
        assertEquals("2/2", index.getText().toString());
    }
}
