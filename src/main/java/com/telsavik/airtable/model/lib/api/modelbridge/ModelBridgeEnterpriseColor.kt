/*
 * Holds an enterprise color as plain strings for serialization and converts it into the app's
 * EnterpriseColor model.
 */
package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.EnterpriseColor
import kotlinx.serialization.Serializable

/**
 * Because isDarkOverride and name default to null, decoding still succeeds when they are missing,
 * while the other four fields must be present.
 */
@Serializable
data class ModelBridgeEnterpriseColor(
    val id: String,
    val enterpriseAccountId: String,
    val isDark: Boolean,
    val isDarkOverride: Boolean? = null,
    val name: String? = null,
    val value: String
)

/**
 * Only the two ids change type, through assertModelIdType; the remaining fields are passed across
 * unchanged.
 */
fun ModelBridgeEnterpriseColor.toAppModel() = EnterpriseColor(
    id = id.assertModelIdType<EnterpriseColorId>(),
    enterpriseAccountId = enterpriseAccountId.assertModelIdType<EnterpriseAccountId>(),
    isDark = isDark,
    isDarkOverride = isDarkOverride,
    name = name,
    value = value,
)
