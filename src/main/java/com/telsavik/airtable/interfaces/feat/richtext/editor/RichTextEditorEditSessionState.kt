/*
 * Pairs session readiness with whether the current cell remains editable.
 */
package com.telsavik.airtable.interfaces.feat.richtext.editor

data class RichTextEditorEditSessionState(
	val isReady: Boolean,
	val canUserEditCurrentCell: Boolean,
)
