/*
 * Stand-in for the support library's DrawerLayout (no registry serves it). A FrameLayout whose
 * children with a layout_gravity are drawers: hidden until opened, shown over the content.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++)
            if (isDrawer(getChildAt(i)))
                getChildAt(i).setVisibility(GONE);
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void openDrawer(int gravity) {
        setOpen(findDrawer(gravity), true);
    }

    /** Closes the drawer at that gravity. */
    public void f(int gravity) {
        setOpen(findDrawer(gravity), false);
    }

    /** Tells whether the drawer at that gravity is open. */
    public boolean g(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Closes all drawers. */
    public void b() {
        for (int i = 0; i < getChildCount(); i++)
            if (isDrawer(getChildAt(i)))
                setOpen(getChildAt(i), false);
    }

    private boolean isDrawer(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY;
    }

    private View findDrawer(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && (((LayoutParams) child.getLayoutParams()).gravity & gravity) == gravity)
                return child;
        }
        return null;
    }

    private void setOpen(View drawer, boolean open) {
        if (drawer == null || (drawer.getVisibility() == VISIBLE) == open)
            return;
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (listener == null)
            return;
        if (open)
            listener.onDrawerOpened(drawer);
        else
            listener.onDrawerClosed(drawer);
    }
}
