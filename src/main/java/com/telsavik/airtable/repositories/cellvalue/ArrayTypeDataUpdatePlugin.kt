/*
 * Applies optimistic edits that add or remove one JSON item in an array-type cell. The local cache
 * is changed first and the matching HTTP update is sent only after that succeeds. If the request
 * throws AirtableHttpException, the opposite local operation reverses the change and the error
 * goes to the shared publisher. The Async methods launch the suspend methods in the user session
 * scope and drop their Boolean result.
 */
package com.telsavik.airtable.repositories.cellvalue

import com.telsavik.airtable.core.lib.basevalues.asModelId
import com.telsavik.airtable.interfaces.usecase.IsArrayTypeUseCase
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import com.telsavik.http.models.interfaces.ApiPagesContext
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement

@Reusable
class ArrayTypeDataUpdatePlugin @Inject constructor(
	private val airtableHttpClient: AirtableHttpClient,
	private val userSessionScope: CoroutineScope,
	private val localCellValueRepository: LocalCellValueRepository,
	private val isArrayType: IsArrayTypeUseCase,
	private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
) : ArrayTypeDataUpdateDelegate {

	override fun addItemToArrayTypeCellAsync(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		pagesContext: ApiPagesContext?,
	) {
		// Fire-and-forget: the caller gets no result. An exception from the launched call,
		// including the array-type check, goes to the session scope's coroutine handling, not to
		// this caller.
		userSessionScope.launch {
			addItemToArrayTypeCell(
				applicationId = applicationId,
				tableId = tableId,
				rowId = rowId,
				columnId = columnId,
				item = item,
				pagesContext = pagesContext,
			)
		}
	}

	/**
	 * Runs in the session scope's coroutine context instead of the caller's. Returns true only
	 * when both the local and remote steps succeed. Throws IllegalStateException before touching
	 * any data when the column is not array-typed.
	 */
	override suspend fun addItemToArrayTypeCell(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		pagesContext: ApiPagesContext?,
	): Boolean = withContext(userSessionScope.coroutineContext) {
		checkIfColumnIsNotArrayType(applicationId = applicationId, columnId = columnId)

		val localUpdateSuccessful = localCellValueRepository.addItemToArrayTypeCell(
			applicationId = applicationId,
			tableId = tableId,
			rowId = rowId,
			columnId = columnId,
			item = item,
			pagesContext = pagesContext,
		)

		// If the local update fails, we don't want to make the http call.
		if (!localUpdateSuccessful) {
			return@withContext false
		}

		// If the local update succeeds but the Http call fails, revert the local data update.
		try {
			// tableId is not sent; the server call identifies the cell by application, row and
			// column ids converted with asModelId.
			airtableHttpClient.updateArrayTypeCellByAddingItem(
				applicationId = applicationId.asModelId(),
				rowId = rowId.asModelId(),
				columnId = columnId.asModelId(),
				item = item,
				pagesContext = pagesContext,
			)
			return@withContext true
		} catch (e: AirtableHttpException) {
			// Removing the same item undoes the optimistic add, and the result of this rollback is
			// ignored. Exceptions other than AirtableHttpException are not caught here, so they
			// skip the rollback and propagate.
			localCellValueRepository.removeItemFromArrayTypeCell(
				applicationId = applicationId,
				tableId = tableId,
				rowId = rowId,
				columnId = columnId,
				item = item,
				pagesContext = pagesContext,
			)
			genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
			return@withContext false
		}
	}

	/**
	 * Parameter order puts pagesContext before item, unlike the suspend version; the named
	 * arguments below keep the mapping correct.
	 */
	override fun removeItemFromArrayTypeCellAsync(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		pagesContext: ApiPagesContext?,
		item: JsonElement,
	) {
		userSessionScope.launch {
			removeItemFromArrayTypeCell(
				applicationId = applicationId,
				tableId = tableId,
				rowId = rowId,
				columnId = columnId,
				item = item,
				pagesContext = pagesContext,
			)
		}
	}

	override suspend fun removeItemFromArrayTypeCell(
		applicationId: String,
		tableId: String,
		rowId: String,
		columnId: String,
		item: JsonElement,
		pagesContext: ApiPagesContext?,
	): Boolean = withContext(userSessionScope.coroutineContext) {
		// Same sequence as the add path: the guard, then the local removal, then the server call,
		// with false when either step fails.
		checkIfColumnIsNotArrayType(applicationId = applicationId, columnId = columnId)

		val localUpdateSuccessful = localCellValueRepository.removeItemFromArrayTypeCell(
			applicationId = applicationId,
			tableId = tableId,
			rowId = rowId,
			columnId = columnId,
			item = item,
			pagesContext = pagesContext,
		)

		// If the local update fails, we don't want to make the http call.
		if (!localUpdateSuccessful) {
			return@withContext false
		}

		try {
			// As in the add path, an http failure here restores the item locally.
			airtableHttpClient.updateArrayTypeCellByRemovingItem(
				applicationId = applicationId.asModelId(),
				rowId = rowId.asModelId(),
				columnId = columnId.asModelId(),
				item = item,
				pagesContext = pagesContext,
			)
			return@withContext true
		} catch (e: AirtableHttpException) {
			// Undoes the optimistic local removal so the cell matches the server again before the
			// error is published.
			localCellValueRepository.addItemToArrayTypeCell(
				applicationId = applicationId,
				tableId = tableId,
				rowId = rowId,
				columnId = columnId,
				item = item,
				pagesContext = pagesContext,
			)
			genericHttpErrorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
			return@withContext false
		}
	}


	/**
	 * Guard shared by both paths. isArrayType is a suspend use case taking the raw string ids, and
	 * a false answer aborts the whole operation before any local or remote change.
	 */
	private suspend fun checkIfColumnIsNotArrayType(
		applicationId: String,
		columnId: String,
	) {
		if (!isArrayType(applicationId, columnId)) {
			throw IllegalStateException(
				"Column ${columnId} is not an array type column but removeItemFromArrayTypeCell was called"
			)
		}
	}
}
