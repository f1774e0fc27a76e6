/*
 * Keeps the signed-in session. The token comes from UserAccountManager, and the account and
 * student list are cached in fields and saved as Gson JSON through PrefsUtil under each class's
 * name. The getters read the saved JSON only when the field is null. Saving a new student list
 * resets the current student, which getCurrentStudent picks again from the default mark or the
 * first entry. Role and user type come from EnvConfig.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 登录会话：token、家长账号、孩子列表和当前孩子。库里的"用户"指当前孩子
 */
public class SessionManager {

    private static SessionManager instance;

    private final Gson gson = new Gson();
    private AccountVo account;
    private List<StudentVo> students;
    private StudentVo currentStudent;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private Context context() {
        return FFApplication.appContext;
    }

    public String getToken() {
        return UserAccountManager.getInstance().getToken();
    }

    public boolean isLoggedIn() {
        // Logged in means only a non-empty token; the account data isn't checked.
        return !TextUtils.isEmpty(getToken());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public void saveAccount(AccountVo account) {
        this.account = account;
        // The key is the class's fully qualified name, and getAccount reads the same key.
        PrefsUtil.putString2(context(), AccountVo.class.getName(), gson.toJson(account));
    }

    public AccountVo getAccount() {
        if (account == null) {
            account = gson.fromJson(PrefsUtil.getString(context(), AccountVo.class.getName(), ""), AccountVo.class);
        }
        return account;
    }

    public void saveStudents(List<StudentVo> students) {
        this.students = students;
        PrefsUtil.putString2(context(), StudentVo.class.getName(), gson.toJson(students));
        // Resets the choice so that the new list's default applies.
        setCurrentStudent(null);
    }

    public List<StudentVo> getStudents() {
        if (students == null) {
            students = gson.fromJson(PrefsUtil.getString(context(), StudentVo.class.getName(), ""),
                    new TypeToken<List<StudentVo>>() {}.getType());
        }
        return students;
    }

    /** 当前孩子：设过的那个，否则默认孩子，否则第一个；没有孩子时为 null */
    public StudentVo getCurrentStudent() {
        List<StudentVo> list = getStudents();
        // Example: students A, B (default) and C with none chosen give B. The choice is then
        // cached, so later changes to isDefaultMark don't move it.
        if (currentStudent == null && list != null && !list.isEmpty()) {
            currentStudent = list.get(0);
            for (StudentVo s : list) {
                if (s.isDefaultMark()) {
                    currentStudent = s;
                    break;
                }
            }
        }
        return currentStudent;
    }

    public void setCurrentStudent(StudentVo student) {
        currentStudent = student;
        // USER_ID is written through getUserId, so passing null stores the fallback student's id,
        // not 0, whenever students exist.
        PreferenceUtil.putLong(context(), PreferenceKeys.USER_ID, getUserId());
    }

    public StudentVo getUser() {
        return getCurrentStudent();
    }

    /** 当前孩子的 id，没有时为 0 */
    public long getUserId() {
        StudentVo s = getCurrentStudent();
        // A student whose id is null also gives 0.
        return s == null || s.getId() == null ? 0 : s.getId();
    }

    public long getStudentId() {
        return getUserId();
    }

    public int getUserType() {
        return EnvConfig.getInstance().getUserType();
    }

    /** 角色：0 家长，1 教师 */
    public int getRoleType() {
        return getUserType();
    }

    public int getUserRole() {
        return getRoleType();
    }

    /** 当前孩子已在班级里 */
    public boolean hasClass() {
        StudentVo s = getCurrentStudent();
        return s != null && s.getClassesId() != null;
    }

    /** 家长有孩子时可在阅读圈发帖 */
    public boolean canPost() {
        return getCurrentStudent() != null;
    }

    /** 教师可见的帖子列表类型由服务器按教师下发；家长没有，为 null */
    public List<Integer> getPostsListTypes() {
        return null;
    }

    /** 该激活码第一次出现时提示核对孩子信息，之后不再提示 */
    public boolean shouldShowCheck(String activationCode) {
        // Example: code ABC checks key CHECKED_ABC, finds false, stores true and returns true;
        // every later call with ABC returns false. The flag is stored as soon as the check runs,
        // before the user sees anything.
        String key = "CHECKED_" + activationCode;
        if (PreferenceUtil.getBoolean(context(), key, false)) {
            return false;
        }
        PreferenceUtil.putBoolean(context(), key, true);
        return true;
    }
}
