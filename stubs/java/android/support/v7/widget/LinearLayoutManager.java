/*
 * Stand-in for the support library's LinearLayoutManager (no registry serves it). The stand-in
 * RecyclerView always lays its rows out in one vertical list, as this manager does.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
