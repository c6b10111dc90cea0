/*
 * Sealed serializable marker type with no shared members, so only its subtypes carry data.
 */
package com.telsavik.http.models.query

import kotlinx.serialization.Serializable

@Serializable
sealed interface ApiQueryRowOriginWitness
