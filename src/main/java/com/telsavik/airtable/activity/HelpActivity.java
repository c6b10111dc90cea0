/*
 * Shows a support screen with a toolbar and two actions, each handing a fixed help web address to
 * whatever app handles ACTION_VIEW. start opens the screen from any context, and onCreate builds
 * the layout and toolbar. The two public launch methods take a View, which is the signature a
 * layout's onClick attribute requires.
 */
package com.telsavik.airtable.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.telsavik.airtable.R;

/**
 * Activity for displaying help and contact support links.
 */
public class HelpActivity extends Hilt_HelpActivity {

  public static final Uri URI_HELP_CENTER = Uri.parse("https://support.airtable.com/");

  public static final Uri URI_CONTACT_SUPPORT = Uri.parse(
      "https://support.airtable.com/docs/contacting-airtable-support?contact_support=true");

  private Toolbar mToolbar;

  public static void start(Context context) {
    Intent intent = new Intent(context, HelpActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // If the activity is already finishing after super.onCreate, layout setup is skipped rather
    // than inflating views for a screen that is closing.
    if (isFinishing()) {
      return;
    }

    setContentView(R.layout.activity_help);

    mToolbar = findViewById(R.id.toolbar);
    // Installing the toolbar first makes getSupportActionBar and the later setTitle act on this
    // toolbar.
    setSupportActionBar(mToolbar);

    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) {
      supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_left);
      supportActionBar.setDisplayHomeAsUpEnabled(true);
      supportActionBar.setHomeButtonEnabled(true);
      supportActionBar.setDisplayShowHomeEnabled(true);
    }

    setTitle(getResources().getString(R.string.action_support));
  }

  public void launchHelpCenter(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, URI_HELP_CENTER);
    startActivity(intent);
  }

  public void launchContactSupport(View view) {
    Intent intent = new Intent(Intent.ACTION_VIEW, URI_CONTACT_SUPPORT);
    startActivity(intent);
  }
}
