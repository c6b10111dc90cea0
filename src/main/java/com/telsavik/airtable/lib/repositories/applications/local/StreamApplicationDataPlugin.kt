/*
 * Splits the repository's active-application stream into one flow per field, each dropping
 * repeated equal values. Name and color skip nulls, icon passes null through, and list fields fall
 * back to empty lists. Table-added events come from a separate repository flow instead.
 */
package com.telsavik.airtable.lib.repositories.applications.local

import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.lib.repositories.applications.TableAddedFromUserEvent
import com.telsavik.airtable.model.lib.api.MultiUseInvite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class StreamApplicationDataPlugin(
    private val coreApplicationRepository: CoreApplicationRepository
): StreamApplicationDataDelegate {

    override fun streamActiveApplicationName(): Flow<String> {
        // A missing application or name emits nothing, so collectors keep the last name they saw.
        return coreApplicationRepository.streamActiveApplication().map { it?.name }.filterNotNull().distinctUntilChanged()
    }

    override fun streamActiveApplicationColor(): Flow<String> {
        return coreApplicationRepository.streamActiveApplication().map { it?.color }.filterNotNull().distinctUntilChanged()
    }

    override fun streamActiveApplicationIcon(): Flow<String?> {
        // Emits null when there is no active application or it has no icon.
        return coreApplicationRepository.streamActiveApplication().map { it?.icon }.distinctUntilChanged()
    }

    override fun streamActiveApplicationTableOrder(): Flow<List<String>> {
        return coreApplicationRepository.streamActiveApplication().map { it?.visibleTableOrder ?: emptyList() }.distinctUntilChanged()
    }

    override fun streamActiveApplicationMultiUseInvites(): Flow<List<MultiUseInvite>> {
        return coreApplicationRepository.streamActiveApplication().map { it?.multiUseInvites ?: emptyList() }.distinctUntilChanged()
    }

    override fun streamActiveApplicationTableAddedFromUser(): Flow<TableAddedFromUserEvent> {
        // The active id is read as each event arrives, so events for any other application are
        // dropped.
        return coreApplicationRepository.tableAddedFromUserFlow.filter { it.applicationId == coreApplicationRepository.getActiveApplicationId() }
    }
}
