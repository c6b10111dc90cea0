package com.telsavik.airtable.activity.base;

import android.os.Bundle;

import com.telsavik.airtable.activity.SessionLoaderActivity;
import com.telsavik.airtable.activity.WelcomeActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.model.session.MobileSessionManager;

public abstract class RequiresLoginActivity extends LoggedInAirtableActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// finish() does not stop onCreate, so after a redirect super.onCreate
		// still runs.
		if (!AirtableApp.getInstance().isLoggedIn()) {
			redirectToWelcomeActivity();
			finish();
		}

		// Only reached when logged in, so MobileSessionManager has a session here.
		else if (!MobileSessionManager.getInstance().getSession().isInitialized) {
			redirectToSessionLoaderActivity();
			finish();
		}

		// Always called, even after finish(), since Android requires super.onCreate on every path.
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void redirectToWelcomeActivity() {
		WelcomeActivity.start(this);
		finish();
	}

	private void redirectToSessionLoaderActivity() {
		// Passes the current intent on to SessionLoaderActivity.
		SessionLoaderActivity.start(this, false, getIntent());
		finish();
	}
}
