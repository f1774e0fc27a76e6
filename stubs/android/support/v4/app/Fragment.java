// Stands in for android.support.v4.app.Fragment: the framework's android.app.Fragment does the work.
package android.support.v4.app;

import android.content.Context;

/**
 * This extends the framework Fragment, unlike the support class.
 */
public class Fragment extends android.app.Fragment {

    /** Builds the named Fragment class through its empty constructor, as the framework does. */
    public static Fragment instantiate(Context context, String fname) {
        return (Fragment) android.app.Fragment.instantiate(context, fname);
    }
}
