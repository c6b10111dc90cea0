/*
 * Serializable user record that adds mutable workspace order, email verification and preferences
 * to the User fields.
 */
package com.telsavik.airtable.model.lib

import com.telsavik.airtable.model.lib.api.SessionUserPrefs
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates absent fields.
 */
@Serializable
data class SessionUser(
    override val id: String = "",
    override val name: String = "",
    override val email: String = "",
    override val profilePicUrl: String = "",
    var visibleWorkspaceOrder: MutableList<String> = mutableListOf(),
    var isEmailVerified: Boolean = false,
    var userPrefs: SessionUserPrefs = SessionUserPrefs(),
) : User
