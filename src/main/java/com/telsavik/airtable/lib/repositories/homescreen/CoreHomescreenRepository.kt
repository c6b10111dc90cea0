package com.telsavik.airtable.lib.repositories.homescreen

import com.telsavik.airtable.lib.repositories.BaseCoreRepository
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenFavorites
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.usersession.UserSessionRepository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * A repository for storing homescreen data.
 *
 * This is effectively a cache for homescreen data, and doesn't have much logic of its own.
 */
@Singleton
class CoreHomescreenRepository @Inject constructor(
    userSessionRepository: UserSessionRepository,
    scope: CoroutineScope,
) : BaseCoreRepository(scope, userSessionRepository) {

    /** Contains the set of homescreen items that the user has recently viewed. */
    val recentlyViewedItems = MutableStateFlow<Set<HomescreenForDisplayItem>?>(null)
    /**
     * Null means favorites have not been loaded for this session, which is different from an empty
     * set of favorites.
     */
    val favorites = MutableStateFlow<HomescreenFavorites?>(null)

    /**
     * Both flows reset to null, the "not loaded" value, so data from the previous session is not
     * shown to the next user.
     */
    override fun clearOnSessionReset() {
        recentlyViewedItems.update { null }
        favorites.update { null }
    }
}
