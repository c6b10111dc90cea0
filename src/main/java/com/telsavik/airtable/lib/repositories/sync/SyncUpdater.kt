/*
 * Runs optimistic updates. The local change is applied on the caller's thread before the request
 * is launched, so the UI reflects it at once. Only an AirtableHttpException triggers the rollback
 * lambda. The generic overload simply turns an old and new value pair into the local and rollback
 * lambdas.
 */
package com.telsavik.airtable.lib.repositories.sync

import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies a user's change locally right away, then sends it to the server in [coroutineScope]. If the request fails
 * with an [AirtableHttpException], the local change is rolled back and the error is published.
 */
class SyncUpdater @Inject constructor(
	private val coroutineScope: CoroutineScope,
	private val httpClient: AirtableHttpClient,
	private val errorPublisher: GenericHttpErrorPublisher,
) {

	fun updateWithRollback(
		local: () -> Unit,
		rollback: () -> Unit,
		network: suspend (AirtableHttpClient) -> Unit,
	) {
		// This runs before launch returns, so local state has already changed when this method
		// returns, whatever the request does later.
		local()
		coroutineScope.launch {
			try {
				network(httpClient)
			} catch (e: AirtableHttpException) {
				// Rollback runs before the error is published, so local state is restored by the
				// time the error surfaces.
				rollback()
				errorPublisher.publishHttpErrorAndLogIfNotTimeout(e)
			}
		}
	}

	/**
	 * [updateLocal] is called with [newValue] at once, and with [oldValue] if the request fails.
	 */
	fun <T> updateWithRollback(
		oldValue: T,
		newValue: T,
		updateLocal: (T) -> Unit,
		updateRemote: suspend (AirtableHttpClient) -> Unit,
	) {
		updateWithRollback(
			local = { updateLocal(newValue) },
			rollback = { updateLocal(oldValue) },
			network = updateRemote,
		)
	}
}
