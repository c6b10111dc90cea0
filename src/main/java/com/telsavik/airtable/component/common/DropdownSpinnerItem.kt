/*
 * Base for one spinner entry wrapping a value, whose selected-label text defaults to its dropdown
 * row text.
 */
package com.telsavik.airtable.component.common

import android.content.res.Resources

abstract class DropdownSpinnerItem<T>(val value: T) {
    abstract fun getDropdownItemString(resources: Resources): String?
    open val isEnabled = true

    open fun getDropdownSelectedString(resources: Resources): String? {
        return getDropdownItemString(resources)
    }
}
