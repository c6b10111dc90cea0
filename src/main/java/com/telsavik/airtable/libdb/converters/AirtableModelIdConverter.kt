/*
 * Room type converter for AirtableModelId, built from its kotlinx serializer.
 */
package com.telsavik.airtable.libdb.converters

import com.telsavik.airtable.core.lib.basevalues.AirtableModelId

object AirtableModelIdConverter : KotlinxSerializableConverter<AirtableModelId>(AirtableModelId.serializer())
