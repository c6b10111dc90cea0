package com.telsavik.airtable.interfaces.feat.lib.richtext.editor

import android.view.View
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.bridge.RichTextBridge
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.GetUpdatedCellValueByApplyingOperationOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.OpenRichTextCellEditorOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.SetAppBlanketForApplicationIdOpArgs
import com.telsavik.airtable.interfaces.feat.lib.richtext.editor.models.SetRichTextCellValueFromServerOpArgs
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.adapter.modeladapters.toApiModel
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonElement

/**
 * Being a singleton, all callers share one bridge, so only one cell edit session should be active
 * at a time.
 */
@Singleton
class RichTextBridgeManager @Inject constructor(
    private val richTextBridge: RichTextBridge,
    private val userSessionRepository: UserSessionRepository,
    private val applicationRepository: ApplicationRepository,
    private val applicationDefaultScope: CoroutineScope
) {
    /**
     * A session reset closes any open cell even if no edit session flow is being collected; this
     * collector lives as long as the injected scope.
     */
    init {
        applicationDefaultScope.launch {
            userSessionRepository.streamSessionResetEvent().collect {
                resetRichTextEditor()
            }
        }
    }

    /**
     * The [View] provided by the [RichTextBridge] for text editing.
     */
    val viewToDisplayForTextEdit: View get() = richTextBridge.getViewToDisplayForTextEdit()


    /**
     * Create a flow that represents the entire edit session of the given editor cell parameters.
     * When the flow completes, the editor will be reset.
     */
    suspend fun streamRichTextEditorEditSession(
        args: OpenRichTextCellEditorOpArgs,
    ): Flow<Boolean> {
        // The first emission of false lets collectors know the session has started but the editor
        // is not yet open; true follows only after the cell editor is open and the socket id is
        // set.
        return flow {
            emit(false)
            richTextBridge.openRichTextCellEditor(args)
            richTextBridge.setSecretSocketId(userSessionRepository.getCurrentUserSession().secretSocketId)
            emit(true)

            // This collection does not end on its own, so the session stays open until the
            // collector cancels, which then triggers the reset in onCompletion.
            applicationRepository
                .streamAppBlanketById(args.applicationId)
                .map { it?.toApiModel() }
                .collectLatest { appBlanket ->
                    richTextBridge.updateAppBlanket(
                        SetAppBlanketForApplicationIdOpArgs(
                            applicationId = args.applicationId,
                            appBlanket = appBlanket,
                        )
                    )
                }
        }.onCompletion {
                //Reset the editor whenever the session flow completes, including on cancellation
                resetRichTextEditor()
            }
    }

    /**
     * Passthrough to the [RichTextBridge] method of the same name.
     */
    suspend fun getUpdatedCellValueByApplyingOperation(args: GetUpdatedCellValueByApplyingOperationOpArgs): JsonElement {
        return richTextBridge.getUpdatedCellValueByApplyingOperation(args = args)
    }

    /**
     * Passthrough to the [RichTextBridge] method of the same name.
     */
    suspend fun setRichTextCellValueFromServer(args: SetRichTextCellValueFromServerOpArgs) {
        richTextBridge.setRichTextCellValueFromServer(args)
    }

    /**
     * Reset the editor - closes the active cell and clears the secret socket id.
     */
    private suspend fun resetRichTextEditor() {
        richTextBridge.closeActiveCell()
        // Setting an empty id replaces the previous session's socket id rather than leaving it on
        // the bridge.
        richTextBridge.setSecretSocketId("")
    }

}
