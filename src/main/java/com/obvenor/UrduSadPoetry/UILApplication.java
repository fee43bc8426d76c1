/*
 * Application subclass whose onCreate only calls the superclass.
 */
package com.obvenor.UrduSadPoetry;

import android.app.Application;

public class UILApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
