package com.telsavik.airtable.type.provider.renderer.compose.detail.richtext

import android.content.res.Resources

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.RichTextDocument
import com.telsavik.airtable.model.lib.column.columndataproviders.RichTextColumnDataProvider

import kotlinx.serialization.json.JsonElement

/**
 * Base callbacks for Rich Text field renderers. Includes the common functionality
 * shared by all rich text renderers, but provides type-specific functionality in sub-classes.
 *
 * @param appBlanket Optionally supplied at run-time to support RichText visuals.
 */
abstract class RichTextRendererCallbacks(
    // Properties supplied by provider
    open val appBlanket: AppBlanket?,
    protected open val exceptionLogger: ExceptionLogger,
) {
    // Parsing functions to get string for preview/summary views
    fun parseAbstractJsonElementToRichTextDocument(
        abstractJsonElement: JsonElement?
    ): RichTextDocument? {
        // A null element gives null without calling the parser; an invalid document is left to the
        // parser, which receives the logger.
        return abstractJsonElement?.let { unknownElement ->
            RichTextDocument.parseQuillDeltaDocumentIfValid(unknownElement, exceptionLogger)
        }
    }

    /**
     * Returns a plain string for preview and summary views.
     */
    fun parseAbstractJsonElementToPreviewString(
        abstractJsonElement: JsonElement?,
        resources: Resources,
    ): String {
        // A null or unparseable element gives an empty string rather than null.
        return parseAbstractJsonElementToRichTextDocument(abstractJsonElement)?.let { doc ->
            RichTextColumnDataProvider.convertRichTextDocumentToString(doc, appBlanket, resources)
        }.orEmpty()
    }
}
