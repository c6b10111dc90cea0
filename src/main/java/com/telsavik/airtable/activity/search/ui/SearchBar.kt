/*
 * A search bar view that keeps its text field and a stored query in sync. All changes go through
 * setSearchQuery, whether they come from typing, the clear button or a caller. It notifies the
 * listener only when the query really changes, then updates the buttons. The clear button shows
 * only for a non-empty query. The barcode button shows only when it is enabled and the query is
 * empty, so the two never show together.
 */
package com.telsavik.airtable.activity.search.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.telsavik.airtable.common.ui.utils.hideKeyboard
import com.telsavik.airtable.databinding.ViewSearchBarBinding

class SearchBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private val viewBinding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this, true)

	private val editText: EditText = viewBinding.editText
	private val clearButton: ImageView = viewBinding.clearButton
	private val barcodeSearchButton: ImageView = viewBinding.barcodeSearchButton
	/**
	 * Only affects barcode button visibility, and both visibility updates read it.
	 */
	private var barcodeSearchEnabled = false

	/**
	 * Last value sent to the listener, used to suppress duplicate notifications.
	 */
	private var searchQuery: String = ""
	private var searchQueryChangedListener: ((String) -> Unit)? = null

	private var barcodeSearchClickedListener: (() -> Unit)? = null
	private var keyboardSearchPressedListener: (() -> Unit)? = null

	init {
		editText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			// Each keystroke arrives here. The text already equals the new query, so
			// setSearchQuery does not call setText again.
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				setSearchQuery(s.toString())
			}
		})

		// Handles any editor action, not just search. Returning true consumes it after notifying
		// and hiding the keyboard.
		editText.setOnEditorActionListener { _, _, _ ->
			keyboardSearchPressedListener?.invoke()
			hideKeyboard()
			return@setOnEditorActionListener true
		}

		clearButton.setOnClickListener {
			// setSearchQuery("") notifies first, then calls setText(""). That fires onTextChanged,
			// which re-enters with an equal query, so no second notification happens.
			setSearchQuery("")
		}

		barcodeSearchButton.setOnClickListener {
			barcodeSearchClickedListener?.invoke()
		}
	}

	private fun setBarcodeSearchEnabled(enabled: Boolean) {
		barcodeSearchEnabled = enabled
		barcodeSearchButton.visibility = if (barcodeSearchEnabled && searchQuery.isEmpty()) {
			VISIBLE
		} else {
			GONE
		}
	}

	private fun setSearchQuery(newQuery: String) {
		if (searchQuery != newQuery) {
			searchQuery = newQuery
			searchQueryChangedListener?.invoke(newQuery)
		}

		// Without this check, setText would re-trigger the TextWatcher on every call.
		if (editText.text.toString() != newQuery) {
			editText.setText(newQuery)
			editText.setSelection(editText.length()) // sets cursor at the end of the string
		}

		clearButton.visibility = if (newQuery.isNotEmpty()) VISIBLE else GONE
		// For example, with the barcode enabled, a query of "" shows barcode and hides clear,
		// while "a" hides barcode and shows clear.
		barcodeSearchButton.visibility = if (barcodeSearchEnabled && newQuery.isEmpty()) {
			VISIBLE
		} else {
			GONE
		}
	}

	fun setBarcodeSearchingEnabled(enabled: Boolean) {
		setBarcodeSearchEnabled(enabled)
	}

	fun setOnBarcodeSearchClickListener(clickListener: () -> Unit) {
		barcodeSearchClickedListener = clickListener
	}

	fun setOnKeyboardSearchPressedListener(clickListener: () -> Unit) {
		keyboardSearchPressedListener = clickListener
	}

	/**
	 * A programmatic change also notifies the listener if it differs from the current query.
	 */
	fun setSearchTerm(searchQuery: String) {
		setSearchQuery(searchQuery)
	}

	/**
	 * Registering a listener does not replay the current query to it.
	 */
	fun setSearchTermChangedListener(searchQueryChangedListener: (String) -> Unit) {
		this.searchQueryChangedListener = searchQueryChangedListener
	}

	/**
	 * Requests focus now and asks InputMethodManager for the soft keyboard KEYBOARD_OPEN_DELAY ms
	 * later. If the service is unavailable, the keyboard request is skipped.
	 */
	fun focusTextView() {
		viewBinding.editText.run {
			requestFocus()

			// Show the keyboard after a short delay
			postDelayed({
				val imm = ContextCompat.getSystemService(this@SearchBar.context, InputMethodManager::class.java)
				imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
			}, KEYBOARD_OPEN_DELAY)
		}
	}
}

/**
 * Delay in milliseconds, passed to postDelayed.
 */
internal const val KEYBOARD_OPEN_DELAY = 200L
