/*
 * Click handler that keeps the AppygenActivity it was built for and finishes that activity on any
 * tap; the clicked view is ignored.
 */
package com.obvenor.UrduSadPoetry;

import android.view.View;

class AppygenClickListener implements View.OnClickListener {
    final AppygenActivity activity;

    AppygenClickListener(AppygenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Closes the promo screen, back to the main screen.
        this.activity.finish();
    }
}
