/*
 * Filter list joined by one conjunction string, with a factory for blank filters and a test for
 * the "and" conjunction.
 */
package com.telsavik.airtable.model;

import android.text.TextUtils;

import com.telsavik.airtable.routing.AirtableElementUtils;
import com.google.gson.JsonElement;

import java.util.List;

public class FilterConfig {
  public static final String CONJUNCTION_AND = "and";
  public static final String CONJUNCTION_OR = "or";

  public String conjunction;
  public List<Filter> filterSet;

  public static class Filter {
    public String id;
    public String columnId;
    public String operator;
    public JsonElement value; // Null when no value is set
  }

  public static Filter generateNewFilter() {
    Filter filter = new Filter();
    // Only id is set; columnId and operator stay null until the caller fills them.
    filter.id = AirtableElementUtils.generateFilterId();
    filter.value = null;
    return filter;
  }

  public static boolean isAnd(String conjunction) {
    // Null or any text other than "and", including "or", returns false.
    return TextUtils.equals(conjunction, FilterConfig.CONJUNCTION_AND);
  }

}
