/*
 * Stand-in for the support library's RecyclerView (no registry serves it). A ScrollView over one
 * vertical list, with a row for each item of its adapter, created and bound by the adapter.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {

    public abstract static class ViewHolder extends fw {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final LinearLayout rows;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Rows are always laid out in one vertical list, as a LinearLayoutManager lays them. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(eq adapter) {
        rows.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            fw holder = adapter.b(rows, 0);
            adapter.a(holder, position);
            rows.addView(holder.itemView);
        }
    }
}
