package com.telsavik.airtable.repositories.homescreen

import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds homescreen state for the whole session. Both flows stay null, not empty, until loaded, so
 * callers can tell "not fetched" from "no items".
 */
@Singleton
class CoreHomescreenRepository @Inject constructor(
    userSessionRepository: UserSessionRepository,
    scope: CoroutineScope,
): BaseCoreRepository(scope, userSessionRepository) {
    /**
     * Recently viewed items; null until set and after a session reset.
     */
    val recentlyViewedItems: MutableStateFlow<Set<HomescreenForDisplayItem>?> = MutableStateFlow(null)

    /**
     * Favorite items; null until set and after a session reset.
     */
    val favoriteItems: MutableStateFlow<Set<HomescreenForDisplayItem>?> = MutableStateFlow(null)

    /**
     * Resetting to null, rather than an empty set, makes the next stream collection fetch again.
     */
    override fun clearOnSessionReset() {
        recentlyViewedItems.update { null }
        favoriteItems.update { null }
    }
}
