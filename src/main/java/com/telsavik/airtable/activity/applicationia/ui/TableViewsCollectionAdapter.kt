/*
 * Supplies one ViewsListFragment page per table to a ViewPager2, building each page from that
 * table's id. Item ids come from each entry's hash code, so the pager can match existing fragments
 * to entries when the list is replaced.
 */
package com.telsavik.airtable.activity.applicationia.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telsavik.airtable.activity.applicationia.model.TableViewSwitcherPageMetadata

/**
 * Instantiates a FragmentStateAdapter to display ViewsListFragments in a ViewPager
 */
internal class TableViewsCollectionAdapter(
  fragmentManager: FragmentManager,
  lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

  var tables: List<TableViewSwitcherPageMetadata> = listOf()
    set(value) {
      field = value
      // Reloads every page, because no finer change notification is computed.
      notifyDataSetChanged()
    }

  /**
   * Returns null for an out-of-range index instead of throwing.
   */
  fun tableIdForIndex(index: Int) = tables.getOrNull(index)?.tableId

  override fun getItemCount(): Int = tables.size

  override fun getItemId(position: Int): Long = tables[position].hashCode().toLong()

  /**
   * Must agree with getItemId, so that fragments for entries still present are kept.
   */
  override fun containsItem(itemId: Long): Boolean =
    tables.any { it.hashCode().toLong() == itemId }

  override fun createFragment(position: Int): Fragment {
    return ViewsListFragment.newInstance(
      ViewsListFragment.FragmentArguments(
        tables[position].tableId
      )
    )
  }
}
