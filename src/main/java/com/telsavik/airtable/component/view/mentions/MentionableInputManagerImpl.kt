/*
 * Couples an EditText with a mention suggestions bar. bindToViews stores the field, creates a
 * fresh token manager and suggestions adapter, and installs a text watcher. That watcher reports
 * the current mention query to actionsListener and then forwards each change to an optional child
 * watcher. Picking a suggestion swaps the typed query for a mention span and clears the query.
 * Until bindToViews has run, addMentionSymbol and selectSuggestion return early and
 * updateSuggestions does nothing.
 */
package com.telsavik.airtable.component.view.mentions

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.DimenRes
import com.telsavik.airtable.android.core.lib.listeners.DefaultTextWatcher
import com.telsavik.airtable.component.view.comment.mentions.CommentMentionsAdapter
import com.telsavik.airtable.component.view.comment.mentions.CommentMentionsSuggestionsBar
import com.telsavik.airtable.feat.rowactivity.mentions.CommentMentionTokenManager
import com.telsavik.airtable.feat.rowactivity.mentions.getDefaultCommentMentionSpan
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

class MentionableInputManagerImpl : MentionableInputManager {

	private var nullableEditText: EditText? = null
	private var suggestionsAdapter: CommentMentionsAdapter? = null
	private var fallbackName: String = ""
	private var childTextChangeListener: TextWatcher? = null
	override var actionsListener: MentionableInputManager.ActionsListener? = null

	private var mentionTokensManager: CommentMentionTokenManager? = null
	/**
	 * Starts as a plain watcher that is never attached; bindToViews replaces it, and
	 * getTextWatcher returns whichever one is current.
	 */
	private var onTextChangedListener: DefaultTextWatcher = DefaultTextWatcher()

	override fun bindToViews(
		editText: EditText,
		suggestionsBar: CommentMentionsSuggestionsBar,
		suggestionTextColor: Int,
		@DimenRes mentionSpanImageSizeDimenRes: Int,
		fallbackName: String,
		childTextChangeListener: TextWatcher?,
	) {
		nullableEditText = editText
		this.fallbackName = fallbackName
		this.childTextChangeListener = childTextChangeListener
		mentionTokensManager = CommentMentionTokenManager()
		val adapter = CommentMentionsAdapter(
			suggestionTextColor,
			{ addMentionSymbol() },
			{ selectedCollaborator ->
				selectSuggestion(collaboratorInfo = selectedCollaborator, mentionSpanImageSizeDimenRes = mentionSpanImageSizeDimenRes)
			},
		)
		suggestionsAdapter = adapter
		onTextChangedListener = object : DefaultTextWatcher() {
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				val editableText = editText.text
				val mentionQuery = mentionTokensManager?.getSuggestionQueryString(
					editableText,
					editText.selectionStart,
					editText.selectionEnd,
				)
				// A null query, including when no token manager exists, is reported as "";
				// otherwise it gets an "@" prefix, so "ann" is sent as "@ann".
				if (mentionQuery == null) {
					actionsListener?.onMentionQueryUpdate("")
				} else {
					actionsListener?.onMentionQueryUpdate("@$mentionQuery")
				}
				childTextChangeListener?.onTextChanged(s, start, before, count)
			}

			override fun afterTextChanged(s: Editable?) {
				// Repairs or removes a mention span the edit touched before the child watcher sees
				// the change.
				mentionTokensManager?.restoreOrDeleteModifiedMentionSpanIfAny(
					editText.text,
					editText.selectionStart,
					editText.selectionEnd,
					fallbackName,
				)
				childTextChangeListener?.afterTextChanged(s)
			}
		}

		suggestionsBar.setAdapter(adapter)
		editText.addTextChangedListener(onTextChangedListener)
	}

	override fun getTextWatcher(): TextWatcher = onTextChangedListener

	override fun updateSuggestions(suggestions: List<AppBlanketCollaboratorInfo>) {
		suggestionsAdapter?.updateCollaborators(suggestions)
	}

	override fun addMentionSymbol() {
		val editText = nullableEditText ?: return
		// Reads the character before the cursor, or ' ' if there is none. Index 0 is clamped, so a
		// cursor at 0 reads the first character, which is why the condition below also checks
		// selectionEnd.
		val charBefore = editText.text.getOrElse((editText.selectionEnd - 1).coerceAtLeast(0)) { ' ' }

		// Separates "@" from a preceding word: "hi" with the cursor at 2 becomes "hi @", while "hi
		// " becomes "hi @".
		if (editText.text?.isNotEmpty() == true && editText.selectionEnd != 0 && !charBefore.isWhitespace()) {
			editText.text.insert(editText.selectionEnd, " @")
		} else {
			editText.text.insert(editText.selectionEnd, "@")
		}
		editText.requestFocus()
		val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		imm.showSoftInput(editText, 0)
	}

	private fun selectSuggestion(
		collaboratorInfo: AppBlanketCollaboratorInfo,
		@DimenRes mentionSpanImageSizeDimenRes: Int
	) {
		val editText = nullableEditText ?: return
		// A null result, such as no token manager, becomes -1, and then the selection and the
		// query stay unchanged.
		val cursorPositionAfterReplace = mentionTokensManager?.updateWithMentionSpan(
			editText.text,
			editText.selectionEnd,
			getDefaultCommentMentionSpan(
				context = editText.context,
				collaboratorInfo = collaboratorInfo,
				mentionId = null,
				imageSizeDimenRes = mentionSpanImageSizeDimenRes,
				editText = editText,
			),
			collaboratorInfo.getFullDisplayName(fallbackName)
		) ?: -1

		if (cursorPositionAfterReplace != -1) {
			editText.setSelection(cursorPositionAfterReplace)
			actionsListener?.onMentionQueryUpdate("")
		}
	}
}
