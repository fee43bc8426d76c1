/*
 * Dialog cancel listener that finishes the splash activity, so cancelling the dialog ends that
 * screen instead of leaving it open.
 */
package com.obvenor.UrduSadPoetry;

import android.content.DialogInterface;

class DialogExitCancelListener implements DialogInterface.OnCancelListener {
    final SplashActivity activity;

    DialogExitCancelListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
