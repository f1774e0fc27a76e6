/*
 * Walks every LoginTypeEnum constant through both lookup maps and spot-checks
 * AssessArticleTypeEnum by number and by name. It also checks that a number with no constant
 * yields null from the map rather than an exception.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The number and name lookups that screens use to turn a server's code into an enum. */
public class EnumLookupTest {

    @Test
    public void everyConstantIsFoundByItsNumberAndName() {
        for (LoginTypeEnum e : LoginTypeEnum.values()) {
            assertEquals(e, LoginTypeEnum.getNoMap().get(e.getNo()));
            assertEquals(e, LoginTypeEnum.getNameMap().get(e.getName()));
        }
        assertEquals(AssessArticleTypeEnum.HAS_ARTICLE, AssessArticleTypeEnum.getNoMap().get(2));
        assertEquals(AssessArticleTypeEnum.HAS_NON_ARTICLE, AssessArticleTypeEnum.getNameMap().get("单项选择题"));
    }

    @Test
    public void unknownNumberFindsNothing() {
        // 99 and 0 match no constant here, so get returns null.
        assertNull(LoginTypeEnum.getNoMap().get(99));
        assertNull(AssessArticleTypeEnum.getNoMap().get(0));
    }
}
