/*
 * Room type converter for ApplicationId, built from its kotlinx serializer.
 */
package com.telsavik.airtable.libdb.converters

import com.telsavik.airtable.core.lib.basevalues.ApplicationId

object ApplicationIdConverter : KotlinxSerializableConverter<ApplicationId>(ApplicationId.serializer())
