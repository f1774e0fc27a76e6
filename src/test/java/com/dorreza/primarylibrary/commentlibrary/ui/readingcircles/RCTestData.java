/*
 * Holds fixtures shared by the reading-circle tests in this package: one post as JSON, and a
 * helper that stores a single child in a class in the session.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.google.gson.Gson;

import java.util.Collections;

/** Shared setup of the reading-circle tests: a signed-in parent whose child is in a class. */
final class RCTestData {
    /**
     * Post 1 by account 2, with no likes, comments or pictures and not collected; tests parse it
     * or embed it in list replies.
     */
    static final String POST = "{\"id\":1,\"title\":\"第一帖\",\"content\":\"好书\",\"timestamp\":100,\"likeNo\":0,\"likeStatus\":2,\"commentNo\":0,\"isCollect\":false,\"accountVo\":{\"id\":2,\"nickname\":\"妈妈\"},\"postsPicVoArr\":[]}";

    static void parentWithClass() {
        // Class 3 and its class name are what the class circle shows as its title.
        StudentVo kid = new Gson().fromJson("{\"id\":5,\"name\":\"小明\",\"classesId\":3,\"classesName\":\"一班\"}", StudentVo.class);
        SessionManager.getInstance().saveStudents(Collections.singletonList(kid));
    }
}
