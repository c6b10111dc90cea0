/*
 * Pairs a list of enterprise users with a fetch-time string; both default to empty when keys are
 * absent.
 */
package com.telsavik.airtable.model.lib

import kotlinx.serialization.Serializable

@Serializable
data class EnterpriseAccountUsersInfo(
    val users: List<EnterpriseUser> = emptyList(),
    val lastFetchedTime: String = "",
)
