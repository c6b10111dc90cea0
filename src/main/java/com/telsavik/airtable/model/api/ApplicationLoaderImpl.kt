/*
 * Fetches an application from the server and copies the result into the local session and
 * repositories, then hands back the raw response. The work runs in a coroutine on the default
 * dispatcher and is exposed as an Rx Single, so nothing is requested until the Single is
 * subscribed. Models are built from the response only when the session has an active application.
 * Those models refresh the stored application and its page bundles, and they add every table
 * except the active one to the session. Signed attachment URLs and enabled feature names are
 * stored in every case. Finally, a lone returned table, and its lone view, may be made active.
 */
package com.telsavik.airtable.model.api

import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.airtableviews.ViewRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository
import com.telsavik.airtable.libcouroutine.DefaultDispatcher
import com.telsavik.airtable.model.adapter.utils.ModelTransformer
import com.telsavik.airtable.model.lib.events.TableEvent
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.usersession.MobileSessionMutator
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.delegates.ApplicationAirtableHttpClientDelegate
import com.telsavik.http.models.ApiApplicationReadResponse
import com.telsavik.http.models.common.valueOrEmpty
import dagger.Reusable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

@Reusable
class ApplicationLoaderImpl @Inject constructor(
    private val httpClient: AirtableHttpClient,
    private val applicationRepository: ApplicationRepository,
    private val viewRepository: ViewRepository,
    private val sessionManager: MobileSessionManager,
    private val sessionMutator: MobileSessionMutator,
    private val modelTransformer: ModelTransformer,
    private val signedAttachmentUrlRepository: SignedAttachmentUrlRepository,
    private val pageBundleRepository: CorePageBundleRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : ApplicationLoader {
    /**
     * The steps run in sequence inside rxSingle, so an exception from the HTTP call or from any
     * repository update ends the Single with an error; updates made before the failing step stay
     * in place.
     */
    override fun loadTableData(
        workspaceId: String,
        applicationId: String,
        tableId: TableId,
        viewId: ViewId,
    ): Single<ApiApplicationReadResponse> = rxSingle(defaultDispatcher) {
        // The injected client is cast to the application delegate and throws ClassCastException if
        // it does not implement it. An empty table or view id becomes an empty list, so no id is
        // sent for that filter; for example, an empty tableId sends listOf(), while a tableId with
        // a value sends a one-item list holding that value.
        val response = (httpClient as ApplicationAirtableHttpClientDelegate).loadApplication(
            applicationId,
            tableId.takeIf { it.isNotEmpty }?.let { listOf(it.value) }.orEmpty(),
            viewId.value.takeIf { it.isNotEmpty() }?.let { listOf(it) }.orEmpty(),
            false,
            true,
            requestId = AirtableElementUtils.generateRequestId(),
        )
        // models is null when the session has no active application; in that case the application,
        // page bundle and table updates below are all skipped, though attachment URLs, feature
        // names and active ids are still handled.
        val models = sessionManager.activeApplication?.let { sessionApplication ->
            modelTransformer.getModelsFromApplicationRead(
                application = sessionApplication,
                applicationReadResponse = response,
            ).also { models ->
                applicationRepository.updateActiveApplication(
                    applicationId = applicationId.assertModelIdType(),
                    applicationTransactionNumber = response.applicationTransactionNumber,
                    appBlanket = models.appBlanket,
                )
                // Only the description and the visible table order are taken from the response;
                // every other field of the stored application keeps its current value.
                applicationRepository.updateExistingApplication(applicationId = applicationId.assertModelIdType()) {
                    it.copy(
                        description = models.application.description,
                        visibleTableOrder = models.application.visibleTableOrder,
                    )
                }
                // Update pagebundle data
                models.pageBundles.forEach { pageBundle ->
                    pageBundleRepository.updatePageBundleData(
                        pageBundleId = pageBundle.metadata.id,
                        applicationId = applicationId.assertModelIdType(),
                    ) { pageBundle.data }
                }
            }
        }
        // URL mappings are collected from every returned table, whether or not models were built;
        // valueOrEmpty turns an absent mapping into an empty one.
        response.tableDatas.forEach { tableData ->
            signedAttachmentUrlRepository.addUrlMappings(tableData.signedUserContentUrls.valueOrEmpty())
        }
        // The names are stored as a set, so a name repeated in the response is kept once.
        applicationRepository.updateApplicationV2EnabledFeatureNames(
            applicationId = applicationId.assertModelIdType(),
            applicationV2FeatureNames = response.applicationV2EnabledFeatureNames.toSet(),
        )

        // Tables are compared with the active table by equality, and a match is skipped, so this
        // path never re-adds the active table's data. Each other table has its views, rows and
        // columns added, and then its data-loaded event is triggered by hand.
        models
            ?.tables
            ?.forEach { tableWithData ->
                tableWithData.toTable()
                    .also { table ->
                        if (table != sessionManager.activeTable) {
                            sessionManager.addTableData(
                                tableData = table,
                                views = tableWithData.views,
                                rows = tableWithData.rows,
                                columns = tableWithData.columns,
                                updateEvent = TableEvent.TableDataLoaded(tableId = table.id, tableName = table.name),
                                applicationId = applicationId.assertModelIdType(),
                            )
                            // Manually trigger the event handler for the loaded table
                            sessionMutator.triggerAutoCreatedTableDataLoadedEvent(
                                tableId = table.id,
                                tableName = table.name,
                            )
                        }
                    }
            }
        // When no table was requested and exactly one came back, make it the active table,
        // and its only view the active view when no view was requested.
        if (tableId.isEmpty && response.tableDatas.size == 1) {
            // This local tableId shadows the parameter and holds the id the server returned, not
            // the requested one, which was empty.
            val tableId = response.tableDatas.first().id
            sessionManager.setActiveTableId(tableId)
            if (viewId.isEmpty && response.tableDatas.first().viewDatas.size == 1) {
                // The raw view id is converted with assertModelIdType to a ViewId before it is
                // stored as the active view.
                val viewId = response.tableDatas.first().viewDatas.first().id.assertModelIdType<ViewId>()
                viewRepository.updateActiveViewId(viewId)
            }
        }

        // The unmodified server response is returned, so callers can read fields that were not
        // stored anywhere above.
        response
    }
}
