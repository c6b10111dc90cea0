/*
 * A screen whose only action opens the app's store page; it is started through one of the two
 * static starters. Members are injected by the Hilt_ForceUpgradeActivity superclass before
 * onCreate's body runs. Back presses are ignored, so pressing back does not close the screen.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.telsavik.airtable.common.ui.lib.androidcore.databinding.ActivityForceUpgradeBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Shown while the server requires a newer app version; its button opens the store listing.
 */
@AndroidEntryPoint
public class ForceUpgradeActivity extends Hilt_ForceUpgradeActivity {

    /**
     * Starts the activity in the caller's task, so it needs an activity context.
     */
    public static void start(final Context context) {
        context.startActivity(new Intent(context, ForceUpgradeActivity.class));
    }

    /**
     * Needed when starting from a service or application context, which has no task to place the
     * activity in.
     */
    public static void startFromNonActivityContext(final Context context) {
        final Intent intent = new Intent(context, ForceUpgradeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout, and the button is wired once for each creation of the
        // activity.
        final ActivityForceUpgradeBinding binding = ActivityForceUpgradeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.upgradeButton.setOnClickListener(view -> openStoreListing());
    }

    private void openStoreListing() {
        try {
            // The store app's scheme is tried first. If no installed app handles it, startActivity
            // throws ActivityNotFoundException and the web page for the same package id is opened
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Back is swallowed so the app cannot be used until it is upgraded.
     */
    @Override
    public void onBackPressed() {
        // Do nothing.
    }
}
