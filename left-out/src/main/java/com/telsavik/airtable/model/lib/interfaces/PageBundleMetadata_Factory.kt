/*
 * Creates PageBundleMetadata values through the implementation class and produces altered copies,
 * so both creation paths end in the same constructor call.
 */
package com.telsavik.airtable.model.lib.interfaces

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId

/**
 * id, applicationId, color and name must be supplied, while firstPagePublishedTime, icon and
 * createdTime accept null.
 */
public fun PageBundleMetadata(
	id: PageBundleId,
	applicationId: ApplicationId,
	color: String,
	firstPagePublishedTime: String?,
	icon: String?,
	name: String,
	createdTime: String?,
): PageBundleMetadata = PageBundleMetadataImpl(id, applicationId, color,
    firstPagePublishedTime, icon, name, createdTime)

/**
 * Defaults each argument to the receiver's property and routes through the factory, so copy(name =
 * "X") keeps id and the other five fields.
 */
public fun PageBundleMetadata.copy(
	id: PageBundleId = this.id,
	applicationId: ApplicationId = this.applicationId,
	color: String = this.color,
	firstPagePublishedTime: String? = this.firstPagePublishedTime,
	icon: String? = this.icon,
	name: String = this.name,
	createdTime: String? = this.createdTime,
): PageBundleMetadata = PageBundleMetadata(id, applicationId, color,
    firstPagePublishedTime, icon, name, createdTime)
