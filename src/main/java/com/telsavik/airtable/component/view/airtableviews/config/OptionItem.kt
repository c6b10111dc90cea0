/*
 * Data for one selectable option row; iconRes 0 means no icon.
 */
package com.telsavik.airtable.component.view.airtableviews.config

import androidx.annotation.DrawableRes

data class OptionItem(
    val name: String,
    val id: String,
    val selected: Boolean,
    @DrawableRes val iconRes: Int = 0
)
