package com.telsavik.airtable.interfaces.navigation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.core.lib.base64.Base64JsonObjectConverter
import com.telsavik.airtable.lib.repositories.errors.GenericHttpErrorPublisher
import com.telsavik.airtable.lib.usecases.FindDetailPageIdForEntryPageUseCase
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.http.lib.client.AirtableHttpException
import com.ramcosta.composedestinations.spec.Direction
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InterfaceNavHostViewModel @Inject constructor(
    private val base64JsonObjectConverter: Base64JsonObjectConverter,
    private val findDetailPageIdForEntryPage: FindDetailPageIdForEntryPageUseCase,
    private val genericHttpErrorPublisher: GenericHttpErrorPublisher,
    savedStateBundle: SavedStateHandle,
): ViewModel() {

    /**
     * Reads the interface navigation arguments from the activity extras kept in the saved state.
     */
    private val args by savedStateBundle.activityExtra()

    /**
     * Starts empty so observers navigate nothing until the start stack has been resolved.
     */
    private val mutablePendingDirectionsStates = MutableStateFlow<List<Direction>>(emptyList())
    val pendingDirectionsStates = mutablePendingDirectionsStates.asStateFlow()
    val networkErrorState: Flow<AirtableHttpException> = genericHttpErrorPublisher.streamErrorState()

    init {
        viewModelScope.launch {
            // Resolving the start stack may suspend, since an entry page can need its detail page
            // id looked up.
            val startStack = args.getStartStack(base64JsonObjectConverter, findDetailPageIdForEntryPage)
            mutablePendingDirectionsStates.value = startStack
        }
    }

    /**
     * The screen calls this after applying the directions, so they are not navigated again.
     */
    fun setPendingRoutesNavigated() {
        mutablePendingDirectionsStates.value = emptyList()
    }

    /**
     * Clears the shared error so the same network failure is not shown twice.
     */
    fun onNetworkErrorHandled() {
        genericHttpErrorPublisher.onResolvedHttpError()
    }

    companion object: ActivityViewModelCompanion<IntentKey.Interface>
}
