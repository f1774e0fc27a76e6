/*
 * Tests PicBrowserActivity in two modes. In the editable one (type 3), delete removes the current
 * picture, updates the position label and sets a RESULT_OK result with the remaining pictures;
 * deleting the last picture finishes the screen. With isEdit false the delete button is hidden. R
 * is imported from a different package here than in the other tests.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.nornerio.StarPlan.Parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PicBrowserActivityTest {

    /**
     * Builds ImageInfo entries for the given paths, each with type 0 through setUrlandType; the
     * list is sent as a serializable extra.
     */
    private static ArrayList<ImageInfo> infos(String... paths) {
        ArrayList<ImageInfo> list = new ArrayList<>();
        for (String path : paths) {
            ImageInfo info = new ImageInfo();
            info.setUrlandType(path, 0);
            list.add(info);
        }
        return list;
    }

    @Test
    public void editableBrowserHandsBackWhatIsKept() {
        // as ProjectSubmitActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicBrowserActivity.class)
                .putExtra("data", infos("/p/a.jpg", "/p/b.jpg", "/p/c.jpg")).putExtra("bdinfo", new ImageBDInfo())
                .putExtra("index", 1).putExtra("type", 3);
        PicBrowserActivity browser = Robolectric.buildActivity(PicBrowserActivity.class, intent).setup().get();
        TextView index = browser.findViewById(R.id.pic_index_txt);
        // index is zero-based, so index 1 of three pictures shows 2/3.
        assertEquals("2/3", index.getText().toString());
        browser.findViewById(R.id.pic_delete_btn).performClick();
        // Deleting b leaves a and c; the label stays at 2, now showing c.
        assertEquals("2/2", index.getText().toString());
        // The result is already set after one delete, before the screen closes.
        assertEquals(Activity.RESULT_OK, shadowOf(browser).getResultCode());
        ArrayList<ImageInfo> kept = (ArrayList<ImageInfo>) shadowOf(browser).getResultIntent().getSerializableExtra("ImageInfos");
        assertEquals(2, kept.size());
        // souceurl holds the path given to setUrlandType, so the kept second entry is c.
        assertEquals("/p/c.jpg", kept.get(1).souceurl);
        browser.findViewById(R.id.pic_delete_btn).performClick();
        // Two more deletes empty the list, which finishes the browser.
        browser.findViewById(R.id.pic_delete_btn).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void readOnlyBrowserHasNoDelete() {
        // as ProjectActivity opens it
        ImageInfo cover = new ImageInfo();
        // A remote url set directly on the field, instead of a local path.
        cover.url = "http://127.0.0.1/cover.jpg";
        ArrayList<ImageInfo> data = new ArrayList<>();
        data.add(cover);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicBrowserActivity.class)
                .putExtra("data", data).putExtra("isEdit", false);
        PicBrowserActivity browser = Robolectric.buildActivity(PicBrowserActivity.class, intent).setup().get();
        assertEquals(View.GONE, browser.findViewById(R.id.pic_delete_btn).getVisibility());
        // With no index extra the label starts at the first picture.
        assertEquals("1/1", ((TextView) browser.findViewById(R.id.pic_index_txt)).getText().toString());
    }
}
