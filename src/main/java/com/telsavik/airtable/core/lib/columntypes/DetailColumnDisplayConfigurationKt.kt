@file:JvmName("DetailColumnDisplayConfigurationKt")

package com.telsavik.airtable.core.lib.columntypes

import androidx.annotation.StringRes

import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.core.lib.columntypes.utils.lockMessageRes
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.DisplayTypeManager

/**
 * Picks one header message by priority: unknown type, then lock, then formula, then sync error; a
 * null column or none of these gives null.
 */
internal fun Column?.getDetailViewColumnHeaderMessageRes(
  @StringRes externallySyncedEditErrorStringRes: Int?,
): AndroidStringResource? {
  return when {
    this == null -> {
      null
    }
    // A null display type is treated as a type this app version cannot show.
    displayType == null -> {
      AndroidStringResource(R.string.column_not_Supported_in_app_version_message)
    }
    lock != null -> {
      AndroidStringResource(lockMessageRes)
    }
    isFormulaic -> {
      // Falls back to the generic formula name when the display type has no name resource.
      AndroidStringResource(
        R.string.record_detail_formula_type_tooltip_message,
        AndroidStringResource(
          DisplayTypeManager.getDisplayNameResId(displayType)
            ?: com.telsavik.airtable.model.lib.R.string.formula_display_name
        ),
      )
    }
    externallySyncedEditErrorStringRes != null -> {
      AndroidStringResource(externallySyncedEditErrorStringRes)
    }
    else -> {
      null
    }
  }
}
