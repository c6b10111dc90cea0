/*
 * Reports, as a stream of booleans, whether the active application is among the homescreen
 * favorites, by combining the active-application stream with the favorite application ids and
 * re-evaluating whenever either changes.
 */
package com.telsavik.airtable.activity.metadata

import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenForDisplayItem
import com.telsavik.airtable.repositories.homescreen.HomescreenRepository
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

@Reusable
class StreamIsActiveApplicationFavoriteUseCase @Inject constructor(
    private val applicationRepository: ApplicationRepository,
    private val homescreenRepository: HomescreenRepository,
) {

    operator fun invoke(): Flow<Boolean> {
        val appFlow = applicationRepository.streamActiveApplication().filterNotNull()
        // Only application entries count; other kinds of favorite are dropped before the ids are
        // compared.
        val favoritesFlow = homescreenRepository.streamFavoriteItems()
            .filterNotNull()
            .map { favoriteItems ->
                favoriteItems
                    .filterIsInstance<HomescreenForDisplayItem.Application>()
                    .map { app -> app.id.stringValue }
            }

        // combine waits until both flows have emitted a non-null value, so nothing is emitted
        // while either one is still null.
        return combine(appFlow, favoritesFlow) { app, favoriteItemsIds ->
            app.id in favoriteItemsIds
        }
    }
}
