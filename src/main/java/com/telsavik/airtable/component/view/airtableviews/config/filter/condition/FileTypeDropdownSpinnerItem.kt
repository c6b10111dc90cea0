/*
 * Wraps a string as a dropdown item whose displayed label is the raw value itself, without using
 * the given resources.
 */
package com.telsavik.airtable.component.view.airtableviews.config.filter.condition

import android.content.res.Resources
import com.telsavik.airtable.component.common.DropdownSpinnerItem

class FileTypeDropdownSpinnerItem(value: String): DropdownSpinnerItem<String>(value) {
    override fun getDropdownItemString(resources: Resources): String {
        return value
    }
}
