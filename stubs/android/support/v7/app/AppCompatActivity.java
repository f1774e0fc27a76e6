// Stands in for android.support.v7.app.AppCompatActivity: a FragmentActivity whose action bar is the
// framework's, made from a Toolbar by setSupportActionBar.
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Gives the framework ActionBar, where the library returns its own support ActionBar type.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
