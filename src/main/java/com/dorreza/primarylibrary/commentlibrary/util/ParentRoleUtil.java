/*
 * Converts parent roles and genders between the Chinese labels shown to users and integer codes:
 * roles use 1, 2 and 100, genders use 1 and 2.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

public class ParentRoleUtil {

    public static int parseParentRole(String role) {
        // Any unrecognised or null label falls back to 100, the same code as "其他".
        int result = 100;
        if("爸爸".equals(role)) {
            result = 1;
        } else if ("妈妈".equals(role)) {
            result = 2;
        } else if ("其他".equals(role)) {
            result = 100;
        }

        return result;
    }

    public static String formatParentRole(int role) {
        String result = "其他";
        if(role == 1) {
            result = "爸爸";
        } else if (role == 2) {
            result = "妈妈";
        } else {
            result = "其他";
        }

        return result;
    }

    public static int parseGender(String gender) {
        // Only "男" gives 1; anything else, including null, gives 2.
        int result = 2;
        if("男".equals(gender)) {
            result = 1;
        } else {
            result = 2;
        }

        return result;
    }

    public static String formatGender(int gender) {
        // The initial "其他" is always replaced, so any code other than 1 yields "女".
        String result = "其他";
        if(gender == 1) {
            result = "男";
        } else {
            result = "女";
        }

        return result;
    }
}
