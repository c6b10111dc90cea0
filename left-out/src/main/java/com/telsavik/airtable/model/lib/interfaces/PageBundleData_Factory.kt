/*
 * Builds PageBundleData values through the data-class implementation and derives modified copies
 * from existing instances.
 */
package com.telsavik.airtable.model.lib.interfaces

/**
 * Arguments pass straight through, in declaration order.
 */
public fun PageBundleData(
	description: String?,
	index: String,
	lastPublishedTime: String?,
	pageMetadataList: List<PageMetadata>,
): PageBundleData = PageBundleDataImpl(description, index, lastPublishedTime,
    pageMetadataList)

/**
 * Each parameter defaults to the receiver's value, so copy(index = x) changes only index, and the
 * page metadata list reference is shared.
 */
public fun PageBundleData.copy(
	description: String? = this.description,
	index: String = this.index,
	lastPublishedTime: String? = this.lastPublishedTime,
	pageMetadataList: List<PageMetadata> = this.pageMetadataList,
): PageBundleData = PageBundleData(
  description, index, lastPublishedTime, pageMetadataList)
