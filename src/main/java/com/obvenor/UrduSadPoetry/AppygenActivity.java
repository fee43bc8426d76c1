/*
 * Shows the activity_appygen layout and passes taps on its image to an AppygenClickListener built
 * with this activity; MainActivity opens it on every tenth run when enabled.
 */
package com.obvenor.UrduSadPoetry;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

public class AppygenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appygen);
        ImageView image = findViewById(R.id.image);
        image.setOnClickListener(new AppygenClickListener(this));
    }

}
