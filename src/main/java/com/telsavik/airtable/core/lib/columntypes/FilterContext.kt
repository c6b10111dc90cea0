package com.telsavik.airtable.core.lib.columntypes

/**
 * Where a filter is being used: the default filter UI or conditional field coloring.
 */
public sealed interface FilterContext {
  /**
   * Filter shown in the normal filter UI.
   */
  public data object Default : FilterContext
  /**
   * Filter used to drive conditional field coloring.
   */
  public data object ConditionalFieldColoring : FilterContext
}
