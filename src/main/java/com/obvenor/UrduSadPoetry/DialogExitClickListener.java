/*
 * Dialog button listener that finishes the splash activity whichever button is pressed, because
 * the which argument is ignored.
 */
package com.obvenor.UrduSadPoetry;

import android.content.DialogInterface;

class DialogExitClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    DialogExitClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
