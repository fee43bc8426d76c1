/*
 * Stand-in for the support library's RecyclerView adapter (shipped under this short name; no
 * registry serves it).
 */
package android.support.v7.widget;

import android.view.ViewGroup;

public abstract class eq {
    /** The number of items. */
    public abstract int a();

    /** Creates a row's holder. */
    public abstract fw b(ViewGroup parent, int viewType);

    /** Binds the item at that position to the holder. */
    public abstract void a(fw holder, int position);
}
