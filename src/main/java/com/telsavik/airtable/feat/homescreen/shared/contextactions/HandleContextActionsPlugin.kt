package com.telsavik.airtable.feat.homescreen.shared.contextactions

import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.lib.repositories.homescreen.HomescreenRepository
import com.telsavik.airtable.model.lib.api.homescreen.HomescreenItemKey

import dagger.Reusable

import javax.inject.Inject

/**
 * Handles the side effects and execution of context actions.
 * This class is responsible for implementing the actual behavior 
 * when a context action is triggered.
 */
@Reusable
class HandleContextActionsPlugin @Inject constructor(
    private val homeScreenRepository: HomescreenRepository,
    private val applicationRepository: ApplicationRepository,
) : HandleContextActionsDelegate {
    
    /**
     * Each handler forwards straight to a repository. Nothing here checks permissions;
     * StreamContextActionsUseCase decides which actions are offered at all.
     */
    override fun onAddToFavorites(itemKey: HomescreenItemKey) {
        homeScreenRepository.addFavoriteItemFromUser(itemKey)
    }
    
    override fun onRemoveFromFavorites(itemKey: HomescreenItemKey) {
        homeScreenRepository.removeFavoriteItemFromUser(itemKey)
    }
    
    /**
     * The id is passed through unchanged to the repository call of the same suffix.
     */
    override fun onDeleteApp(applicationId: ApplicationId) {
        applicationRepository.deleteApplicationFromUser(applicationId)
    }
}
