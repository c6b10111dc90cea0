/*
 * Room type converter for kotlinx Instant, built from its kotlinx serializer.
 */
package com.telsavik.airtable.libdb.converters

import kotlinx.datetime.Instant

object InstantConverter : KotlinxSerializableConverter<Instant>(Instant.serializer())
