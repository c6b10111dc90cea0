package com.telsavik.airtable.model.lib.utils

import androidx.annotation.StringRes
import com.telsavik.airtable.model.lib.R
import java.util.Locale

/**
 * Display format for date fields.
 * The date formatter options can either be
 * <list>
 * <item>LOCAL</item>
 * <item>FRIENDLY</item>
 * <item>US</item>
 * <item>EUROPEAN</item>
 * <item>ISO</item>
 * </list>
 * By default, the format is LOCAL
 */
enum class DisplayDateFormat(val serverName: String, @field:StringRes @param:StringRes val displayStringRes: Int) {
    LOCAL("Local", R.string.column_config_date_format_local_display),
    FRIENDLY("Friendly", R.string.column_config_date_format_friendly_display),
    US("US", R.string.column_config_date_format_us_display),
    EUROPEAN("European", R.string.column_config_date_format_european_display),
    ISO("ISO", R.string.column_config_date_format_iso_display);

    companion object {
        /**
         * Returns LOCAL for null or unmatched input and never throws.
         */
        fun fromString(stringFormat: String?): DisplayDateFormat {
            if (stringFormat == null) {
                return LOCAL
            } else {
                try {
                    // Matching is by constant name, not serverName, and ignores case. For example,
                    // "european" and "European" both give EUROPEAN.
                    return valueOf(stringFormat.uppercase(Locale.ROOT))
                } catch (e: IllegalArgumentException) {
                    return LOCAL
                }
            }
        }
    }
}
