/*
 * Describes an enterprise color whose lightness comes from an optional override, falling back to
 * its own darkness flag.
 */
package com.telsavik.airtable.model.lib.api

import com.telsavik.airtable.core.lib.basevalues.EnterpriseAccountId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId

/**
 * With isDark true, an isDarkOverride of false makes isLight true, while a null override makes it
 * false.
 */
data class EnterpriseColor(
    val id: EnterpriseColorId,
    val enterpriseAccountId: EnterpriseAccountId,
    val isDark: Boolean,
    val isDarkOverride: Boolean?,
    val name: String?,
    val value: String,
) : ApplicationColorDefinition {
    /**
     * Whether the Enterprise Color value uses a light color.
     */
    fun isLight(): Boolean = isDarkOverride?.not() ?: !isDark
}
