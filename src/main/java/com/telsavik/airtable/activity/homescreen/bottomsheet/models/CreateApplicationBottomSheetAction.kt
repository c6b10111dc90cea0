/*
 * Models the rows of the create-application bottom sheet. Both kinds of row expose an icon and a
 * click callback through the shared interface, so one list can render a blank-application row and
 * template rows the same way.
 */
package com.telsavik.airtable.activity.homescreen.bottomsheet.models

import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenListItem
import com.telsavik.airtable.common.ui.lib.androidcore.AndroidStringResource
import com.telsavik.airtable.model.lib.api.ApplicationColor

sealed interface CreateApplicationBottomSheetAction {
    val iconInfo: HomescreenListItem.IconInfo
    val onAction: () -> Unit

    /**
     * equals and hashCode compare only onAction, because title, subtitle and iconInfo are declared
     * in the body rather than in the constructor.
     */
    data class NewApplication(
        override val onAction: () -> Unit
    ) : CreateApplicationBottomSheetAction {
        val title = AndroidStringResource(
            R.string.create_new_bottom_sheet_new_application_title
        )
        val subtitle = AndroidStringResource(
            R.string.create_new_bottom_sheet_new_application_subtitle
        )
        /**
         * Built from constants for every instance, so the icon of this row never varies.
         */
        override val iconInfo = HomescreenListItem.IconInfo(
            R.drawable.ic_note_blank,
            null,
            "",
            false,
            ApplicationColor.GRAY_LIGHT,
        )
    }

    /**
     * Template text is passed in as plain strings rather than resources, so the caller supplies
     * already-resolved titles.
     */
    data class Template(
        val title: String,
        val subtitle: String,
        override val iconInfo: HomescreenListItem.IconInfo,
        override val onAction: () -> Unit,
    ) : CreateApplicationBottomSheetAction
}
