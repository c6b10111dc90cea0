/*
 * Exposes the recently viewed and favorite homescreen items, which CoreHomescreenRepository holds
 * as nullable set state flows. Recents come back newest first and favorites oldest first, as
 * snapshots and as streams. Writes go straight into those flows through update.
 */
package com.telsavik.airtable.repositories.homescreen

import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.model.lib.api.homescreen.hasSameIdAs
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update

/**
 * Implements [LocalHomescreenDelegate] on top of the state flows held by [CoreHomescreenRepository].
 */
@Reusable
class LocalHomescreenRepository @Inject constructor(
  private val coreHomescreenRepository: CoreHomescreenRepository
) : LocalHomescreenDelegate {
  override val recentlyViewedItems: List<HomescreenForDisplayItem>? get() {
    return coreHomescreenRepository.recentlyViewedItems.value
      ?.sortedByDescending { it.timestamp }
  }

  /**
   * mapNotNull skips the null state, so collectors get nothing until a set exists.
   * distinctUntilChanged drops a sorted list equal to the last one.
   */
  override fun streamRecentlyViewedItems(): Flow<List<HomescreenForDisplayItem>> {
    return coreHomescreenRepository.recentlyViewedItems
      .mapNotNull { set ->
        set?.sortedByDescending { it.timestamp }
      }.distinctUntilChanged()
  }

  override val favoriteItems: List<HomescreenForDisplayItem>? get() {
    return coreHomescreenRepository.favoriteItems.value?.sortedBy { it.timestamp }
  }

  override fun streamFavoriteItems(): Flow<List<HomescreenForDisplayItem>> {
    return coreHomescreenRepository.favoriteItems.mapNotNull { set ->
      set?.sortedBy { it.timestamp }
    }
  }

  override fun addRecentlyViewedItem(item: HomescreenForDisplayItem) {
    val recentlyViewedItems = coreHomescreenRepository.recentlyViewedItems
    // update reruns the lambda if another writer changed the value meanwhile, so the filter and
    // add act as one step. For example, {A(id 1, t1)} plus A'(id 1, t5) gives {A'}, so a revisit
    // moves the item to the front.
    recentlyViewedItems.update {
      (it ?: setOf())
        // Remove any existing entry with the same id before adding the item
        .filterNot { i -> i hasSameIdAs item }
        .toSet() + item
    }
  }

  override fun replaceRecentlyViewedItems(items: Set<HomescreenForDisplayItem>) {
    val recentlyViewedItems = coreHomescreenRepository.recentlyViewedItems
    recentlyViewedItems.update { items }
  }

  override fun addFavoriteItem(item: HomescreenForDisplayItem) {
    val favoriteItems = coreHomescreenRepository.favoriteItems
    favoriteItems.update {
      (it ?: setOf())
        .filterNot { i -> i hasSameIdAs item }
        .toSet() + item
    }
  }

  override fun removeFavoriteItem(item: HomescreenForDisplayItem) {
    val favoriteItems = coreHomescreenRepository.favoriteItems
    // A null state stays null; otherwise every item sharing the id is dropped.
    favoriteItems.update { it?.filterNot { i -> i hasSameIdAs item }?.toSet() }
  }

  /**
   * The given set becomes the state as is, with no removal of items that share an id.
   */
  override fun replaceFavoriteItems(items: Set<HomescreenForDisplayItem>) {
    val coreHomescreenRepository = coreHomescreenRepository.favoriteItems
    coreHomescreenRepository.update { items }
  }
}
