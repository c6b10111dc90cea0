package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.api.parseQuillInsertDeltasAndThrowIfInValid
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/**
 * Entries that are not JSON objects are discarded before parsing. Any parse failure is reported as
 * non-fatal and yields null instead of throwing.
 */
fun JsonArray.toRichTextDocument(exceptionLogger: ExceptionLogger): RichTextDocument? = try {
    parseQuillInsertDeltasAndThrowIfInValid(
        filterIsInstance<JsonObject>(),
        onlyParseFirstBlock = false,
    )
} catch (ex: Exception) {
    exceptionLogger.reportNonFatalException(
        throwable = ex,
    )
    null
}
