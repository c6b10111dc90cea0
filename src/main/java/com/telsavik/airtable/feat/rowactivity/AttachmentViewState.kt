/*
 * Bundles what is needed to show one attachment in a comment: a card renderer with the raw cell
 * value and its column options, plus the attachment id and the intent key for opening it in a
 * viewer.
 */
package com.telsavik.airtable.feat.rowactivity

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.navigation.core.IntentKey
import kotlinx.serialization.json.JsonElement

internal data class AttachmentViewState(
    val cellValueRenderer: ComposableDetailViewRenderer.CardElementRenderer,
    val cellValue: JsonElement?,
    val columnTypeOptions: ColumnTypeOptions?,
    val attachmentId: AttachmentId,
    val attachmentViewerIntentKey: IntentKey,
)
