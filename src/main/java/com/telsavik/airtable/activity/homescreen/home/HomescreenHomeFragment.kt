/*
 * Shows the Home page in Compose from its own view model's UI state and turns that view model's
 * two outputs into effects. Intent keys are started through the navigator, and item actions are
 * passed to the activity's homescreen view model. onHomescreenHomeAction maps each action to one
 * homescreen view model call. The activity uses the same function for results from the Browse
 * page, so both pages act the same way.
 */
package com.telsavik.airtable.activity.homescreen.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.activity.homescreen.HomescreenV2ViewModel
import com.telsavik.airtable.activity.homescreen.bottomsheet.models.toPrompt
import com.telsavik.airtable.activity.homescreen.recentapplications.models.HomescreenHomeAction
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.delegates.viewBinding
import com.telsavik.airtable.databinding.FragmentHomescreenPageBinding
import com.telsavik.airtable.navigation.core.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The Home page of the homescreen: recent and favorite bases. Navigation from the page goes
 * through the activity's view model, so the activity's sheets and pages follow it.
 */
@AndroidEntryPoint
class HomescreenHomeFragment : Hilt_HomescreenHomeFragment() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to this fragment, unlike the homescreen view model below, which is the activity's
     * instance.
     */
    private val viewModel: HomescreenHomeViewModel by viewModels()

    private val homescreenViewModel: HomescreenV2ViewModel by activityViewModels()

    /**
     * Reads the views of the layout that onCreateView inflates, so it is used only from
     * onViewCreated on.
     */
    private val viewBinding by viewBinding(HomescreenHomeFragmentViewBinding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentHomescreenPageBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.composeView.setContent {
            AirtableTheme {
                val uiState by viewModel.uiStates.collectAsStateWithLifecycle()
                HomeContentScreen(callbacks = viewModel, uiState = uiState)
            }
        }
        viewModel.intentKeyStream.collectWhileStarted { intentKey ->
            navigator.start(requireActivity(), intentKey)
        }
        // Collected only while started, like the navigation stream.
        viewModel.fragmentActionsStream.collectWhileStarted(homescreenViewModel::onHomescreenHomeAction)
    }
}

/** Home's and Browse's item actions, handed on to the homescreen's view model. */
internal fun HomescreenV2ViewModel.onHomescreenHomeAction(action: HomescreenHomeAction) {
    when (action) {
        is HomescreenHomeAction.GoToBrowseScreen ->
            onBrowseButtonClicked(action.workspaceIdToScrollTo)
        is HomescreenHomeAction.OpenApplication ->
            openApplication(action.applicationId, isFromApplicationCreate = false)
        is HomescreenHomeAction.OpenPageBundle ->
            openPageBundle(action.applicationId, action.pageBundleId, action.pageNavigationOrigin)
        is HomescreenHomeAction.DisplayModalSheet ->
            displayModalSheet(action.toPrompt())
    }
}
