/*
 * Write side of the current-activity holder; pass null to clear it.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity

interface ActiveActivitySetter {

	fun setActiveActivity(airtableActivity: AirtableBaseActivity?)
}
