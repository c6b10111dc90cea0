package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import kotlinx.coroutines.flow.update

class UpdateActiveViewIdPlugin(
    private val coreViewRepository: CoreViewRepository,
) : UpdateActiveViewIdDelegate {

    override fun updateActiveViewId(viewId: ViewId) {
        // The previous value is ignored, so this always overwrites whatever view was active.
        coreViewRepository.activeViewId.update { _ ->
            viewId
        }
    }

    /**
     * Resets to ViewId.Empty instead of null, so readers of activeViewId never see null.
     */
    override fun clearActiveViewId() {
        coreViewRepository.activeViewId.update { _ ->
            ViewId.Empty
        }
    }

}
