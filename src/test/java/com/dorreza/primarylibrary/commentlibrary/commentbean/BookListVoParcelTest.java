/*
 * Writes a BookListVo with five fields set into a Parcel, rewinds the parcel and rebuilds the
 * object through CREATOR, then compares each field with what was set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A book list handed between screens in an Intent comes back with every field in its place. */
@RunWith(RobolectricTestRunner.class)
public class BookListVoParcelTest {

    @Test
    public void parcelRoundTripKeepsFields() {
        BookListVo vo = new BookListVo();
        vo.setId(7L);
        vo.setName("夏日书单");
        vo.setLocationTags("三年级");
        vo.setRecommend(1);
        vo.setIntroduction("适合暑假");
        Parcel parcel = Parcel.obtain();
        vo.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so without this rewind
        // createFromParcel would start reading past what was written.
        parcel.setDataPosition(0);
        BookListVo back = BookListVo.CREATOR.createFromParcel(parcel);
        // Long.valueOf keeps both sides as boxed Longs, so assertEquals compares two objects.
        assertEquals(Long.valueOf(7L), back.getId());
        assertEquals("夏日书单", back.getName());
        assertEquals("三年级", back.getLocationTags());
        assertEquals(Integer.valueOf(1), back.getRecommend());
        assertEquals("适合暑假", back.getIntroduction());
    }
}
