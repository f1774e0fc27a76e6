/*
 * Checks the guide pager and its close button, which stays hidden until the last of the four pages
 * is fully in view. Page changes are fed straight to onPageScrolled instead of swiping.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nornerio.StarPlan.Parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void closeButtonOnlyOnLastPage() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Opening the guide marks it as shown, so it is no longer needed afterwards.
        assertFalse(GuideActivity.isGuideNeeded(guide));
        assertEquals(4, ((ViewPager) guide.findViewById(R.id.guidePages)).getAdapter().getCount());
        View close = guide.findViewById(R.id.btn_close_guide);
        assertEquals(View.GONE, close.getVisibility());
        // Position 3 with no offset is the last page at rest, so the button appears.
        guide.onPageScrolled(3, 0, 0);
        assertEquals(View.VISIBLE, close.getVisibility());
        // Part way back from the last page, the button hides again.
        guide.onPageScrolled(2, 0.5f, 100);
        assertEquals(View.GONE, close.getVisibility());
        close.performClick();
        assertTrue(guide.isFinishing());
    }
}
