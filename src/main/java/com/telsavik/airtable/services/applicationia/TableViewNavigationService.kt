package com.telsavik.airtable.services.applicationia

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.model.lib.applicationia.TableMetadata
import com.telsavik.airtable.services.applicationia.mappers.TableViewNavigationServiceMapper
import com.telsavik.airtable.usersession.MobileSessionManager

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest

/**
 * Bursts of changes from the four merged streams within 200 ms collapse into one rebuild, e.g. a
 * table rename that also touches its view sections yields a single emission.
 */
private const val EVENT_STREAM_DEBOUNCE_MS = 200L

/**
 * Service responsible for streaming navigation data including applications, tables, and views.
 * This service handles the domain logic for retrieving and combining data from various repositories
 * to provide navigation information.
 */
class TableViewNavigationService @Inject constructor(
    private val mobileSessionManager: MobileSessionManager,
    private val viewRepository: ViewRepository,
    private val applicationRepository: ApplicationRepository,
    private val tableRepository: TableRepository,
) {

    /**
     * Result type for navigation list streaming.
     */
    sealed interface NavigationListResult {
        object Empty : NavigationListResult

        data class Content(
            val applicationId: String,
            val metadataList: List<TableMetadata>,
        ) : NavigationListResult
    }

    /**
     * Streams lists of navigation data including applications, tables, and views.
     * Combines data from multiple repositories and mappers to produce a unified stream.
     */
    fun streamTablesAndViews(): Flow<NavigationListResult> {
        // The application id is read once per call; later streams stay bound to it even if the
        // active application changes.
        val appId = applicationRepository.getActiveApplicationId()

        // The merged streams only act as change triggers; the result is rebuilt from the session each time.
        return merge(
            tableRepository.streamApplicationTableNames(appId),
            tableRepository.streamViewSections(appId),
            viewRepository.streamActiveTableViewNames(),
            streamActiveApplicationTableViews(),
        )
            .debounce(EVENT_STREAM_DEBOUNCE_MS)
            .map {
                // The emitted value is ignored; every trigger rebuilds the whole list from current
                // session state, so the result is consistent even when the triggering stream
                // carries stale data.
                createNavigationListResult()
            }
            .distinctUntilChanged()
    }

    private fun streamActiveApplicationTableViews(): Flow<Map<TableId, List<ViewId>>> {
        // transformLatest cancels the view-id stream for the old table order whenever the order
        // changes, so ids from a replaced order are never emitted.
        return applicationRepository.streamActiveApplicationTableOrder()
            .transformLatest { tableIds ->
                emitAll(viewRepository.streamTableViewIds(tableIds.orEmpty().map { it.assertModelIdType(TableId::class.java) }))
            }
            .distinctUntilChanged()
    }


    private fun createNavigationListResult(): NavigationListResult {
        val activeApplication = mobileSessionManager.activeApplication
            ?: run {
                // No active application yields Empty rather than an error, and
                // distinctUntilChanged then suppresses repeated Empty emissions.
                return NavigationListResult.Empty
            }

        val tableIdsInOrder = activeApplication.visibleTableOrder
            ?: run {
                // A null visible table order is treated like no application; an empty order
                // instead gives Content with an empty list.
                return NavigationListResult.Empty
            }

        // Keep persisted order for table sequence, skipping ids without a loaded table.
        val orderedTables = tableIdsInOrder.mapNotNull {
            // Tables not yet loaded into the session are dropped here but reappear on a later
            // trigger once loaded.
            mobileSessionManager.getTableById(it)
        }

        val appBlanket = applicationRepository.activeAppBlanket
        val metadataList =
            TableViewNavigationServiceMapper.generateViewListForTables(
                viewRepository = viewRepository,
                tables = orderedTables,
                sessionUserId = mobileSessionManager.session.originatingUserRecord.id,
                showPersonalViewsByOtherUsers = mobileSessionManager.session.originatingUserRecord.userPrefs.showPersonalViewsByOtherUsers,
                appBlanket = appBlanket
            )
        // Content is a data class, so equal id and metadata compare equal and distinctUntilChanged
        // skips unchanged rebuilds.
        return NavigationListResult.Content(
            applicationId = mobileSessionManager.activeApplicationId ?: "",
            metadataList = metadataList,
        )
    }
}
