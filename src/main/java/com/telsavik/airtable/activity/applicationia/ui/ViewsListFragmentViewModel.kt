/*
 * Produces the state for a list of views: the current user's permission level, a trimmed filter
 * query and a refresh signal. Callers hand a views-list flow to applyFilterQueryToViewsList. It
 * restarts that flow on each refresh and stamps the latest query onto successful states. View
 * reorder errors go to the exception logger.
 */
package com.telsavik.airtable.activity.applicationia.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.activity.applicationia.model.ViewReorderError
import com.telsavik.airtable.activity.applicationia.model.ViewsListFragmentViewState
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.lib.permissions.PermissionsManager
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.PermissionLevel
import com.telsavik.airtable.usersession.MobileSessionManager
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

class ViewsListFragmentViewModel @Inject constructor(
    applicationRepository: ApplicationRepository,
    permissionsManager: PermissionsManager,
    mobileSessionManager: MobileSessionManager,
    private val exceptionLogger: ExceptionLogger,
) : ViewModel() {

    /**
     * There is no replay or buffer, so a refresh emitted while nothing collects the filtered flow
     * is dropped.
     */
    private val userRefreshSignalStream = MutableSharedFlow<Unit>()
    internal val filterQueryStream = MutableStateFlow("")
    /**
     * Upstream runs only while collected. The synchronous lookup seeds the value, so readers get a
     * level before the stream emits.
     */
    private val permissionsStream = permissionsManager
        .streamApplicationPermissionLevelForCurrentUser(applicationRepository.getActiveApplicationId())
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                permissionsManager.getApplicationPermissionLevelForCurrentUser(mobileSessionManager.activeApplicationId)
            )

    fun getPermissionsStream(): StateFlow<PermissionLevel> = permissionsStream

    fun updateFilterQuery(query: String) {
        // A query of "  grid " is stored as "grid". Because StateFlow skips equal values, retyping
        // surrounding spaces does not re-emit.
        filterQueryStream.update {
            // trim front and end whitespace
            query.trim()
        }
    }

    /**
     * Emitting suspends, so it runs in a coroutine that is cancelled with the ViewModel.
     */
    fun refreshViewsList() = viewModelScope.launch {
        userRefreshSignalStream.emit(Unit)
    }

    fun reportViewReorderError(error: ViewReorderError) {
        exceptionLogger.reportFatalException(error)
    }

    /**
     * Combines the views list with the current filter query, restarting on every refresh signal.
     */
    internal fun applyFilterQueryToViewsList(
        viewListStream: Flow<ViewsListFragmentViewState>
    ): Flow<ViewsListFragmentViewState> {
        // onStart supplies the first trigger. flatMapLatest cancels the previous combine on each
        // refresh, then collects viewListStream again.
        return userRefreshSignalStream
            .onStart { emit(Unit) }
            .flatMapLatest {
                viewListStream.combine(filterQueryStream) { viewsListState, filterQuery ->
                    return@combine when (viewsListState) {
                        // Only Success states carry a query. Loading and Failure pass through
                        // unchanged, and distinctUntilChanged drops repeats.
                        ViewsListFragmentViewState.Loading,
                        ViewsListFragmentViewState.Failure -> viewsListState
                        is ViewsListFragmentViewState.Success -> viewsListState.copy(filterQuery = filterQuery)
                    }
                }.distinctUntilChanged()
            }
    }
}
