// Stands in for android.support.v4.app.FragmentActivity: a framework Activity; its fragments live in the
// framework's FragmentManager, which getSupportFragmentManager hands out.
package android.support.v4.app;

import android.app.Activity;
import android.app.FragmentManager;

public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // This returns the framework manager, not a support FragmentManager.
        return getFragmentManager();
    }
}
