/*
 * Fetches an interface page schema over HTTP, converts it to a ReadForPagesResponse, and writes
 * its application, row units, columns, tables, pages, page bundles and workflow trigger
 * connections into the local repositories. Concurrent calls with identical parameters are
 * coalesced. The first caller performs the request. Later callers suspend, and their continuations
 * are stored in a mutex-guarded map. They are resumed with the first caller's Result once it
 * finishes.
 */
package com.telsavik.airtable.repositories.common.interfaces

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.core.lib.basevalues.repositorykeys.PageBundleKey
import com.telsavik.airtable.lib.repositories.RowUnitRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.columns.ColumnRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.repositories.interfaces.common.ReadForPagesExecutor
import com.telsavik.airtable.lib.repositories.pagebundles.CorePageBundleRepository
import com.telsavik.airtable.lib.repositories.pages.CorePageRepository
import com.telsavik.airtable.lib.repositories.tables.TableRepository
import com.telsavik.airtable.lib.repositories.workflows.WorkflowRepository
import com.telsavik.airtable.model.adapter.modeladapters.interfaces.toAppModel
import com.telsavik.airtable.model.lib.api.Application
import com.telsavik.airtable.model.lib.column.ColumnDataProviderFactory
import com.telsavik.airtable.model.lib.column.ColumnDataProviderTools
import com.telsavik.airtable.model.lib.interfaces.ReadForPagesResponse
import com.telsavik.http.lib.client.AirtableHttpClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * Pages and page bundles are merged into the existing maps with plus. Entries with the same key
 * are replaced, and all other entries are kept.
 */
private fun ReadForPagesResponse.updateRepositories(
    applicationId: ApplicationId,
    applicationRepository: ApplicationRepository,
    columnRepository: ColumnRepository,
    tableRepository: TableRepository,
    corePageRepository: CorePageRepository,
    corePageBundleRepository: CorePageBundleRepository,
    rowUnitRepository: RowUnitRepository,
    workflowRepository: WorkflowRepository,
    applicationTransactionNumber: Long,
) {
    applicationRepository.updateExistingApplicationOrInsertOne(applicationId) {
        // When no application is stored, it starts from a default Application(). The copy keeps
        // every field not listed here.
        val application = it ?: Application()
        application.copy(
            id = applicationId.stringValue,
            name = appName ?: "",
            color = appColor.serializedName,
            enterpriseColorId = enterpriseColorId,
            visibleTableOrder = visibleTableOrder,
        )
    }
    // The transaction number comes from the raw schema, not the converted response, and is passed
    // in by the caller.
    applicationRepository.updateApplicationTransactionNumber(applicationId, applicationTransactionNumber)
    applicationRepository.updateApplicationAppBlanket(applicationId, appBlanket)
    applicationRepository.updateApplicationV2EnabledFeatureNames(applicationId, applicationV2EnabledFeatureNames.toSet())
    applicationRepository.updateCurrentUserGuestByApplicationId(applicationId, isCurrentUserPortalPageBundleCollaborator)

    rowUnitRepository.addApplicationRowUnits(applicationId, rowUnitByTableId)
    columnRepository.addOrUpdateColumns(
        applicationId,
        partialTableDatas.flatMap { it.columns },
    )
    tableRepository.addOrUpdateTables(partialTableDatas)
    corePageRepository.pagesById.update { pages ->
        pages + this.pages.map { it.id to it }
    }
    corePageBundleRepository.pageBundleMetadatasById.update {
        // Bundle metadata and bundle data go into two separate maps under the same key, built from
        // the application id and bundle id.
        it + pageBundles.map { PageBundleKey(it.metadata.applicationId, it.metadata.id) to it.metadata }
    }
    corePageBundleRepository.pageBundleDatasById.update { datas ->
        datas + pageBundles.map {
            PageBundleKey(it.metadata.applicationId, it.metadata.id) to it.data
        }
    }
    workflowRepository.addOrUpdateWorkflowTriggerConnections(workflowTriggerConnections)
}

