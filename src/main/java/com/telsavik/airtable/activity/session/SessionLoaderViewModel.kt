/*
 * Decides where the session loader screen goes next and publishes that choice as a view state.
 * initializeSession reads the stored logged-in flag. Logged-in users first wait for the web client
 * load, then either finish or continue to updateKeyStack; logged-out users go straight to
 * updateKeyStack. updateKeyStack picks one navigation key by priority and emits ReplaceBackStack.
 */
package com.telsavik.airtable.activity.session

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.common.ui.lib.androidcore.companions.ActivityViewModelCompanion
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.metrics.loggers.OnboardingEventLogger
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.deeplink.DeeplinkMatcher
import com.telsavik.airtable.sync.SessionLoader
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

class SessionLoaderViewModel @Inject constructor(
  private val sessionLoader: SessionLoader,
  private val deeplinkMatcher: DeeplinkMatcher,
  private val featureFlagDataProvider: FeatureFlagDataProvider,
  private val userSharedPreferencesRepository: UserSharedPreferencesRepository,
  private val onboardingEventLogger: OnboardingEventLogger,
  savedStateHandle: SavedStateHandle,
) : ViewModel() {

  /**
   * Starts as Loading. Each initializeSession run sets it once, to either JustFinish or
   * ReplaceBackStack.
   */
  private val mutableViewStateFlow: MutableStateFlow<SessionLoaderViewState> = MutableStateFlow(SessionLoaderViewState.Loading)
  val viewStateFlow: StateFlow<SessionLoaderViewState>
    get() = mutableViewStateFlow

  /**
   * Key read from saved state, with SessionLoader(false) as the default. Its deeplink,
   * shouldReloadSession and isFirstLogin values steer the methods below.
   */
  internal val extras: IntentKey.SessionLoader by savedStateHandle.activityExtraOrDefault(default = { IntentKey.SessionLoader(false) })

  /**
   * @param deeplinkUrlFromDataString extracted from intent's dataString, if present
   */
  fun initializeSession(
    deeplinkUrlFromDataString: String?,
    isCurrentLocaleEnglish: Boolean,
    isTaskRoot: Boolean,
  ) {
    viewModelScope.launch {
      // A deeplink from the data string wins over the one in extras; if both are null, there is no
      // deeplink.
      val deeplinkUrl: String? = deeplinkUrlFromDataString ?: extras.deeplink
      if (getUserIsLoggedIn()) {
        loadSession(deeplinkUrl, isCurrentLocaleEnglish, isTaskRoot)
      } else {
        updateKeyStack(deeplinkUrl, isCurrentLocaleEnglish)
      }
    }
  }

  internal suspend fun getUserIsLoggedIn(): Boolean {
    // A missing preference counts as logged out.
    return userSharedPreferencesRepository.getPreference(
      key = PreferenceKeys.IS_LOGGED_IN,
      defaultValue = false,
    )
  }

  internal suspend fun loadSession(
    deeplinkUrl: String?,
    isCurrentLocaleEnglish: Boolean,
    isTaskRoot: Boolean,
  ) {
    // Suspends until the reactive load result arrives; a false result is treated as an unfinished
    // load below.
    val userSessionLoadFinished = sessionLoader
      .loadWebClient(shouldReloadSession = extras.shouldReloadSession)
      .await()

    if (!userSessionLoadFinished && deeplinkUrl == null && !isTaskRoot) {
      // Only fail to load session when deeplinkUrl is not provided and this is a new activity in the stack.
      // If deeplinkUrl is provided, routes the user to the deeplink even Web client is not ready
      // If isTaskRoot is false, routes the user wherever they were before going to the app
      return mutableViewStateFlow.update { SessionLoaderViewState.JustFinish }
    }
    // For example, a false load with a null deeplink and isTaskRoot true skips JustFinish, so the
    // user still gets a Login, onboarding or Home key.
    updateKeyStack(deeplinkUrl, isCurrentLocaleEnglish)
  }

  internal suspend fun updateKeyStack(deeplinkUrl: String?, isCurrentLocaleEnglish: Boolean) {
    // Priority is a deeplink the matcher recognises, then Login, then first-login onboarding in an
    // English locale, then Home. An empty or unmatched deeplink falls through to the later checks.
    val nextViewKey = if (deeplinkUrl.isNotNullOrEmpty() && deeplinkMatcher.match(deeplinkUrl.orEmpty()) != null) {
      if (extras.isFirstLogin) {
        // Records that onboarding was skipped because a deeplink was followed on first login.
        onboardingEventLogger.logTemplateOnboardingBypass(BYPASS_REASON_DEEPLINK)
      }
      IntentKey.Deeplink(deeplinkUrl.orEmpty())
    } else if (!getUserIsLoggedIn()) {
      IntentKey.Login(null)
    } else if (extras.isFirstLogin && isCurrentLocaleEnglish) {
      onboardingEventLogger.logOnboardingStart()
      IntentKey.InterfaceTemplateOnboarding
    } else {
      IntentKey.Home()
    }

    mutableViewStateFlow.update { SessionLoaderViewState.ReplaceBackStack(nextViewKey) }
  }

  companion object : ActivityViewModelCompanion<IntentKey.SessionLoader> {
    private const val BYPASS_REASON_DEEPLINK = "deeplink"
  }
}
