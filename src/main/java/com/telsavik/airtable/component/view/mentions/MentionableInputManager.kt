package com.telsavik.airtable.component.view.mentions

import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.DimenRes
import com.telsavik.airtable.component.view.comment.mentions.CommentMentionsSuggestionsBar
import com.telsavik.airtable.model.lib.api.AppBlanketCollaboratorInfo

/**
 * Class responsible for managing the interaction between an [EditText] and a [CommentMentionsSuggestionsBar]
 */
interface MentionableInputManager {

	var actionsListener: ActionsListener?

	fun addMentionSymbol()

	/**
	 * Must be called before the other members do anything; until then the edit text and adapter
	 * are null and calls return early.
	 */
	fun bindToViews(
		editText: EditText,
		suggestionsBar: CommentMentionsSuggestionsBar,
		suggestionTextColor: Int,
		@DimenRes mentionSpanImageSizeDimenRes: Int,
		fallbackName: String,
		childTextChangeListener: TextWatcher?,
	)

	/**
	 * Returns the watcher installed by bindToViews, so callers can remove or reuse it.
	 */
	fun getTextWatcher(): TextWatcher

	fun updateSuggestions(suggestions: List<AppBlanketCollaboratorInfo>)

	interface ActionsListener {

		/**
		 * Callback for when a mention "@..." query is updated.
		 */
		fun onMentionQueryUpdate(query: String)

	}
}
