/*
 * Stand-in for the support library's activity base (shipped under this short name; no registry
 * serves it). A framework Activity.
 */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class ae extends Activity {

    /** Makes the toolbar this activity's action bar, so the options menu shows and works in it. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