@Singleton
class ReadForPagesExecutorImpl @Inject constructor(
	private val corePageRepository: CorePageRepository,
	private val airtableHttpClient: AirtableHttpClient,
	private val exceptionLogger: ExceptionLogger,
	private val dataProviderFactory: ColumnDataProviderFactory,
	private val columnDataProviderTools: ColumnDataProviderTools,

	private val applicationRepository: ApplicationRepository,
	private val columnRepository: ColumnRepository,
	private val tableRepository: TableRepository,
	private val rowUnitRepository: RowUnitRepository,
	private val corePageBundleRepository: CorePageBundleRepository,
	private val workflowRepository: WorkflowRepository,
	private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
	private val json: Json,
) : ReadForPagesExecutor {

	/**
	 * Equality covers all four fields, so two calls coalesce only when every field matches,
	 * including which ones are null.
	 */
	private data class ReadForPagesRequestParams(
		val applicationId: ApplicationId,
		val pageBundleId: PageBundleId?,
		val pageId: PageId?,
		val homePageIdForFullScreenRowPageIfExists: PageId?,
	)

	/**
	 * Having a key here means a request with those params is in flight. The list holds the waiting
	 * callers; an empty list means nobody is waiting yet.
	 */
	private val pendingRequestParams = mutableMapOf<ReadForPagesRequestParams, List<Continuation<Unit>>>()
	private val pendingRequestsLock = Mutex()

	override suspend fun readForPagesAndPopulateRepositories(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		pageId: PageId?,
		homePageIdForFullScreenRowPageIfExists: PageId?,
		handleExceptions: Boolean,
	) {
		val coalesceParams = ReadForPagesRequestParams(
			applicationId = applicationId,
			pageBundleId = pageBundleId,
			pageId = pageId,
			homePageIdForFullScreenRowPageIfExists = homePageIdForFullScreenRowPageIfExists,
		)
		/**
		 * This handler runs for the original caller and for each waiter, and each one uses its own
		 * handleExceptions flag. A failure is either published or rethrown to that caller.
		 */
		val handleResult: (Result<Unit>) -> Unit = { result ->
			val exception = result.exceptionOrNull()
			if (exception != null) {
				// Record the current call site in the exception's stack trace.
				exception.fillInStackTrace()
				if (handleExceptions) {
					genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(exception)
				} else {
					throw exception
				}
			}
		}

		// Any requests with these same params that come in after the original are coalesced onto the original request
		pendingRequestsLock.lock()
		/**
		 * The lock is taken by hand rather than with withLock because a waiter must release it
		 * only after its continuation is stored. If it unlocked earlier, the original request
		 * could finish and remove the key first. The waiter would then be added to a fresh entry
		 * that nothing ever resumes.
		 */
		if (pendingRequestParams.containsKey(coalesceParams)) {
			runCatching {
				suspendCoroutine<Unit> { continuation ->
					pendingRequestParams[coalesceParams] = (pendingRequestParams[coalesceParams] ?: listOf()) + continuation
					pendingRequestsLock.unlock()
				}
			}.also(handleResult)
			// A waiter never runs the request itself. It only handles the shared result.
			return
		}
		/**
		 * An empty list marks this request as in flight, so matching calls that arrive now become
		 * waiters.
		 */
		pendingRequestParams[coalesceParams] = listOf()
		pendingRequestsLock.unlock()

		/**
		 * The failure is captured instead of thrown so that cleanup and waiters still run before
		 * it is handled.
		 */
		val result = runCatching {
			readForPagesAndPopulateRepositoriesInternal(
				applicationId = applicationId,
				pageBundleId = pageBundleId,
				pageId = pageId,
				homePageIdForFullScreenRowPageIfExists = homePageIdForFullScreenRowPageIfExists,
			)
		}
		/**
		 * The finally block makes sure the entry is removed and the waiters are resumed even when
		 * handleResult rethrows.
		 */
		try {
			handleResult(result)
		} finally {
			pendingRequestsLock.withLock {
				// Removal happens under the lock, so a later call with the same params starts a
				// new request. Every waiter receives the same Result object, either success or the
				// same exception.
				pendingRequestParams.remove(coalesceParams)?.forEach { continuation ->
					continuation.resumeWith(result)
				}
			}
		}
	}

	/**
	 * Performs exactly one load, conversion and set of repository writes with no coalescing. The
	 * public method wraps it.
	 */
	internal suspend fun readForPagesAndPopulateRepositoriesInternal(
		applicationId: ApplicationId,
		pageBundleId: PageBundleId?,
		pageId: PageId?,
		homePageIdForFullScreenRowPageIfExists: PageId?,
	) {
		// A fresh request id is generated on every call, including the single coalesced request.
		val appSchema = airtableHttpClient.loadInterfacePage(
			requestId = AirtableElementUtils.generateRequestId(),
			applicationId = applicationId,
			pageBundleId = pageBundleId,
			pageId = pageId,
			homePageIdForFullScreenRowPageIfExists = homePageIdForFullScreenRowPageIfExists,
			24,
		)
		// The conversion yields a ReadForPagesResponse, which the private extension then writes
		// into the repositories.
		toAppModel(
				appSchema,
				applicationId = applicationId,
				exceptionLogger = exceptionLogger,
				dataProviderFactory = dataProviderFactory,
				columnDataProviderTools = columnDataProviderTools,
				json = json,
			)
			.updateRepositories(
				applicationId = applicationId,
				applicationRepository = applicationRepository,
				columnRepository = columnRepository,
				tableRepository = tableRepository,
				corePageRepository = corePageRepository,
				corePageBundleRepository = corePageBundleRepository,
				rowUnitRepository = rowUnitRepository,
				workflowRepository = workflowRepository,
				applicationTransactionNumber = appSchema.applicationTransactionNumber,
			)
	}

}
