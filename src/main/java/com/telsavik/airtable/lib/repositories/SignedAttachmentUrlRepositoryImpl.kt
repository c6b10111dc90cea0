/*
 * Keeps an in-memory map from unsigned attachment urls to signed ones, held in a state flow that
 * callers observe for one url or for a set of urls. When a requested url has no mapping and no
 * request is in flight for the same cell, one HTTP request loads the signed urls for that whole
 * cell and merges them into the map. A lock-guarded map of jobs keyed by cell stops duplicate
 * requests for a cell. Application changes and session resets cancel those jobs and empty the url
 * map.
 */
package com.telsavik.airtable.lib.repositories

import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * [SignedAttachmentUrlRepository] impl which caches signed urls by their unsigned urls
 * and fetches the missing signed urls for a cell's attachments all at the same time.
 */
@Singleton
internal class SignedAttachmentUrlRepositoryImpl @Inject constructor(
	userSessionRepository: UserSessionRepository,
	private val scope: CoroutineScope,
	coreApplicationRepository: CoreApplicationRepository,
	private val httpClient: AirtableHttpClient,
) : ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository), SignedAttachmentUrlRepository {
	/**
	 * Grows only by merging, and a later mapping for the same unsigned url replaces the earlier
	 * one. Only clear resets it.
	 */
	private val signedAttachmentUrlsByUnsignedUrls: MutableStateFlow<Map<String, String>> = MutableStateFlow(emptyMap())
	/**
	 * A plain mutable map, so every access synchronizes on the map itself. An entry lives from
	 * registration until its job finishes or is cleared.
	 */
	private val signedUrlRequestInFlight: MutableMap<CellContext, Job> = mutableMapOf()

	override fun addUrlMappings(urlMappings: Map<String, String>) {
		// Map plus lets the right side win, so {a→x} merged with {a→y, b→z} gives {a→y, b→z}. The
		// update call retries if another writer changed the value first.
		signedAttachmentUrlsByUnsignedUrls.update { currentValue -> currentValue + urlMappings }
	}

	@Deprecated(
		message = "Prefer to use [streamSignedUrl] as there's no guarantee that this url is already signed",
	)
	override fun getSignedUrl(url: String): String {
		// Not signed yet: the unsigned url is given back.
		return signedAttachmentUrlsByUnsignedUrls.value[url] ?: url
	}

	override fun streamSignedUrl(
		url: String,
		attachmentContext: CellContext,
	): Flow<String> {
		// mapNotNull holds back emissions until this url has a mapping, so collectors see only
		// signed urls.
		return signedAttachmentUrlsByUnsignedUrls
			.mapNotNull { it[url] }
			.distinctUntilChanged()
			.onStart {
				// The check runs each time the flow is collected, not when this method is called.
				val signedUrlsByUnsignedUrlMap = signedAttachmentUrlsByUnsignedUrls.first()
				if (!signedUrlsByUnsignedUrlMap.containsKey(url) && !synchronized(signedUrlRequestInFlight) { signedUrlRequestInFlight.containsKey(attachmentContext) }) {
					fetchMissingSignedUrls(attachmentContext)
				}
			}
	}

	override fun streamSignedUrl(
		urls: List<String>,
		applicationId: ApplicationId,
		tableId: TableId,
		rowId: RowId,
		columnId: ColumnId,
	): Flow<Map<String, String>> {
		val cellContext = CellContext(
			applicationId = applicationId.value,
			tableId = tableId.value,
			rowId = rowId.value,
			columnId = columnId.value,
		)
		val signedUrlsByUnsignedUrlMap = signedAttachmentUrlsByUnsignedUrls.value

		// Unlike the single-url overload, this check runs eagerly at call time. One missing url
		// triggers a fetch for the whole cell.
		if (!signedUrlsByUnsignedUrlMap.keys.containsAll(urls) && !synchronized(signedUrlRequestInFlight) { signedUrlRequestInFlight.containsKey(cellContext) }) {
			fetchMissingSignedUrls(cellContext)
		}
		return signedAttachmentUrlsByUnsignedUrls.map {
			// Urls that are not yet signed are simply absent from the emitted map.
			it.filter { (key, _) -> urls.contains(key) }
		}.distinctUntilChanged()
	}

	override fun clearOnApplicationChange() {
		clear()
	}

	override fun clearOnSessionReset() {
		clear()
	}

	private fun clear() {
		// Clearing, and the reads and writes in the fetch paths, all take this lock.
		synchronized(signedUrlRequestInFlight) {
			signedUrlRequestInFlight.values.forEach {
				it.cancel()
			}
			signedUrlRequestInFlight.clear()
		}
		// The map is emptied outside the lock, so current collectors receive an empty map.
		signedAttachmentUrlsByUnsignedUrls.value = emptyMap()
	}

	private fun fetchMissingSignedUrls(cellContext: CellContext) {
		val job = scope.launch(start = CoroutineStart.LAZY) {
			try {
				val requestId = AirtableElementUtils.generateRequestId()
				// The row is mapped to a single column, so the request covers exactly this cell.
				val signedUrls = httpClient.loadSignedAttachmentUrls(
					requestId,
					cellContext.applicationId,
					cellContext.tableId,
					mapOf(cellContext.rowId to listOf(cellContext.columnId)),
				)
				addUrlMappings(signedUrls)
			} catch (_: Exception) {
				// No-op; the request is not retried
			}
			// This runs after success or a swallowed failure. Once the entry is gone, a later
			// stream call for the cell can start a new fetch.
			synchronized(signedUrlRequestInFlight) {
				signedUrlRequestInFlight.remove(cellContext)
			}
		}

		// Registered before the job starts, so the job's own removal always follows this entry.
		synchronized(signedUrlRequestInFlight) {
			signedUrlRequestInFlight[cellContext] = job
		}
		job.start()
	}
}
