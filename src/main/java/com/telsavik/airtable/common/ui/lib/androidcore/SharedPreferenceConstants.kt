/*
 * Keeps the shared preferences key name for force upgrade in one place.
 */
package com.telsavik.airtable.common.ui.lib.androidcore

object SharedPreferenceConstants {
  const val SHARED_PREF_FORCE_UPGRADE = "force_upgrade_key"
}
