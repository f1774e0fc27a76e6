/*
 * A singleton for app settings. The server address and environment are read from JVM system
 * properties on every call. The mode, client type and user type are fixed values. Account and
 * child questions pass straight to SessionManager, so none of the session state is held here.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;

import java.util.List;

/**
 * 运行环境和本应用（家长端）的配置；用户和孩子的信息取自 SessionManager
 */
public class EnvConfig {

    /*** 设置名（系统属性）：服务器基址，如 http://127.0.0.1:8080 */
    public static final String SERVER_URL = "starplan.server";
    /*** 设置名（系统属性）：未设基址时本机服务器的端口，默认 8080 */
    public static final String SERVER_PORT = "starplan.port";
    /*** 设置名（系统属性）：环境，0 测试 1 正式，默认 0 */
    public static final String ENVIRONMENT = "starplan.env";

    /**
     * Lazily created in the synchronized getInstance.
     */
    private static EnvConfig instance;

    /*** 应用模式：0 完整功能，1 只读（隐藏借阅等操作） */
    private final int appMode = 0;
    /*** 客户端类型：0 家长端，1 其他端（不显示计划里的操作按钮） */
    private final int clientType = 0;
    /*** 用户类型：0 学生一方（家长），1 老师 */
    private final int userType = 0;

    public static synchronized EnvConfig getInstance() {
        if (instance == null) {
            instance = new EnvConfig();
        }
        return instance;
    }

    /** 服务器基址，末尾不带 / */
    public String getServerUrl() {
        String url = System.getProperty(SERVER_URL, "http://127.0.0.1:" + Integer.getInteger(SERVER_PORT, 8080));
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    public int getEnvironment() {
        // A missing or non-numeric value gives 0.
        return Integer.getInteger(ENVIRONMENT, 0);
    }

    public int getAppMode() {
        return appMode;
    }

    /**
     * Returns the same field as getAppMode.
     */
    public int getMode() {
        return appMode;
    }

    public int getClientType() {
        return clientType;
    }

    public int getUserType() {
        return userType;
    }

    public long getUserId() {
        return SessionManager.getInstance().getUserId();
    }

    public AccountVo getAccount() {
        return SessionManager.getInstance().getAccount();
    }

    public List<StudentVo> getStudents() {
        return SessionManager.getInstance().getStudents();
    }

    public StudentVo getCurrentStudent() {
        return SessionManager.getInstance().getCurrentStudent();
    }

    public StudentVo getChosenStudent() {
        // Always the current student from the session; there is no separate chosen student.
        return getCurrentStudent();
    }

    /** 服务器已设为默认的孩子，设为当前孩子 */
    public void setStudent(StudentVo student) {
        // Changes only the local session's current child; nothing is sent to the server here.
        SessionManager.getInstance().setCurrentStudent(student);
    }

    public void setDefaultStudent(StudentVo student) {
        // Same effect as setStudent.
        setStudent(student);
    }
}
