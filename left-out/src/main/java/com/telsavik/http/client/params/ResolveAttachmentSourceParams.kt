/*
 * Holds a column id and an attachment id as one object that kotlinx.serialization can encode and
 * decode.
 */
package com.telsavik.http.client.params

import com.telsavik.airtable.core.lib.basevalues.AttachmentId
import com.telsavik.airtable.core.lib.basevalues.ColumnId
import kotlinx.serialization.Serializable

@Serializable
class ResolveAttachmentSourceParams(
  val columnId: ColumnId,
  val attachmentId: AttachmentId,
)
