/*
 * Orders GroupKeys by handing each pair, with the column's type options and app blanket, to the
 * grouped column's data provider, so sorting follows that column type's own grouping rules.
 */
package com.telsavik.airtable.model.lib.vislist.group

import com.telsavik.airtable.model.lib.api.AppBlanket
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions
import com.telsavik.airtable.model.lib.column.columndataproviders.ColumnDataProvider
import com.telsavik.airtable.model.lib.column.columndataproviders.ComparisonContext

/**
 * A Comparator for GroupKeys, delegating to the data provider of the grouped column.
 */
public class GroupKeyComparator(
  private val columnDataProvider: ColumnDataProvider<*>,
  private val columnTypeOptions: ColumnTypeOptions?,
  private val appBlanket: AppBlanket?
): Comparator<GroupKey<*>> {

  /**
   * Both keys are cast to GroupKey<Any> to fit the star-projected provider; erasure means the
   * casts are not checked at runtime.
   */
  @Suppress("UNCHECKED_CAST")
  override fun compare(o1: GroupKey<*>, o2: GroupKey<*>): Int {
    // A new ComparisonContext is made for every call, so no context is shared between comparisons.
    return columnDataProvider.compareGroupKey(
      o1 as GroupKey<Any>,
      o2 as GroupKey<Any>,
      columnTypeOptions,
      appBlanket,
      ComparisonContext()
    )
  }
}
