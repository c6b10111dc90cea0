/*
 * Serializable record for a shared template. Its matches method tests a search query against the
 * shared application's name and description, the snippet, the slug and each slug alias through the
 * CoreStringUtilsKt ignore-case helpers.
 */
package com.telsavik.airtable.model.lib.api;

import com.telsavik.airtable.android.core.lib.utils.CoreStringUtilsKt;

import java.util.List;
import java.util.Map;

import kotlinx.serialization.Serializable;

@Serializable
public class Template {

  public String id;
  public String shareId;

  public Application sharedApplicationRecord;
  public Map<String, Table> sharedTableRecordsById;
  public String accessPolicy;
  public String slug;
  public List<String> slugAliases;
  public String templateIcon;
  public String templateIconUrl;
  public String snippet;

  /**
   * Tests if this template matches the search query.
   */
  public boolean matches(String searchQuery) {
    // The checks short-circuit, so the first hit decides; sharedApplicationRecord must be non-null
    // or this throws NullPointerException.
    return CoreStringUtilsKt.matchesIgnoreCase(searchQuery, sharedApplicationRecord.name)
      || CoreStringUtilsKt.matchesIgnoreCase(searchQuery, sharedApplicationRecord.description)
      || CoreStringUtilsKt.matchesIgnoreCase(searchQuery, snippet)
      || CoreStringUtilsKt.matchesIgnoreCase(searchQuery, slug)
      || CoreStringUtilsKt.matchesAnyIgnoreCase(searchQuery, slugAliases);
  }
}
