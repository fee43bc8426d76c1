/*
 * Stand-in for the support library's RecyclerView view holder (shipped under this short name; no
 * registry serves it).
 */
package android.support.v7.widget;

import android.view.View;

public abstract class fw {
    public final View itemView;

    public fw(View itemView) {
        this.itemView = itemView;
    }
}
