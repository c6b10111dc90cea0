/*
 * Runs an SSO login that hands navigation to a Custom Tab and finishes through a deep link,
 * tracked by a four-state machine. A URL containing "/auth/sso" arms the flow in onLoadResource.
 * The next isUrlRedirected call then either resets to Idle on "/sso/login" or opens the URI in a
 * Custom Tab and moves to Redirecting. completeAuthentication acts only in Redirecting: it marks
 * Redirected, checks the deep link and exchanges its transition code on the IO scope, and reports
 * every outcome through handleResponse.
 */
package com.telsavik.airtable.component.view

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.telsavik.airtable.R
import com.telsavik.airtable.component.view.SecureBrowserManagerState.Idle
import com.telsavik.airtable.component.view.SecureBrowserManagerState.ReadyToRedirect
import com.telsavik.airtable.component.view.SecureBrowserManagerState.Redirected
import com.telsavik.airtable.component.view.SecureBrowserManagerState.Redirecting
import com.telsavik.airtable.model.lib.api.LoginResponse
import com.telsavik.airtable.util.AirtableExceptionLogger
import com.telsavik.http.lib.client.AirtableHttpClient
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SecureBrowserManager @Inject constructor(
	private val airtableHttpClient: AirtableHttpClient,
	val applicationIoScope: CoroutineScope,
	private val airtableExceptionLogger: AirtableExceptionLogger,
) {
	private var state: SecureBrowserManagerState = Idle

	/**
	 * Any URL containing the substring arms the flow, wherever the substring appears and even if
	 * the flow is already armed.
	 */
	fun onLoadResource(url: String) {
		// Loading the SSO auth url arms the redirect process
		if (url.contains("/auth/sso")) {
			state = ReadyToRedirect
		}
	}

	/**
	 * Returns true only when this method opened the URI itself; only the first call after arming
	 * is examined, since both branches leave ReadyToRedirect.
	 */
	fun isUrlRedirected(context: Context, uri: Uri): Boolean {
		if (state == ReadyToRedirect) {
			val urlString = uri.toString()
			// Reaching the SSO login page resets the flow without redirecting
			if (urlString.contains("/sso/login")) {
				state = Idle
				return false
			} else {
				state = Redirecting
				newCustomTabIntent(context).launchUrl(context, uri)
				return true
			}
		}
		return false
	}

	/**
	 * Outside Redirecting the call is ignored and handleResponse is never invoked; state is set to
	 * Redirected before parsing, so a repeated deep link is dropped.
	 */
	fun completeAuthentication(redirectUrl: String?, handleResponse: (LoginResponse) -> Unit) {
		if (state == Redirecting) {
			state = Redirected
			// Uri.parse throws on null, so a null redirectUrl reaches onFailure and reports an
			// unsuccessful login.
			runCatching { Uri.parse(redirectUrl) }
				.onSuccess { deepLinkUri ->
					val transitionCode = deepLinkUri.getQueryParameter("transitionCode")
					val isFirstLogin = deepLinkUri.getQueryParameter("isFirstLogin")
					val userId = deepLinkUri.getQueryParameter("userId")
					// A deep link with that scheme and authority but no transitionCode parameter
					// takes the else branch and fails.
					if (deepLinkUri.scheme == "airtableauth"
						&& deepLinkUri.authority == "mobileAfterLogin"
						&& transitionCode != null
					) {
						// handleResponse is invoked from this coroutine rather than the caller's
						// thread.
						applicationIoScope.launch {
							completeLoginWithTransitionCode(
								transitionCode = transitionCode,
								handleResponse = handleResponse,
								isFirstLoginQueryParam = isFirstLogin,
								userId = userId
							)
						}
					} else {
						handleResponse(LoginResponse(false))
					}
				}
				.onFailure { handleResponse(LoginResponse(false)) }
		}
	}

	private suspend fun completeLoginWithTransitionCode(
		transitionCode: String,
		handleResponse: (LoginResponse) -> Unit,
		isFirstLoginQueryParam: String?,
		userId: String?,
	) {
		// An exception thrown by handleResponse is also caught here, after which handleResponse
		// runs again with a failed response.
		runCatching {
			val response = airtableHttpClient.loginWithMobileTransitionToken(
				transitionCode,
				isFirstLoginQueryParam ?: "false"
			)
			// toBoolean gives true only for "true" in any letter case, so values like "1" count as
			// false.
			val isFirstLogin = isFirstLoginQueryParam?.toBoolean() ?: false
			handleResponse(LoginResponse(response.success, isFirstLogin, userId))
		}.onFailure {
			airtableExceptionLogger.reportFatalException(it)
			handleResponse(LoginResponse(false))
		}
	}

}

/**
 * The same slide_up and slide_down pair is used for both the start and exit animations.
 */
internal fun newCustomTabIntent(context: Context): CustomTabsIntent {
	return CustomTabsIntent.Builder()
		.setStartAnimations(context, R.anim.slide_up, R.anim.slide_down)
		.setExitAnimations(context, R.anim.slide_up, R.anim.slide_down)
		.build()
}
