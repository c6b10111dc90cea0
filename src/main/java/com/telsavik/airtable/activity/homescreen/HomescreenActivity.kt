/*
 * Hosts the homescreen: a view pager whose page follows the view model's selected page, a Compose
 * bottom bar and modal sheet layer, and dialogs for errors. The companion builds the intents, and
 * handleIntentExtras reads their extras back on first creation and on every new intent. The view
 * model is the hub: bottom bar callbacks, Browse results and the Home fragment's actions all reach
 * it. Its streams drive page changes, navigation and error dialogs while the activity is started.
 */
package com.telsavik.airtable.activity.homescreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.getValue
import androidx.core.content.IntentCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.homescreen.home.onHomescreenHomeAction
import com.telsavik.airtable.activity.homescreen.ui.HomescreenPageType
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenBottomBar
import com.telsavik.airtable.activity.homescreen.ui.compose.HomescreenModalSheetScreen
import com.telsavik.airtable.activity.homescreen.ui.viewpager.HomescreenViewPagerAdapter
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.companions.listenForResultFromFragment
import com.telsavik.airtable.component.applicationslist.ListApplicationsFragment
import com.telsavik.airtable.core.lib.basevalues.WorkspaceId
import com.telsavik.airtable.databinding.ActivityHomescreenBinding
import com.telsavik.airtable.lib.repositories.undo.SubstantialUndoableActionRepository
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * The homescreen: Home, Browse and Notifications pages switched by the bottom bar, with the
 * bottom sheets and dialogs of the homescreen view model above them.
 */
@AndroidEntryPoint
class HomescreenActivity : Hilt_HomescreenActivity() {

    /**
     * Builds the home intent from an IntentKey.Home. The extras below are private keys shared only
     * with handleIntentExtras, onNewIntent and the view model's saved state.
     */
    companion object : IntentResolver<IntentKey.Home> {
        // Read by HomescreenV2ViewModel from its saved state.
        private const val EXTRA_SHOULD_SCROLL_TO_WORKSPACE_ID = "should_scroll_to_workspace_id"
        private const val EXTRA_SHOULD_AUTO_LAUNCH_ACTIVE_APPLICATION = "should_auto_launch_active_application"
        private const val EXTRA_URL_ERROR_URL_STRING = "url_error_url_string"
        /**
         * The URL and the dialog type are written together and read back together; the type
         * travels as its enum name and returns through valueOf.
         */
        private const val EXTRA_URL_ERROR_DIALOG_TYPE = "url_error_dialog_type"

        override fun getIntent(context: Context, intentKey: IntentKey.Home): Intent =
            Intent(context, HomescreenActivity::class.java).apply {
                intentKey.shouldScrollToWorkspaceId?.let { putExtra(EXTRA_SHOULD_SCROLL_TO_WORKSPACE_ID, it) }
                putExtra(EXTRA_SHOULD_AUTO_LAUNCH_ACTIVE_APPLICATION, intentKey.shouldAutoLaunchActiveApplication)
                intentKey.urlError?.let {
                    putExtra(EXTRA_URL_ERROR_URL_STRING, it.urlString)
                    putExtra(EXTRA_URL_ERROR_DIALOG_TYPE, it.errorDialogType.name)
                }
                // Recreate starts a new task and clears the old one, so the homescreen is rebuilt
                // from scratch. Otherwise the activities above an existing homescreen are
                // finished, and that homescreen gets onNewIntent instead of a second copy being
                // created.
                flags = if (intentKey.shouldRecreate) {
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                } else {
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
    }

    @Inject
    lateinit var substantialUndoableActionRepository: SubstantialUndoableActionRepository

    /**
     * The Home fragment also reaches this view model through activityViewModels, so both share
     * this instance.
     */
    private val viewModel: HomescreenV2ViewModel by viewModels()

    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHomescreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RequiresLoginActivity finishes when there is no session to show.
        if (isFinishing) {
            return
        }
        setContentView(viewBinding.root)

        viewBinding.homescreenViewpager.apply {
            adapter = HomescreenViewPagerAdapter(supportFragmentManager, lifecycle)
            // Pages change only through the bottom bar.
            isUserInputEnabled = false
            // A limit equal to the page count covers every other page, so all pages stay created
            // and keep their state as the bottom bar switches.
            offscreenPageLimit = HomescreenPageType.PageIndex.values().size
        }
        // The Browse page opens nothing itself: its taps come here as results.
        supportFragmentManager.listenForResultFromFragment(ListApplicationsFragment, this, viewModel::onHomescreenHomeAction)
        viewBinding.bottomNavbarContainer.setContent {
            AirtableTheme {
                val bottomBarState by viewModel.bottomBarStateStream.collectAsStateWithLifecycle()
                HomescreenBottomBar(state = bottomBarState, callbacks = viewModel)
            }
        }
        viewBinding.modalSheetContainer.setContent {
            AirtableTheme {
                HomescreenModalSheetScreen()
            }
        }

        // Jumps without animation; the page's ordinal in PageIndex is used as the adapter
        // position.
        viewModel.selectedPageStream.collectWhileStarted { page ->
            viewBinding.homescreenViewpager.setCurrentItem(page.pageIndex.ordinal, false)
        }
        viewModel.intentKeyStream.collectWhileStarted { intentKey ->
            navigator.start(this, intentKey)
        }
        // Any error present is shown in a dialog, which reports back through onErrorMessageShown.
        viewModel.uiState.collectWhileStarted { uiState ->
            uiState.errorMessage?.let(::showErrorMessage)
        }

        // Extras are handled only on first creation. After a configuration change or restore the
        // bundle is non-null, so the auto-launch and the URL dialog are not repeated.
        if (savedInstanceState == null) {
            handleIntentExtras(intent)
        }
    }

    // The home already open gets a later home intent here (CLEAR_TOP with SINGLE_TOP), a link's among them;
    // a workspace to scroll to, read from the saved state at creation, comes to the view model here.
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        IntentCompat.getParcelableExtra(intent, EXTRA_SHOULD_SCROLL_TO_WORKSPACE_ID, WorkspaceId::class.java)?.let(viewModel::scrollToWorkspace)
        // Unlike in onCreate, every new intent is handled here, even when the activity was
        // restored.
        handleIntentExtras(intent)
    }

