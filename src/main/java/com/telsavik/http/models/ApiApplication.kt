/*
 * Holds one application's data as an immutable value that kotlinx.serialization can encode and
 * decode.
 */
package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * Decoding fails if id, name, visibleTableOrder or color is missing; the other properties fall
 * back to their defaults when absent.
 */
@Serializable
public data class ApiApplication(
    val id: String,
    val name: String,
    val workspaceId: String? = null,
    val visibleTableOrder: List<String>,
    val revisionHistoryEnabled: Boolean = false,
    val description: String? = null,
    val color: String,
    val icon: String? = null,
    val billingPlan: ApiBillingPlanForHomescreen? = null,
)
