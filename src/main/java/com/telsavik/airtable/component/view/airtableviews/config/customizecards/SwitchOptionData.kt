/*
 * Pairs a segment label with the view id its radio button takes.
 */
package com.telsavik.airtable.component.view.airtableviews.config.customizecards

import androidx.annotation.IdRes

data class SwitchOptionData(
    val text: String,
    @IdRes val id: Int
)
