/*
 * Remembers which guides have been shown by keeping their names in one '|'-separated string in the
 * "my_pref" preferences under "guide_activity". Marking appends a name, and checking splits the
 * string and compares each piece ignoring case.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;

public class GuideRecordUtil {


    public static boolean isGuideShown(Context context, String guideName) {
        if (context != null && guideName != null && !"".equalsIgnoreCase(guideName)) {
            String s = context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("guide_activity", "");
            // After the first mark the stored value is "|intro", which splits into "" and "intro";
            // the empty piece never matches because empty names are rejected above.
            String[] split = s.split("\\|");
            for (String name: split) {
                if (guideName.equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static void markGuideShown(Context context, String guideName) {
        if (context != null && guideName != null && !"".equalsIgnoreCase(guideName)) {
            String s = context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getString("guide_activity", "");
            // Marking the same name twice stores it twice; commit writes synchronously.
            StringBuilder sb = new StringBuilder(s).append("|").append(guideName);
            context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("guide_activity",sb.toString()).commit();
        }
    }
}
