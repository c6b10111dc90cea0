package com.telsavik.airtable.realtime.changeshandler

import com.telsavik.http.models.realtime.ApiPushPayload
import javax.inject.Inject

/**
 * Fans one realtime push payload out to three handlers; every handler receives the same payload
 * and isRealTimeSupported flag unchanged.
 */
class ChangesMessageHandler @Inject constructor(
    private val modelCreatesAndDestroysAndOrderChangesHandler: ModelCreatesAndDestroysAndOrderChangesHandler,
    private val modelUpdatesHandler: ModelUpdatesHandler,
    private val revertableActionHandler: RevertableActionHandler,
) {

    /**
     * Main function that should be called whenever a new [ApiPushPayload] is received from the realtime connection.
     * @param pushPayload the payload representing the new update to the model.
     * @param isRealTimeSupported whether this update is supported.
     */
    suspend fun handle(
        pushPayload: ApiPushPayload,
        isRealTimeSupported: Boolean,
    ) {
        // Runs to completion before model updates are applied, since each call is suspended in
        // sequence.
        modelCreatesAndDestroysAndOrderChangesHandler.handleAllModelCreatesAndDestroysAndOrderChanges(
            pushPayload = pushPayload,
            isRealTimeSupported = isRealTimeSupported,
        )
        modelUpdatesHandler.handleAllModelUpdates(
            pushPayload = pushPayload,
            isRealTimeSupported = isRealTimeSupported,
        )
        // Revertable and substantial action handling happens only for payloads from this client,
        // and only after both model passes finish.
        if (pushPayload.isFromOwnClient) {
            revertableActionHandler.handleRevertableAndSubstantialAction(
                pushPayload = pushPayload,
                isRealTimeSupported = isRealTimeSupported,
            )
        }
    }
}
