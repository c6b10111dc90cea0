package com.telsavik.airtable.rowactivity

import com.telsavik.airtable.android.core.lib.json.AbstractJsonElement
import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.columntypes.ComposableDetailViewRenderer
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.navigation.core.IntentKey

/**
 * Represents a single attachment in an attachment field.
 */
data class AttachmentViewState(
    val cellValueRenderer: ComposableDetailViewRenderer.CardElementRenderer,
    val cellValue: AbstractJsonElement<*>?,
    val columnTypeOptions: ColumnTypeOptions?,
    val attachmentId: AttachmentId,
    val attachmentViewerIntentKey: IntentKey,
)
