/*
 * Builds a displayable time zone option from an id. Each store call replaces timeZoneOption with
 * the id and a localized title. The title uses the client string for "client", or else the id with
 * its short zone name.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import com.telsavik.airtable.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Stores a field-level time zone id as an option, together with the title to display for it.
 */
internal class FieldLevelTimeZoneStore(
    private val context: Context
) {

    /**
     * Captured once at construction, so short names reflect that instant, such as standard versus
     * daylight time.
     */
    private val currentTimeMillis = DateTime.now().millis

    var timeZoneOption: FieldTimeZone? = null
        private set

    fun storeTimeZoneIdAsOption(timeZoneId: String) {
        timeZoneOption = FieldTimeZone(
            timeZoneId = timeZoneId,
            titleText = getDisplayTitle(timeZoneId)
        )
    }

    private fun getDisplayTitle(timeZoneId: String): String {
        if (timeZoneId == "client") {
            return context.resources.getString(R.string.column_config_datetime_zone_client)
        }

        return context.resources.getString(
            R.string.column_config_datetime_zone_field_level,
            timeZoneId,
            DateTimeZone.forID(timeZoneId).getShortName(currentTimeMillis)
        )
    }
}
