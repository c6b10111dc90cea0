/*
 * Builds a TemplateDataWrapper by filling in a freshly constructed instance property by property.
 * Template metadata is converted entry by entry with its ids kept as keys. The featured and
 * new-user categories stay null when the API omits them, and gallery categories keep their order.
 */
package com.telsavik.airtable.model.adapter.modeladapters

import com.telsavik.airtable.model.lib.api.TemplateDataWrapper
import com.telsavik.http.models.ApiTemplateDataWrapper

fun toAppModel(templateDataWrapper: ApiTemplateDataWrapper): TemplateDataWrapper {
    val wrapper = TemplateDataWrapper()
    wrapper.templateMetadataById = templateDataWrapper.templateMetadataById
        .map { (id, templateMetadata) -> id to templateMetadata.toAppModel() }
        .toMap()
    wrapper.featuredCategory = templateDataWrapper.categoryGroups.featuredCategory?.toAppModel()
    wrapper.newUserCategory = templateDataWrapper.categoryGroups.newUserCategory?.toAppModel()
    wrapper.galleryCategories =
        templateDataWrapper.categoryGroups.galleryCategories.map { category -> category.toAppModel() }
    return wrapper
}
