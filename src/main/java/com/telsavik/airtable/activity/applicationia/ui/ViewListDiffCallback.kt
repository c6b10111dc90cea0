/*
 * Compares two snapshots of view switcher rows for DiffUtil. Two view rows are the same item when
 * their view ids match, and two section headers are the same item when their section ids match.
 * Contents then match by full data class equality for view rows, and by the header's own render
 * comparison for headers.
 */
package com.telsavik.airtable.activity.applicationia.ui

import androidx.recyclerview.widget.DiffUtil

internal class ViewListDiffCallback(
  private var oldList: List<ViewListViewModel>,
  private var newList: List<ViewListViewModel>
) : DiffUtil.Callback() {
  /**
   * Lets one callback instance be reused; call this before a new diff is computed, so that sizes
   * and lookups see the new snapshots.
   */
  fun updateList(oldList: List<ViewListViewModel>, newList: List<ViewListViewModel>) {
    this.oldList = oldList
    this.newList = newList
  }

  override fun getOldListSize(): Int {
    return oldList.size
  }

  override fun getNewListSize(): Int {
    return newList.size
  }

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldModel = oldList[oldItemPosition]
    val newModel = newList[newItemPosition]
    return when {
      oldModel is ViewListViewModel.ViewRow && newModel is ViewListViewModel.ViewRow -> {
        oldModel.viewMetadata.viewId == newModel.viewMetadata.viewId
      }
      oldModel is ViewListViewModel.SectionHeaderRow && newModel is ViewListViewModel.SectionHeaderRow -> {
        oldModel.sectionId == newModel.sectionId
      }
      else -> false
    }
  }

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
    val oldModel = oldList[oldItemPosition]
    val newModel = newList[newItemPosition]
    return when {
      oldModel is ViewListViewModel.ViewRow && newModel is ViewListViewModel.ViewRow -> {
        oldModel == newModel
      }
      oldModel is ViewListViewModel.SectionHeaderRow && newModel is ViewListViewModel.SectionHeaderRow -> {
        oldModel.willRenderSameUiAs(newModel)
      }
      else -> false
    }
  }
}
