/*
 * Converts the HTTP template-data response into the app's TemplateDataWrapper. Each field is
 * copied across after its elements go through their own toAppModel adapters, and the metadata map
 * keeps its template ids as keys.
 */
package com.telsavik.http.modeladapters

import com.telsavik.airtable.model.lib.api.TemplateDataWrapper
import com.telsavik.http.models.ApiTemplateDataWrapper

internal fun toAppModel(templateDataWrapper: ApiTemplateDataWrapper) = TemplateDataWrapper().apply {
    this.templateMetadataById = templateDataWrapper.templateMetadataById.map { (templateId, templateMetadata) ->
        templateId to templateMetadata.toAppModel()
    }.toMap()
    // Featured and new-user categories may be absent in the response, and they then stay null here
    // rather than failing.
    this.featuredCategory = templateDataWrapper.categoryGroups.featuredCategory?.toAppModel()
    this.newUserCategory = templateDataWrapper.categoryGroups.newUserCategory?.toAppModel()
    this.galleryCategories = templateDataWrapper.categoryGroups.galleryCategories.map { it.toAppModel() }
}
