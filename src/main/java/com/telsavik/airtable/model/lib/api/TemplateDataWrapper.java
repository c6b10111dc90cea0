package com.telsavik.airtable.model.lib.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the template data needed to populate the template gallery.
 */
public class TemplateDataWrapper {
  /**
   * JSON field names used when reading the template gallery response.
   */
  public static final String FEATURED_CATEGORY_FIELD = "featuredCategory";
  public static final String NEW_USER_CATEGORY_FIELD = "newUserCategory";
  public static final String CATEGORY_GROUPS_FIELD = "categoryGroups";
  public static final String GALLERY_CATEGORIES_FIELD = "galleryCategories";
  public static final String TEMPLATE_METADATA_BY_ID_FIELD = "templateMetadataById";

  public Category featuredCategory;
  public Category newUserCategory;
  public List<Category> galleryCategories;
  public Map<String, Template> templateMetadataById;

  /**
   * Returns a list of template ids that match a search query given by searchString
   */
  public List<String> getTemplatesMatchingQuery(String searchString) {
    List<String> matchingIds = new ArrayList<>();
    // Throws NullPointerException if templateMetadataById is null or holds a null template.
    for (String templateId : templateMetadataById.keySet()) {
      Template template = templateMetadataById.get(templateId);
      if (template.matches(searchString)) {
        // Adds the template's own id, not the map key, so the two must agree for callers that look
        // templates up by the result.
        matchingIds.add(template.id);
      }
    }
    return matchingIds;
  }
}
