/*
 * Keeps at most one pending undoable action and sends revert requests. Observers read the action
 * through streamUndoableActionEvent and clear it with consumeUndoableActionEvent. revertAction
 * calls the HTTP client in the injected scope and sends any AirtableHttpException to the error
 * publisher instead of throwing it.
 */
package com.telsavik.airtable.lib.repositories.undo

import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.usersession.UserSessionRepository
import com.telsavik.http.lib.client.AirtableHttpClient
import com.telsavik.http.lib.client.AirtableHttpException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Singleton
class SubstantialUndoableActionRepository
@Inject
constructor(
    private val httpClient: AirtableHttpClient,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    userSessionRepository: UserSessionRepository,
    val scope: CoroutineScope,
) : BaseCoreRepository(scope, userSessionRepository) {

    // A state flow keeps only the latest value and ignores one equal to the current value, so
    // adding an equal event twice notifies collectors once unless it was consumed in between.
    private val undoableActionRelay =
        MutableStateFlow<SubstantialUndoableActionEvent?>(value = null)

    override fun clearOnSessionReset() {
        // no-op
    }

    fun streamUndoableActionEvent(): Flow<SubstantialUndoableActionEvent?> = undoableActionRelay

    fun consumeUndoableActionEvent() {
        undoableActionRelay.value = null
    }

    fun addUndoableActionEvent(event: SubstantialUndoableActionEvent) {
        // The value is set in a launched coroutine, so it may not be visible yet when this
        // returns.
        scope.launch {
            undoableActionRelay.emit(event)
        }
    }

    // Returns the Job so callers can wait for the request or cancel it; exceptions other than
    // AirtableHttpException go to the scope.
    fun revertAction(event: SubstantialUndoableActionEvent): Job {
        return scope.launch {
            try {
                httpClient.revertAction(
                    applicationId = event.applicationId,
                    actionId = event.actionId,
                )
            } catch (e: AirtableHttpException) {
                genericHttpErrorPublisher.publishErrorAndLogIfNotTimeout(e)
            }
        }
    }
}
