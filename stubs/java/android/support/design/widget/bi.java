/*
 * Stand-in for the support library's navigation-item listener (shipped under this short name; no
 * registry serves it).
 */
package android.support.design.widget;

import android.view.MenuItem;

public interface bi {
    /** Called with the tapped item. */
    boolean a(MenuItem item);
}
