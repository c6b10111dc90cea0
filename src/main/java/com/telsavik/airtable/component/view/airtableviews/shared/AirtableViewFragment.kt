package com.telsavik.airtable.component.view.airtableviews.shared

import com.telsavik.airtable.component.fragment.base.FlowFragment
import com.telsavik.airtable.core.lib.basevalues.RowId

/**
 * Base class for fragments that display an Airtable view and can render rows and apply a search term.
 */
abstract class AirtableViewFragment : FlowFragment() {
    /**
     * Replaces what the fragment shows with these rows, in the given order.
     */
    abstract fun renderRows(rows: List<RowId>)
    abstract fun setSearchTerm(searchQuery: String)
}
