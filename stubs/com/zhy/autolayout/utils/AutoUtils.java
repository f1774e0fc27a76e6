// Stands in for zhy AutoLayout's AutoUtils: scales a view tree laid out for a design width to the screen width.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {

    /**
     * Scales pixel sizes, margins, paddings and text sizes by screen width / the "design_width"
     * meta-data of the manifest. Without that meta-data the view is left as laid out.
     */
    public static void autoSize(View view) {
        float scale = scale(view.getContext());
        if (scale > 0) scaleTree(view, scale);
    }

    private static float scale(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            int designWidth = info.metaData == null ? 0 : info.metaData.getInt("design_width");
            if (designWidth <= 0) return 0;
            return ScreenUtils.getScreenSize(context, false)[0] / (float) designWidth;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static void scaleTree(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) lp.width = Math.round(lp.width * scale);
            if (lp.height > 0) lp.height = Math.round(lp.height * scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(Math.round(mlp.leftMargin * scale), Math.round(mlp.topMargin * scale),
                        Math.round(mlp.rightMargin * scale), Math.round(mlp.bottomMargin * scale));
            }
        }
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale),
                Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) scaleTree(group.getChildAt(i), scale);
        }
    }
}
