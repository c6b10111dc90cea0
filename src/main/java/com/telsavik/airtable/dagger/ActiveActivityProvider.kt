/*
 * Read side of the current-activity holder; it is null when none is set.
 */
package com.telsavik.airtable.dagger

import com.telsavik.airtable.common.ui.lib.androidcore.ui.AirtableBaseActivity

interface ActiveActivityProvider {

	val activeActivity: AirtableBaseActivity?
}
