/*
 * Drives MultiImageSelectorActivity against a ContentProvider registered under
 * MediaStore.AUTHORITY, which answers every query with the paths in Images.paths. @Before fills
 * that list with three empty files in the cache directory plus one path that has no file. The
 * tests open the activity through open with its extras, tap grid cells by position, and read
 * select_result from the result intent. The camera cell sits at position 0, so position n shows
 * Images.paths.get(n - 1).
 */
package com.dorreza.primarylibrary.commentlibrary.lib.multi_image_selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.nornerio.StarPlan.Parent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {

    /** The device's images: rows of MediaStore.Images with the path of a real file each. */
    public static class Images extends ContentProvider {
        static final ArrayList<String> paths = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * MatrixCursor.addRow needs exactly one value per column, so the query's projection must
         * have two columns, with the path first.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths) cursor.addRow(new Object[]{path, 0});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void images() throws Exception {
        Images.paths.clear();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            file.createNewFile();
            Images.paths.add(file.getAbsolutePath());
        }
        // Unlike the three files above, this path has no file behind it, and the grid count of 4
        // below shows that it is left out.
        Images.paths.add("/gone/d.jpg");
        Robolectric.setupContentProvider(Images.class, MediaStore.AUTHORITY);
    }

    private MultiImageSelectorActivity open(int max, int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class)
                .putExtra("show_camera", true).putExtra("max_select_count", max).putExtra("select_count_mode", mode);
        return Robolectric.buildActivity(MultiImageSelectorActivity.class, intent).setup().get();
    }

    private static void tap(Activity activity, int position) {
        GridView grid = activity.findViewById(R.id.mis_grid);
        // The view argument may be null here, and the position doubles as the row id.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void picksUpToTheLimitAndHandsPathsBack() {
        MultiImageSelectorActivity picker = open(2, 1);
        // the camera cell and the three files that exist
        assertEquals(4, ((GridView) picker.findViewById(R.id.mis_grid)).getAdapter().getCount());
        // Taps a.jpg and b.jpg, then c.jpg, which is refused with a toast because max_select_count
        // is 2.
        tap(picker, 1);
        tap(picker, 2);
        tap(picker, 3);
        // Runs posted main-thread work so the toast has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("最多只能选 2 张图片", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.mis_commit_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(Images.paths.get(0), Images.paths.get(1)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }

    @Test
    public void singleModeHandsBackTheTappedImage() {
        // Mode 0 picks one image: a tap finishes the activity at once, and position 3 hands back
        // c.jpg.
        MultiImageSelectorActivity picker = open(1, 0);
        tap(picker, 3);
        assertTrue(picker.isFinishing());
        assertEquals(Arrays.asList(Images.paths.get(2)), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result"));
    }
}
