/*
 * Exposes the grid header's current visible column list as a state flow.
 */
package com.telsavik.airtable.component.view.airtableviews.grid.fragment

import com.telsavik.airtable.model.lib.api.Column
import kotlinx.coroutines.flow.StateFlow

internal interface HeaderPlugin {
    val headerRowColumnsStream: StateFlow<List<Column>>
}
