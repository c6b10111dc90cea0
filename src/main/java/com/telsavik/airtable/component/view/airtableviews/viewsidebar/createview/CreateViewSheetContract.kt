/*
 * Contract for a create-view sheet: read and set the view name, flag an invalid name, close.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview

import com.telsavik.airtable.android.core.lib.ui.View as AirtableView

interface CreateViewSheetContract : AirtableView {

    fun setViewNameErrorVisibility(hasError: Boolean)
    fun setViewName(name: String)

    val viewName: String

    fun close()
}
