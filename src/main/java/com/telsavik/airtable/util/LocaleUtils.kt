/*
 * Infers whether English is active from a localized string resource.
 */
package com.telsavik.airtable.util

import android.content.Context
import com.telsavik.airtable.R

/**
 * True only when the resolved string exactly equals this text.
 */
fun Context.isCurrentLocaleEnglish() =
  resources.getString(R.string.update_button_message) == "Upgrade Airtable"
