package com.telsavik.http.models.query

import kotlinx.serialization.Serializable

/**
 * One filter of a query spec; the "type" discriminator picks the subtype, and an unmatched one is
 * read as a column comparison (see HttpModelsSerializersModule).
 */
@Serializable
sealed interface ApiQueryFilterSpec
