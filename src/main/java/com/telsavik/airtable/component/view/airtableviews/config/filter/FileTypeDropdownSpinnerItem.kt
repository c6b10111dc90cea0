package com.telsavik.airtable.component.view.airtableviews.config.filter

import android.content.res.Resources
import com.telsavik.airtable.component.common.DropdownSpinnerItem

/**
 * A DropdownSpinnerItem for displaying file type as the spinner option.
 *
 * Note that this spinner does not use an [Int] to reference string
 * resources, instead it uses the String itself.
 */
class FileTypeDropdownSpinnerItem(value: String) : DropdownSpinnerItem<String>(value) {
    /**
     * The value is shown as is, so "image" and "text" appear untranslated and the empty option
     * shows blank.
     */
    override fun getDropdownItemString(resources: Resources) = value
}
