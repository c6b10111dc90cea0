/*
 * Base class for screens that need a signed-in user. onCreate first checks a stored logged-in flag
 * and then checks whether the session is initialized. If either check fails, it uses the navigator
 * to go to login or to the session loader, and finishes itself. Posted notifications are cleared
 * only when both checks pass.
 */
package com.telsavik.airtable.common.ui.lib.androidcore.ui

import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.telsavik.airtable.android.core.lib.utils.LogDebug
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.Navigator
import javax.inject.Inject

/**
 * An activity that requires the user to be logged in before it can be run.
 */
abstract class RequiresLoginActivity : LoggedInAirtableActivity() {
	@Inject
	lateinit var navigator: Navigator

	@Inject
	lateinit var userSharedPreferencesRepository: UserSharedPreferencesRepository

	override fun onCreate(savedInstanceState: Bundle?) {
		// All LoggedInActivity's should have a logged-in session, otherwise we redirect
		super.onCreate(savedInstanceState)
		// The superclass may already have finished this activity, and returning here skips every
		// check and redirect.
		if (isFinishing) {
			return
		}
		// This is a blocking preference read that defaults to false, so a missing key sends the
		// user to login.
		val isLoggedInPreviously = userSharedPreferencesRepository.blockingGetPreference(PreferenceKeys.IS_LOGGED_IN, false)
		if (!isLoggedInPreviously) {
			LogDebug.d(TAG, "Session not initialized, redirecting to login")
			redirectToLoginActivity()
			finish()
			return
		}
		// A user flagged as logged in whose session isn't loaded goes to the session loader, not
		// to login.
		if (!userSessionRepository.isSessionInitialized()) {
			redirectToSessionLoaderActivity()
			finish()
			return
		}
		NotificationManagerCompat.from(this).cancelAll()
	}

	private fun redirectToSessionLoaderActivity() {
		navigator.start(this, IntentKey.SessionLoader(false))
		finish()
	}

	private fun redirectToLoginActivity() {
		navigator.start(this, IntentKey.Login(null, true))
		finish()
	}

	private companion object {
		const val TAG = "RequiresLoginActivity"
	}
}
