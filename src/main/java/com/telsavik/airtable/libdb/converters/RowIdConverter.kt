/*
 * Room type converter for RowId, built from its kotlinx serializer.
 */
package com.telsavik.airtable.libdb.converters

import com.telsavik.airtable.core.lib.basevalues.RowId

object RowIdConverter : KotlinxSerializableConverter<RowId>(RowId.serializer())
