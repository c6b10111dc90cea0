/*
 * Operations the edit sheet offers its driver: show or hide the name error, read and set the
 * section name, enable renaming by billing plan, and close.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection

import com.telsavik.airtable.android.core.lib.ui.View as AirtableView

interface EditViewSectionContract : AirtableView {

    fun setViewSectionNameErrorVisibility(hasError: Boolean)
    fun setViewSectionName(viewSectionName: String)

    val viewSectionName: String

    fun setBillingPlanAllowsRename(canRename: Boolean)

    fun close()
}
