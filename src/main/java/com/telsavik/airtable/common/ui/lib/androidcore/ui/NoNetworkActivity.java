/*
 * Blocking screen that shows the activity_no_network layout and ignores the back key. Its own code
 * closes it only after sending the user to the system network settings.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.telsavik.airtable.common.ui.lib.androidcore.R;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Displayed when the app cannot launch due to the lack of any network connection
 */
@AndroidEntryPoint
public class NoNetworkActivity extends Hilt_NoNetworkActivity {
    public static void startFromNonActivityContext(final Context context) {
        final Intent intent = new Intent(context, NoNetworkActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
    }

    public void goToNetworkSettings(View view) {
        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        // Finishing here means that returning from settings does not land back on this screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Do nothing.
    }
}
