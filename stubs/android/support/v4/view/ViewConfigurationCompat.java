// Stands in for android.support.v4.view.ViewConfigurationCompat, as the served viewpagerindicator library
// calls it.
package android.support.v4.view;

import android.view.ViewConfiguration;

public class ViewConfigurationCompat {

    public static int getScaledPagingTouchSlop(ViewConfiguration config) {
        return config.getScaledPagingTouchSlop();
    }
}
