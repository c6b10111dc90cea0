/*
 * Room type converter for TableId, built from its kotlinx serializer.
 */
package com.telsavik.airtable.libdb.converters

import com.telsavik.airtable.core.lib.basevalues.TableId

object TableIdConverter : KotlinxSerializableConverter<TableId>(TableId.serializer())
