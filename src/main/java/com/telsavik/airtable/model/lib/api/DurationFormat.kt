/*
 * Lists duration precisions, each paired with its serialized h:mm pattern string.
 */
package com.telsavik.airtable.model.lib.api

enum class DurationFormat(
	val serializedString: String?
) {
	MINUTE("h:mm"),
	SECOND("h:mm:ss"),
	DECISECOND("h:mm:ss.S"),
	CENTISECOND("h:mm:ss.SS"),
	MILLISECOND("h:mm:ss.SSS"),
}
