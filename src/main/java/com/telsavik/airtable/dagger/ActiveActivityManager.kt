/*
 * Holds the current activity in one singleton, read through ActiveActivityProvider and written
 * through ActiveActivitySetter. Passing null clears it.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveActivityManager @Inject constructor() :
	ActiveActivityProvider,
	ActiveActivitySetter {

	private var activity: AirtableBaseActivity? = null

	override val activeActivity: AirtableBaseActivity?
		get() = activity

	override fun setActiveActivity(airtableActivity: AirtableBaseActivity?) {
		this.activity = airtableActivity
	}
}
