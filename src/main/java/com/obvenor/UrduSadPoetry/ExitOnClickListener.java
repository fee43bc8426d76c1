/*
 * Click listener that finishes the splash activity for any dialog button, ignoring which one was
 * chosen.
 */
package com.obvenor.UrduSadPoetry;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
    final SplashActivity activity;

    ExitOnClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
