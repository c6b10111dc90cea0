/*
 * Holds view state in memory in one singleton instance. updateExistingView rewrites a single
 * stored entry in one atomic map update. streamActiveView joins the active id with the map. Both
 * flows go back to empty when the session resets, and an application change takes the same path.
 */
package com.telsavik.airtable.lib.repositories.airtableviews.local

import com.telsavik.airtable.core.lib.basevalues.ViewId
import com.telsavik.airtable.lib.repositories.applications.ApplicationAwareCoreRepository
import com.telsavik.airtable.lib.repositories.applications.CoreApplicationRepository
import com.telsavik.airtable.model.lib.api.AbstractAirtableView
import com.telsavik.airtable.model.lib.api.AirtableView
import com.telsavik.airtable.model.lib.api.view
import com.telsavik.airtable.usersession.UserSessionRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/**
 * Stores view data in memory.
 */
@Singleton
internal class CoreViewRepositoryImpl @Inject constructor(
  private val scope: CoroutineScope,
  userSessionRepository: UserSessionRepository,
  coreApplicationRepository: CoreApplicationRepository,
) : ApplicationAwareCoreRepository(scope, userSessionRepository, coreApplicationRepository), CoreViewRepository {
  override val viewsById = MutableStateFlow<Map<ViewId, AbstractAirtableView>>(emptyMap())
  /**
   * Starts at ViewId.Empty, the same value the reset restores.
   */
  override val activeViewId = MutableStateFlow(ViewId.Empty)

  override fun updateExistingView(
    viewId: ViewId,
    updateView: (AirtableView) -> AbstractAirtableView,
  ) {
    // MutableStateFlow.update retries this lambda if another writer replaced the map in the
    // meantime, so updateView may run more than once per call.
    viewsById.update { currentViews ->
      var updatedViews = currentViews
      val existingAbstractView = currentViews[viewId]
      if (existingAbstractView != null) {
        val view = existingAbstractView.view()
        // A missing id, or an entry whose view() is null, leaves the map as it was, so this never
        // adds new entries.
        if (view != null) {
          updatedViews = currentViews + (viewId to updateView(view))
        }
      }
      updatedViews
    }
  }

  override fun streamActiveView(): Flow<AirtableView?> {
    // Emits on every change to either flow. distinctUntilChanged drops repeats, for example when
    // another view is edited while the active one stays equal.
    return combine(
      activeViewId,
      viewsById
    ) { viewId, viewsMap ->
      viewsMap[viewId]?.view()
    }.distinctUntilChanged()
  }

  /**
   * Clears all view state when the active application changes.
   */
  override fun clearOnApplicationChange() {
    clearOnSessionReset()
  }

  override fun clearOnSessionReset() {
    activeViewId.update {
      ViewId.Empty
    }
    viewsById.update {
      emptyMap()
    }
  }
}
