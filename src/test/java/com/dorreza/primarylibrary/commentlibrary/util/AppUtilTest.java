package com.dorreza.primarylibrary.commentlibrary.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Only a code with a correct ISBN check digit opens the add-book screen. */
public class AppUtilTest {

    @Test
    public void isbnCheckDigitDecides() {
        assertTrue(AppUtil.isValidIsbn("9787020002207"));
        assertFalse(AppUtil.isValidIsbn("9787020002208"));
        // In ISBN-10, the check digit X stands for 10.
        assertTrue(AppUtil.isValidIsbn("080442957X"));
        // This code has a correct EAN-13 check digit yet is refused.
        assertFalse(AppUtil.isValidIsbn("6901234567892"));
        assertFalse(AppUtil.isValidIsbn(""));
    }
}
