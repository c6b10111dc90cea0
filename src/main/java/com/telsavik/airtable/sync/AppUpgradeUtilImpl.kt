/*
 * Stores the force-upgrade flag and acts only when it changes. Turning it on opens the
 * force-upgrade screen, and turning it off reopens the home screen.
 */
package com.telsavik.airtable.sync

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.telsavik.airtable.activity.homescreen.utils.createHomeIntent
import com.telsavik.airtable.common.ui.lib.androidcore.ui.ForceUpgradeActivity
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class AppUpgradeUtilImpl @Inject constructor(
	private val sharedPreferences: SharedPreferences,
	@ApplicationContext private val context: Context,
) : AppUpgradeUtil {
	override fun forceUpgrade(shouldForceUpgrade: Boolean) {
		// Read before writing so that it holds the previous state. It defaults to false when never
		// set.
		val wasForceUpgradeActivated = sharedPreferences.getBoolean(FORCE_UPGRADE_KEY, false)
		sharedPreferences.edit().apply {
			putBoolean(FORCE_UPGRADE_KEY, shouldForceUpgrade)
		}.apply()
		// Repeating the same value only rewrites the flag and starts nothing.
		if (!wasForceUpgradeActivated && shouldForceUpgrade) {
			ForceUpgradeActivity.startFromNonActivityContext(context)
		}
		if (wasForceUpgradeActivated && !shouldForceUpgrade) {
			// go to the home screen
			val intent = createHomeIntent(
				context = context,
				shouldRecreate = true
			)
			// Needed because the activity is started from the application context, not from an
			// activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			context.startActivity(intent)
		}
	}

	private companion object {
		const val FORCE_UPGRADE_KEY = "force_upgrade_key"
	}
}
