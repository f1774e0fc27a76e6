package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;

/**
 * The signed-in user as the reading-circle screens ask for it; the session keeps the data.
 */
public class UserManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final UserManager instance = new UserManager();

    public static UserManager getInstance() {
        return instance;
    }

    /** 版本类型：0 家长版，1 教师版（即会话的角色） */
    public int getVersionType() {
        // Nothing is cached here. A change of role or student in the session shows on the next
        // call.
        return SessionManager.getInstance().getRoleType();
    }

    /** 当前选中的孩子 */
    public StudentVo getStudent() {
        return SessionManager.getInstance().getCurrentStudent();
    }
}
