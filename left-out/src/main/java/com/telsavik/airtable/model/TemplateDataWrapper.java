/*
 * Holds the data for the template gallery: templates keyed by id, plus the gallery, featured and
 * new-user categories, with string constants naming the same fields. getTemplatesMatchingQuery
 * walks every map entry and keeps the id of each template whose matches(query) is true.
 */
package com.telsavik.airtable.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TemplateDataWrapper {

  public static final String TEMPLATE_METADATA_BY_ID_FIELD = "templateMetadataById";
  public static final String GALLERY_CATEGORIES_FIELD = "galleryCategories";
  public static final String FEATURED_CATEGORY_FIELD = "featuredCategory";
  public static final String NEW_USER_CATEGORY_FIELD = "newUserCategory";
  public static final String CATEGORY_GROUPS_FIELD = "categoryGroups";

  public Map<String, Template> templateMetadataById;
  public List<Category> galleryCategories;
  public Category featuredCategory;
  public Category newUserCategory;

  /**
   * The result follows the map's key iteration order and holds template.id rather than the map
   * key. templateMetadataById must already be set before this is called.
   */
  public List<String> getTemplatesMatchingQuery(String query) {
    ArrayList<String> matchingTemplates = new ArrayList<>();
    for (String id : templateMetadataById.keySet()) {
      Template template = templateMetadataById.get(id);
      if (template.matches(query)) {
        matchingTemplates.add(template.id);
      }
    }
    return matchingTemplates;
  }

}
