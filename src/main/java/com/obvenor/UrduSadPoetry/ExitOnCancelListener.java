/*
 * Cancel listener that finishes the splash activity when its dialog is cancelled rather than
 * closed with a button.
 */
package com.obvenor.UrduSadPoetry;

import android.content.DialogInterface;

class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;

    ExitOnCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
