/*
 * Presenter type for the create-view sheet, bound to its contract.
 */
package com.telsavik.airtable.component.view.airtableviews.viewsidebar.createview

import com.telsavik.airtable.android.core.lib.ui.Presenter

interface CreateViewPresenter : Presenter<CreateViewSheetContract>
