/*
 * Serializable model of five out-of-credits flags, each an ApiOptional encoded through
 * OptionalSerializer, whose Boolean? payload can carry a present null apart from None.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.common.OptionalSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to ApiOptional.None, so a payload omitting a flag decodes to None rather
 * than false or null.
 */
@Serializable
public data class ApiIsOutOfCredits(
    @Serializable(with = OptionalSerializer::class)
    val forCycle: ApiOptional<Boolean?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val forDay: ApiOptional<Boolean?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val forGrantActual: ApiOptional<Boolean?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val forGrantNominal: ApiOptional<Boolean?> = ApiOptional.None,
    @Serializable(with = OptionalSerializer::class)
    val overall: ApiOptional<Boolean?> = ApiOptional.None,
)
