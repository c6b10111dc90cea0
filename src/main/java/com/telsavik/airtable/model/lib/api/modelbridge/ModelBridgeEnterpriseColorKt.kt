@file:JvmName("ModelBridgeEnterpriseColorKt")

package com.telsavik.airtable.model.lib.api.modelbridge

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.core.lib.basevalues.assertModelIdType
import com.telsavik.airtable.model.lib.api.EnterpriseColor

/**
 * Converts to the app model, checking that both raw ids match their expected model id types;
 * isDark, isDarkOverride, name and value pass through as they are, nulls included.
 */
fun ModelBridgeEnterpriseColor.toAppModel() = EnterpriseColor(
    id = id.assertModelIdType<EnterpriseColorId>(),
    enterpriseAccountId = enterpriseAccountId.assertModelIdType<EnterpriseAccountId>(),
    isDark = isDark,
    isDarkOverride = isDarkOverride,
    name = name,
    value = value,
)
