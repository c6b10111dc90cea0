package com.telsavik.airtable.common.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.ext.tables.TablePlugin

class MarkdownEditText @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : NoUnderlineEditText(
	context,
	attrs,
	defStyleAttr
) {

	/**
	 * Soft line breaks become real newlines and tables are supported when the text is rendered as
	 * markdown.
	 */
	private val markwon: Markwon = Markwon.builder(context)
		.usePlugin(SoftBreakAddsNewLinePlugin.create())
		.usePlugin(TablePlugin.create(context))
		.build()

	/**
	 * Source of truth for the raw markdown; the displayed text may be the rendered form instead.
	 */
	private var plainText: String = ""

	// When the component comes into focus, it will be rendered in edit mode (i.e., "renderMarkdown = false").
	// When it's not in focus, the component is rendered as markdown based on the value of "plainText".
	private var renderMarkdown: Boolean = !hasFocus()

	override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect)
		renderMarkdown = !focused
		render()
	}

	override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter)
		// Only edits made in edit mode are captured, so rendered markdown is never written back as
		// the raw text.
		if (!renderMarkdown) {
			plainText = text.toString()
		}
	}

	fun setRawMarkdown(rawMarkdown: String) {
		// Skips re-rendering when the value is unchanged, avoiding a reset of the text while the
		// user is editing.
		if (rawMarkdown == plainText) return
		plainText = rawMarkdown
		render()
	}

	private fun render() {
		if (renderMarkdown) {
			markwon.setParsedMarkdown(this, markwon.toMarkdown(plainText.toString()))
		} else {
			// Keeps the cursor and selection state when switching back to editing the raw text.
			setTextKeepState(plainText)
		}
	}
}
