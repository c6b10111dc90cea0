/*
 * Immutable record of one page bundle: its id, owning application, color, optional enterprise
 * color and icon, name, and publish and creation times kept as unparsed strings.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.EnterpriseColorId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId

data class PageBundleMetadata(
    val id: PageBundleId,
    val applicationId: ApplicationId,
    val color: String,
    val enterpriseColorId: EnterpriseColorId?,
    val firstPagePublishedTime: String?,
    val icon: String?,
    val name: String,
    val createdTime: String?,
)
