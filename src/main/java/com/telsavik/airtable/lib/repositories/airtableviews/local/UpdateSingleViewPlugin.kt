/*
 * Implements the single-view edits by wrapping the string id in a ViewId and handing
 * CoreViewRepository.updateExistingView a transform that gets the current view and returns a copy
 * with one or two properties changed. No state is held here; the repository owns the views. Most
 * methods replace a property outright, including with null, while the column-summary and row-color
 * methods merge into what the view already has.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.model.lib.api.ColumnSummary
import com.telsavik.airtable.model.lib.api.DateColumnRange
import com.telsavik.airtable.model.lib.api.FilterConfig
import com.telsavik.airtable.model.lib.api.GroupLevel
import com.telsavik.airtable.model.lib.api.SortConfig
import com.telsavik.airtable.model.lib.api.ViewLock

class UpdateSingleViewPlugin(
    private val coreViewRepository: CoreViewRepository,
) : UpdateSingleViewDelegate {
    override fun updateViewName(viewId: String, newName: String) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(name = newName)
        }
    }

    override fun updateViewDescription(viewId: String, newDescription: String?) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(description = newDescription)
        }
    }

    override fun updateViewColumnSummaryByColumnIds(
        viewId: String,
        columnSummaryByColumnIds: Map<String, ColumnSummary>
    ) {
        // Merges rather than replaces: map plus gives the incoming entries priority, so existing
        // keys not passed in are kept and cannot be removed here. A null map on the view is
        // treated as empty, so null plus {c1: s} gives {c1: s}.
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(
                columnSummaryByColumnIds = (existingView.columnSummaryByColumnIds ?: mapOf()) + columnSummaryByColumnIds
            )
        }
    }

    override fun updateViewColorByRowId(
        viewId: String,
        colorByRowId: Map<String, String>
    ) {
        // Merges the same way, with no null fallback since the view's map is used directly:
        // existing {r1: red, r2: blue} plus {r2: green} gives {r1: red, r2: green}.
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(colorByRowId = existingView.colorByRowId + colorByRowId)
        }
    }

    override fun updateViewFilterConfig(viewId: String, filterConfig: FilterConfig?) {
        // Passing null stores null, replacing the old filter config instead of keeping it.
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(filterConfig = filterConfig)
        }
    }

    override fun updateViewGroupLevels(viewId: String, groupLevels: List<GroupLevel>) {
        // The list is stored as groupLevelsCollection and replaces the previous levels wholesale;
        // an empty list leaves the view with none.
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(groupLevelsCollection = groupLevels)
        }
    }

    override fun updateViewSortConfig(viewId: String, sortConfig: SortConfig) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(sorts = sortConfig)
        }
    }

    override fun updateViewPersonalForUser(viewId: String, personalForUserId: String?) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(personalForUserId = personalForUserId)
        }
    }

    override fun updateViewLock(viewId: String, lock: ViewLock?) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(lock = lock)
        }
    }

    override fun updateViewMutability(viewId: String, personalForUserId: String?, lock: ViewLock?) {
        // Both fields change in a single copy, so the repository receives one transform instead of
        // one per field.
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(
                lock = lock,
                personalForUserId = personalForUserId,
            )
        }
    }

    override fun updateViewDateColumnRanges(viewId: String, dateColumnRanges: List<DateColumnRange>?) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(dateColumnRanges = dateColumnRanges)
        }
    }

    override fun updateViewCoverColumnId(viewId: String, newCoverColumnId: String?) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(coverColumnId = newCoverColumnId)
        }
    }
    override fun updateViewCoverFitType(viewId: String, newCoverFitType: String?) {
        coreViewRepository.updateExistingView(ViewId(viewId)) { existingView ->
            existingView.copy(coverFitType = newCoverFitType)
        }
    }
}
