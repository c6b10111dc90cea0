/*
 * Holds the table, view, row and column ids of a rich text cell inside a base as plain strings,
 * and passes the provided AppBlanket and ExceptionLogger up to RichTextRendererCallbacks. The
 * constructor is private, so callers go through the companion invoke, which unwraps the typed ids
 * with stringValue. generateEditRichTextIntentKey then turns the stored ids into the IntentKey for
 * the edit screen.
 */
package com.telsavik.airtable.type.provider.renderer.compose.detail.richtext

import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.RowId
import com.telsavik.airtable.core.lib.basevalues.TableId
import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.navigation.core.IntentKey

class InBaseRichTextRendererCallbacks private constructor(
    // Properties of the type
    internal val tableId: String,
    internal val viewId: String,
    internal val rowId: String,
    internal val columnId: String,
    // Properties supplied by providers
    override val appBlanket: AppBlanket?,
    override val exceptionLogger: ExceptionLogger
): RichTextRendererCallbacks(appBlanket, exceptionLogger) {
    /**
     * Only the view id is wrapped back into a ViewId here; the table, row and column ids go to
     * EditRichText as raw strings.
     */
    fun generateEditRichTextIntentKey(): IntentKey {
        return IntentKey.EditRichText(tableId, ViewId(viewId), rowId, columnId)
    }

    companion object {
        operator fun invoke(
            tableId: TableId,
            viewId: ViewId,
            rowId: RowId,
            columnId: ColumnId,
            appBlanket: AppBlanket?,
            exceptionLogger: ExceptionLogger
        ) = InBaseRichTextRendererCallbacks(
            tableId.stringValue, viewId.stringValue, rowId.stringValue, columnId.stringValue, appBlanket, exceptionLogger
        )
    }
}
