package com.telsavik.airtable.sync

/**
 * Callers may report the upgrade state repeatedly; implementations react to changes.
 */
interface AppUpgradeUtil {
	/**
	 * @param shouldForceUpgrade - set true when the app is out of date or false when the app does not need to be force upgraded.
	 */
	fun forceUpgrade(shouldForceUpgrade: Boolean)
}
