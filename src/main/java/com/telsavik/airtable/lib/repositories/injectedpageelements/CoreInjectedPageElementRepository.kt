/*
 * Keeps one singleton state flow mapping each page/origin-element key to its injected page
 * elements. Both reset hooks, clearOnSessionReset and clearOnApplicationChange, call clear().
 */
package com.telsavik.airtable.lib.repositories.injectedpageelements

import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class CoreInjectedPageElementRepository @Inject constructor(
	private val scope: CoroutineScope,
    userSessionRepository: UserSessionRepository,
    coreApplicationRepository: CoreApplicationRepository,
) : ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository) {
    /**
     * Writers must assign a new map rather than change one in place, so collectors notice the
     * change.
     */
    internal val injectedPageElementsByPageId = MutableStateFlow<Map<InjectedPageElementKey, InjectedPageElements>>(mapOf())

    override fun clearOnSessionReset() = clear()
    override fun clearOnApplicationChange() = clear()

    /**
     * Setting an empty map emits it, so active streams switch to empty lists.
     */
    private fun clear() {
        injectedPageElementsByPageId.value = mapOf()
    }
}
