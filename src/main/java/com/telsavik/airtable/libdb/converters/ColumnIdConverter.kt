/*
 * Room type converter for ColumnId, built from its kotlinx serializer.
 */
package com.telsavik.airtable.libdb.converters

import com.telsavik.airtable.core.lib.basevalues.ColumnId

object ColumnIdConverter : KotlinxSerializableConverter<ColumnId>(ColumnId.serializer())
