/*
 * Stand-in for the support library's NavigationView (no registry serves it). A vertical layout:
 * the header views given in the layout, then one row per visible item of its menu.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private int headerCount;
    private bi listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new MenuBuilder(context) {
            @Override
            public void onItemsChanged(boolean structureChanged) {
                super.onItemsChanged(structureChanged);
                showItems();
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerCount = getChildCount();
    }

    /** The header view at that index. */
    public View c(int index) {
        return index < headerCount ? getChildAt(index) : null;
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(bi listener) {
        this.listener = listener;
    }

    private void showItems() {
        removeViews(headerCount, getChildCount() - headerCount);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible())
                continue;
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.a(item);
                }
            });
            addView(row);
        }
    }
}
