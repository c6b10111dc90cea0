/*
 * Backs a comment text box that supports @-mentions, turning text edits, collaborator picks and
 * send clicks into a single `state` flow. Compose code supplies the `Config` through
 * `ConfigurationListener`, and `state` combines that config with the current edit state and any
 * pending outgoing string, recomputing mention suggestions on every emission. Sending converts the
 * mention spans into a server string, publishes it in `state`, and then clears the box. The string
 * stays in `state` until the caller reports delivery through `onCommentSent`.
 */
package com.telsavik.airtable.feat.rowactivity

import android.text.Selection
import android.text.SpannableStringBuilder
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.viewmodel.ViewModelConfigurationSubscriber
import com.telsavik.airtable.core.lib.basevalues.AirtableElementUtils
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.feat.rowactivity.mentions.CommentMentionTokenManager
import com.telsavik.airtable.feat.rowactivity.mentions.MentionUserWithIndices
import com.telsavik.airtable.feat.rowactivity.mentions.getMentionedStringForServer
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

class CommentInputViewModel @Inject constructor(
    private val applicationRepository: ApplicationRepository,
) : ViewModel() {
    /**
     * A single token manager is shared by the edit, insert and suggestion paths, so every path
     * applies the same mention-token rules to the text.
     */
    private val commentMentionTokenManager = CommentMentionTokenManager()
    private val configSubscriber = ViewModelConfigurationSubscriber<Config>()

    // Inputs
    private val currentInputValueStream = MutableStateFlow(EditTextState())
    /**
     * Null means no comment is pending. `onSendClick` sets it, and it stays set until
     * `onCommentSent` clears it.
     */
    private val commentStringToSendStream = MutableStateFlow<String?>(null)

    // Outputs
    internal val state: StateFlow<CommentInputViewState> = combine(
        configSubscriber.configStream,
        currentInputValueStream,
        commentStringToSendStream
    ) { config, inputValue, commentStringToSend ->
        CommentInputViewState(
            suggestedCollaborators = getSuggestedCollaborators(
                inputValue = inputValue,
                applicationId = config.applicationId,
                pageBundleId = config.pageBundleId
            ),
            editTextState = inputValue,
            commentStringToSend = commentStringToSend
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = CommentInputViewState(
            suggestedCollaborators = emptyList(),
            editTextState = currentInputValueStream.value,
            commentStringToSend = null
        )
    )

    /**
     * `fallbackCollaboratorName` is the name passed to mention lookups when building display
     * names. `mentionColor` is the text color given to each newly inserted mention span.
     */
    data class Config(
        val applicationId: ApplicationId,
        val pageBundleId: PageBundleId?,
        val fallbackCollaboratorName: String,
        val mentionColor: Int,
    )

    @Composable
    fun ConfigurationListener(config: Config) {
        // `combine` emits only once every source has emitted, so `state` keeps its initial value
        // until the config stream delivers a value.
        configSubscriber.Subscribe(config)
    }

    internal fun onInputValueChanged(value: EditTextState): Job = viewModelScope.launch {
        currentInputValueStream.updateAndGet {
            val mutableSpannableString = SpannableStringBuilder(value.text)
            // The text is copied into a builder so the manager can edit it in place. If the edit
            // touched an existing mention span, the manager either restores that mention or
            // removes it.
            val didUnbindSpans = commentMentionTokenManager.restoreOrDeleteModifiedMentionSpanIfAny(
                editable = mutableSpannableString,
                cursorStart = value.selectionStart,
                cursorEnd = value.selectionEnd,
                fallbackName = getFallbackCollaboratorName()
            )
            // Once spans have changed, the selection is read back from the builder because the
            // manager may have moved the cursor. Otherwise the incoming value is passed on
            // unchanged.
            if (didUnbindSpans) {
                EditTextState(
                    text = mutableSpannableString,
                    selectionStart = Selection.getSelectionStart(mutableSpannableString),
                    selectionEnd = Selection.getSelectionEnd(mutableSpannableString)
                )
            } else {
                value
            }
        }
    }

    /**
     * The server string must be built before the input is cleared. It reads
     * `currentInputValueStream.value`, so reversing the two steps would send an empty comment.
     */
    fun onSendClick(): Job = viewModelScope.launch {
        commentStringToSendStream.updateAndGet {
            createServerCommentString()
        }
        currentInputValueStream.updateAndGet {
            EditTextState()
        }
    }

    /**
     * The consumer calls this after posting the comment so the same string is not sent again.
     * Calling it when nothing is pending is harmless.
     */
    fun onCommentSent() {
        commentStringToSendStream.updateAndGet { null }
    }

    fun onCollaboratorSelected(collaborator: AppBlanketCollaboratorInfo): Job = viewModelScope.launch {
        currentInputValueStream.updateAndGet { inputValue ->
            insertMention(
                inputValue = inputValue,
                collaboratorInfo = collaborator,
                fallbackCollaboratorName = getFallbackCollaboratorName(),
                mentionColor = getMentionColor()
            )
        }
    }

    // TODO - we may be able to get rid of these suspending getters if we store a copy of the config in an observable state
    private suspend fun getFallbackCollaboratorName() = configSubscriber.configStream.firstOrNull()?.fallbackCollaboratorName ?: ""
    /**
     * Each getter suspends until the config stream yields a value. It falls back to the default
     * shown only if the stream completes without emitting.
     */
    private suspend fun getMentionColor() = configSubscriber.configStream.firstOrNull()?.mentionColor ?: 0

    private suspend fun createServerCommentString(): String {
        val spannedString = currentInputValueStream.value.text
        // Every mention span in the text becomes a server mention with its character range. For
        // example, a span covering "Ann Lee" at 3..10 yields startIndex 3 and endIndex 10. Spans
        // created by `insertMention` carry no id, so a fresh id is generated on each send.
        val mentions: List<MentionUserWithIndices> = spannedString.getSpans(0, spannedString.length, CommentMentionTextSpan::class.java).map { mentionSpan ->
            MentionUserWithIndices(
                collaboratorInfo = mentionSpan.collaboratorInfo,
                mentionId = mentionSpan.mentionId ?: AirtableElementUtils.generateMentionId(),
                startIndex = spannedString.getSpanStart(mentionSpan),
                endIndex = spannedString.getSpanEnd(mentionSpan)
            )
        }
        return getMentionedStringForServer(
            text = spannedString.toString(),
            mentionedUsersWithIndices = mentions,
            fallbackName = getFallbackCollaboratorName(),
        )
    }

    private fun insertMention(
        inputValue: EditTextState,
        collaboratorInfo: AppBlanketCollaboratorInfo,
        fallbackCollaboratorName: String,
        mentionColor: Int,
    ): EditTextState {
        val collaboratorFullDisplayName = collaboratorInfo.getFullDisplayName(fallbackCollaboratorName)
        val mutableSpannableString = SpannableStringBuilder(inputValue.text)
        // Returns the index just past the inserted name, or -1 when no mention was inserted.
        val locationOfNamAfterMention = commentMentionTokenManager.updateWithMentionSpan(
            editable = mutableSpannableString,
            selectionEnd = inputValue.selectionEnd,
            mentionSpan = CommentMentionTextSpan(
                collaboratorInfo = collaboratorInfo,
                mentionId = null,
                textColor = mentionColor,
            ),
            fullName = collaboratorFullDisplayName,
        )
        // On -1 the original selection is kept. Otherwise the cursor collapses to the returned
        // index, so a return of 12 sets both start and end to 12.
        val newSelectionStart = locationOfNamAfterMention.takeUnless { it == -1 } ?: inputValue.selectionStart
        val newSelectionEnd = locationOfNamAfterMention.takeUnless { it == -1 } ?: inputValue.selectionEnd
        return EditTextState(
            text = mutableSpannableString,
            selectionStart = newSelectionStart,
            selectionEnd = newSelectionEnd,
        )
    }

    private fun getSuggestedCollaborators(
        inputValue: EditTextState,
        applicationId: ApplicationId,
        pageBundleId: PageBundleId?,
    ): List<AppBlanketCollaboratorInfo> {
        // A null query means the cursor is not inside a mention token, and the result is then
        // empty. Otherwise the app's ordered collaborators are kept in order and filtered by a
        // case-insensitive substring match on the display name, so the query "an" matches "Dana".
        // A missing app blanket also gives an empty list.
        return commentMentionTokenManager.getSuggestionQueryString(
            inputText = inputValue.text,
            cursorStart = inputValue.selectionStart,
            cursorEnd = inputValue.selectionEnd,
        )?.let { suggestionQueryString ->
            val appBlanket = applicationRepository.getAppBlanket(applicationId)
            (appBlanket?.getOrderedAppBlanketCollaboratorInfoList(
                pageBundleId = pageBundleId,
            ) ?: emptyList())
                .filter { it.getFullDisplayName("").contains(suggestionQueryString, ignoreCase = true) }
        }.orEmpty()
    }
}
