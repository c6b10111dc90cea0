/*
 * Serializable group entry that can be used wherever the user-or-group homescreen interface is
 * expected; its id overrides that interface's property.
 */
package com.telsavik.http.models

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import kotlinx.serialization.Serializable

@Serializable
data class ApiGroupForHomescreen(
    override val id: String,
    val name: String,
    val enterpriseAccountId: EnterpriseAccountId,
) : ApiUserOrGroupForHomescreen
