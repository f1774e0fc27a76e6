/*
 * Opens the image viewer with two image URLs and a start index of 1. It checks that the pager
 * starts on the second page and that the indicator counts from one, reading 2/2.
 */
package com.kf5.sdk.system.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.nornerio.StarPlan.Parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    @Test
    public void showsThePassedImagesFromTheGivenIndex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putStringArrayListExtra("image_urls", new ArrayList<>(Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg")))
                .putExtra("image_index", 1);
        ImageActivity images = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) images.findViewById(R.id.kf5_pager)).getCurrentItem());
        assertEquals("2/2", ((TextView) images.findViewById(R.id.kf5_indicator)).getText().toString());
    }
}
