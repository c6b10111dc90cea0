/*
 * Turns a kotlinx JSON array of Quill insert deltas into a RichTextDocument, and returns null when
 * parsing or validation fails.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.kotlinxjson.KotlinxJsonArray
import com.telsavik.airtable.model.lib.api.RichTextDocument
import kotlinx.serialization.json.JsonArray

internal fun JsonArray.toRichTextDocument(exceptionLogger: ExceptionLogger): RichTextDocument? {
    return try {
        val json = KotlinxJsonArray(content = this)
        // Any exception thrown while wrapping or parsing, not only a validation failure, ends up
        // in the catch below.
        RichTextDocument.parseQuillInsertDeltasAndThrowIfInValid(json, false)
    } catch (e: Exception) {
        // An invalid document is reported and treated as missing.
        exceptionLogger.reportNonFatalException(throwable = e, isSilent = true)
        null
    }
}
