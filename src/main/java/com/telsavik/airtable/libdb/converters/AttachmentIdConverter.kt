/*
 * Room type converter for AttachmentId, built from its kotlinx serializer.
 */
package com.telsavik.airtable.libdb.converters

import com.telsavik.airtable.core.lib.basevalues.AttachmentId

object AttachmentIdConverter : KotlinxSerializableConverter<AttachmentId>(AttachmentId.serializer())
