package com.telsavik.airtable.lib.repositories.tables.local

import com.telsavik.airtable.core.lib.basevalues.ViewSectionId
import com.telsavik.airtable.model.lib.api.Table

// Returns minus (-1) if not found
private fun Table.indexOfViewSection(viewSectionId: ViewSectionId) = viewSections.indexOfFirst {
    it.id == viewSectionId
}