    private fun handleIntentExtras(intent: Intent) {
        // A missing extra reads as false.
        if (intent.getBooleanExtra(EXTRA_SHOULD_AUTO_LAUNCH_ACTIVE_APPLICATION, false)) {
            viewModel.openActiveApplication(isFromApplicationCreate = null)
        }
        val urlString = intent.getStringExtra(EXTRA_URL_ERROR_URL_STRING)
        val dialogType = intent.getStringExtra(EXTRA_URL_ERROR_DIALOG_TYPE)
        // Both extras must be present; an intent built from a key with a urlError always carries
        // both.
        if (urlString != null && dialogType != null) {
            // valueOf throws IllegalArgumentException if the stored name matches no constant.
            showUrlError(IntentKey.Home.UrlError(urlString, IntentKey.Home.DisplayLaunchErrorDialogType.valueOf(dialogType)))
        }
    }

    private fun showErrorMessage(errorMessage: HomeErrorMessage) {
        val message = when (errorMessage) {
            is HomeErrorMessage.ServerErrorMessage -> errorMessage.message
            is HomeErrorMessage.GenericErrorMessage -> getString(errorMessage.messageRes)
        }
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
        // Reported as soon as the dialog is shown, not when the user dismisses it.
        viewModel.onErrorMessageShown()
    }

    /**
     * Tells the user why a link they followed could not be opened.
     */
    private fun showUrlError(urlError: IntentKey.Home.UrlError) {
        // Each dialog type has its own message; all of them share one title.
        val messageRes = when (urlError.errorDialogType) {
            IntentKey.Home.DisplayLaunchErrorDialogType.GROUPS -> R.string.homescreen_url_error_groups
            IntentKey.Home.DisplayLaunchErrorDialogType.BLOCK_LIST -> R.string.homescreen_url_error_block_list
            IntentKey.Home.DisplayLaunchErrorDialogType.MALFORMED_URL -> R.string.homescreen_url_error_malformed_url
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.homescreen_url_error_title)
            .setMessage(getString(messageRes, urlError.urlString))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
