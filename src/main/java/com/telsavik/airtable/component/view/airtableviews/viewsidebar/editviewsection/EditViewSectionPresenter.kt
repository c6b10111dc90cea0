/*
 * Presenter for the edit sheet. It holds the current ViewSection, takes a billing plan, and
 * setViewSection selects a section by table id and section id, returning a Boolean.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.editviewsection

import com.telsavik.airtable.android.core.lib.ui.Presenter
import com.telsavik.airtable.model.lib.api.BillingPlan
import com.telsavik.airtable.model.lib.api.ViewSection

interface EditViewSectionPresenter : Presenter<EditViewSectionContract> {

    var viewSection: ViewSection?

    fun setViewSection(
        tableId: String,
        viewSectionId: String
    ): Boolean

    fun updateBillingPlan(billingPlan: BillingPlan?)
}
