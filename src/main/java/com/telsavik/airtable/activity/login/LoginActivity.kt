/*
 * Hosts the sign-in flow in a WebView that loads the server's login page, with a Compose marketing
 * overlay drawn above it. The page reports its result by calling the JavaScript interface
 * registered as LoginSuccessListener, and Google sign-in and SecureBrowserManager redirects feed
 * into the same handler. That handler, processResponse, either starts the session loader and
 * finishes, loads an SSO page, or logs out and reloads login. The install referrer is read once
 * per fresh install so that a referred path can go on as a deeplink after login.
 */
package com.telsavik.airtable.activity.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse
import com.android.installreferrer.api.InstallReferrerStateListener
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.PostToWebServerJs
import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.common.ui.compose.theme.AirtableTheme
import com.telsavik.airtable.common.ui.lib.androidcore.utils.RunnableUtils
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.common.ui.utils.isNullString
import com.telsavik.airtable.component.view.LoginWebViewClient
import com.telsavik.airtable.component.view.SecureBrowserManager
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger
import com.telsavik.airtable.model.lib.api.LoginResponse
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.sync.NativeModelEventsProxy
import com.telsavik.airtable.usersession.MobileSessionManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import dagger.hilt.android.AndroidEntryPoint
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity(), InstallReferrerStateListener {
	@Inject
	lateinit var appEventLogger: AirtableAppEventLogger
	@Inject
	lateinit var appLogoutRunner: AppLogoutRunner
	@Inject
	lateinit var navigator: Navigator
	@Inject
	lateinit var sessionManager: MobileSessionManager
	@Inject
	lateinit var baseUrl: String
	@Inject
	lateinit var exceptionLogger: ExceptionLogger
	@Inject
	lateinit var userAgentProvider: WebviewUserAgentProvider
	@Inject
	lateinit var nativeModelEventsProxy: NativeModelEventsProxy
	@Inject
	lateinit var userSharedPreferencesRepository: UserSharedPreferencesRepository
	@Inject
	lateinit var json: Json
	@Inject
	lateinit var secureBrowserManager: SecureBrowserManager

	/**
	 * Shown during work by the page or login client and hidden by reloadWebView and the SSO
	 * branch.
	 */
	private lateinit var mLoadingOverlay: FrameLayout
	private lateinit var mSignupWebView: WebView
	private lateinit var mWebViewWrapper: FrameLayout
	private lateinit var marketingOverlay: ComposeView
	/**
	 * Last known page URL. It is written to the saved-instance bundle so that onCreate can reload
	 * the same page after recreation.
	 */
	private var mCurrentUrl: String? = null
	/**
	 * Reported to analytics on success. It stays "email" unless a Google sign-in result arrives in
	 * onActivityResult.
	 */
	private var loginMethod: String = PARAM_SIGN_IN_METHOD_EMAIL
	private val loginListener: LoginSuccessJavascriptInterface = LoginSuccessJavascriptInterface()
	internal lateinit var referrerClient: InstallReferrerClient
	/**
	 * Filled from the install referrer, if any, and handed to the session loader after a
	 * successful login.
	 */
	private var deeplink: String? = null

	/**
	 * Only a password-reset URL on the base origin is loaded in the existing page. Any other
	 * intent just replaces the activity's intent, which onResume then reads.
	 */
	override fun onNewIntent(intent: Intent) {
		// A password reset link coming back into the app is loaded in the web view
		val url = intent.getStringExtra(BUNDLE_CURRENT_URL)
		if (url != null && url.contains("/auth/passwordReset") && hasBaseUrlOrigin(url)) {
			mSignupWebView.loadUrl(url)
		} else {
			setIntent(intent)
		}
		super.onNewIntent(intent)
	}

	/**
	 * Compares scheme, host and port against baseUrl. For example, an empty string parses with a
	 * null host and returns false. When neither URL has an explicit port, both report -1 and still
	 * match.
	 */
	private fun hasBaseUrlOrigin(url: String): Boolean {
		val uri = Uri.parse(url)
		val base = Uri.parse(baseUrl)
		val host = uri.host ?: return false
		return uri.scheme.equals(base.scheme, ignoreCase = true) &&
			host.equals(base.host, ignoreCase = true) &&
			uri.port == base.port
	}

	override fun onResume() {
		// The intent data (for example a browser redirect back into the app) is given to
		// SecureBrowserManager. Any LoginResponse it produces goes through the same handler as the
		// web page's reply.
		val url = intent.dataString
		secureBrowserManager.completeAuthentication(redirectUrl = url) { response: LoginResponse? ->
			loginListener.processResponse(response)
		}
		super.onResume()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_login)

		mLoadingOverlay = findViewById(R.id.loading_overlay)
		marketingOverlay = findViewById(R.id.login_marketing_overlay)
		marketingOverlay.setContent {
			MarketingOverlay()
		}

		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		setSupportActionBar(toolbar)

		loginMethod = PARAM_SIGN_IN_METHOD_EMAIL
		mWebViewWrapper = findViewById<FrameLayout>(R.id.signup_webview_wrapper)

		// Built with the application context and added to the wrapper in code. onDestroy is
		// therefore responsible for detaching and destroying it.
		mSignupWebView = WebView(applicationContext)
		mSignupWebView.layoutParams = LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT
		)

		mWebViewWrapper.addView(mSignupWebView)

		mSignupWebView.settings.setSupportMultipleWindows(false)
		mSignupWebView.settings.saveFormData = false
		mSignupWebView.settings.userAgentString = userAgentProvider.webviewUserAgentString
		mSignupWebView.settings.javaScriptEnabled = true
		// The page reaches loginListener through PUBLIC_JS_NAME. The client also gets
		// loginListener so it can report responses the same way.
		mSignupWebView.addJavascriptInterface(
				nativeModelEventsProxy, "AirtableAndroidNativeEventsProxy"
		)

		mSignupWebView.addJavascriptInterface(loginListener, PUBLIC_JS_NAME)
		mSignupWebView.webViewClient = LoginWebViewClient(this, loginListener, secureBrowserManager)

		// After recreation, the saved URL wins, and an empty saved URL falls back to the login
		// page.
		if (savedInstanceState?.getBoolean(BUNDLE_IS_FROM_SAVED_INSTANCE_STATE) == true) {
			val urlFromSavedInstanceState = savedInstanceState.getString(BUNDLE_CURRENT_URL, "")
			if (TextUtils.isEmpty(urlFromSavedInstanceState)) {
				reloadWebView()
			} else {
				mSignupWebView.loadUrl(urlFromSavedInstanceState)
			}
			mCurrentUrl = urlFromSavedInstanceState
		} else {
			// An intent URL is only loaded when its origin equals baseUrl. Anything else, or no
			// extra at all, loads the default login page.
			var startingUrl = intent.getStringExtra(BUNDLE_CURRENT_URL) ?: ""
			if (!hasBaseUrlOrigin(startingUrl)) {
				startingUrl = ""
			}
			if (TextUtils.isEmpty(startingUrl)) {
				reloadWebView()
			} else {
				mSignupWebView.loadUrl(startingUrl)
			}
			mCurrentUrl = startingUrl
		}

		referrerClient = InstallReferrerClient.newBuilder(this).build()
		lifecycleScope.launch {
			// A null preference counts as a fresh install. Storing false afterwards keeps later
			// starts from reconnecting to the referrer service.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				val isFreshInstall = userSharedPreferencesRepository.getPreference(PreferenceKeys.IS_FRESH_INSTALL)
				if (isFreshInstall != false) {
					referrerClient.startConnection(this@LoginActivity)
					userSharedPreferencesRepository.set(PreferenceKeys.IS_FRESH_INSTALL, false)
				}
			}
		}
	}

	override fun onInstallReferrerSetupFinished(responseCode: Int) {
		// Only a successful connection is handled. Other response codes leave deeplink null.
		when (responseCode) {
			InstallReferrerResponse.OK -> {
				val response = referrerClient.installReferrer
				val deeplinkArgs =
					response.installReferrer?.takeIf { it.isNotNullOrEmpty() }
				if (deeplinkArgs != null) {
					// The raw referrer is a query string, so it is appended after "?" to let Uri
					// decode it. For example, "referred_path=%2Fhome&x=1" yields deeplink "/home".
					val parsedUri = Uri.parse("http://example.com?$deeplinkArgs")
					deeplink = parsedUri.getQueryParameter(REFERRED_PATH_URL_PARAM)
				}

				// End the connection
				referrerClient.endConnection()
			}
		}
	}

	override fun onInstallReferrerServiceDisconnected() = Unit

	@Composable
	private fun MarketingOverlay() {
		AirtableTheme {
			// Starts visible. MarketingOverlayContent receives the state so it can hide the
			// overlay, which triggers the exit slide.
			val marketingOverlayVisibility = remember { mutableStateOf(true) }
			AnimatedVisibility(
				visible = marketingOverlayVisibility.value,
				// Slides the overlay out to the left by its full width
				exit = slideOutHorizontally(targetOffsetX = { horizontalPadding -> -horizontalPadding })
			) {
				MarketingOverlayContent(
					args = IntentKey.Login(urlString = null, clearActivityBackstack = false),
					marketingOverlayVisibility = marketingOverlayVisibility,
				)
			}
		}
	}

	/**
	 * Called when an activity you launched exits, giving you the requestCode you started it with,
	 * the resultCode it returned, and any additional data from it. The resultCode will be
	 * RESULT_CANCELED if the activity explicitly returned that, didn't return any result, or crashed
	 * during its operation.
	 *
	 *
	 * You will receive this call immediately before onResume() when your activity is re-starting.
	 *
	 */
	public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == RESULT_CODE_SIGN_IN) {
			// Set before handling so that a successful Google login is logged with the "google"
			// method. A null data intent yields a null result, which reloads the login page.
			loginMethod = PARAM_SIGN_IN_METHOD_GOOGLE
			val result = if (data != null) {
				Auth.GoogleSignInApi.getSignInResultFromIntent(data)
			} else {
				null
			}

			// handle sign in result
			handleSignInResult(result)
		}
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
		// Back first walks the WebView's history. Only when there is none does the sign-up check
		// apply, and otherwise the default behaviour runs.
		if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) with (mSignupWebView) {
			if (canGoBack()) {
				goBack()
				return true
			}

			if (url?.contains("/signup") == true) {
				// Hitting back on the Sign Up page reloads the login page
				reloadWebView()
				return true
			}
		}

		return super.onKeyDown(keyCode, event)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {

		// Inflate the menu; this adds items to the action bar if it is present.
		menuInflater.inflate(R.menu.menu_login, menu)
		return true
	}

	/**
	 * The menu item is ignored; any call just reloads the login page.
	 */
	fun reloadSigninPage(item: MenuItem) {
		reloadWebView()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Detaching first, then swapping in a plain WebViewClient, stops LoginWebViewClient from
		// receiving callbacks before destroy releases the WebView.
		with(mWebViewWrapper) {
			removeAllViews()
		}

		if (::mSignupWebView.isInitialized) with (mSignupWebView) {
			removeAllViews()
			webViewClient = WebViewClient()
			destroy()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		// This flag is how onCreate tells a restore apart from a fresh launch, since
		// BUNDLE_CURRENT_URL alone may be null.
		outState.putBoolean(BUNDLE_IS_FROM_SAVED_INSTANCE_STATE, true)
		outState.putString(BUNDLE_CURRENT_URL, mCurrentUrl)
	}

	fun showSpinnerAndOverlay() {
		mLoadingOverlay.visibility = View.VISIBLE
	}

	fun hideSpinnerAndOverlay() {
		mLoadingOverlay.visibility = View.INVISIBLE
	}

	/**
	 * Keeps mCurrentUrl in step with the page so onSaveInstanceState saves the current location.
	 */
	fun setCurrentUrl(url: String?) {
		mCurrentUrl = url
	}

	/**
	 * Always hides the loading overlay, then loads baseUrl + "/login?" with fixed query
	 * parameters. This is also the fallback for every failure path.
	 */
	fun reloadWebView() {
		hideSpinnerAndOverlay()
		val loginUrl = StringBuilder()
				.append(baseUrl)
				.append("/")
				.append("login")
				.append("?")
				.append("androidAppVersion=6.31.1&useMobileNativeSso=1")
				.toString()
		mSignupWebView.loadUrl(loginUrl)
	}

	private fun handleSignInResult(result: GoogleSignInResult?) {
		val googleAccount = result?.signInAccount

		// Success needs a non-null result, a non-null account and isSuccess. Anything else reloads
		// the login page.
		if (result != null && googleAccount != null && result.isSuccess) {
			// Clears any existing session before the new Google code is sent, so the new login
			// does not mix with old session data.
			sessionManager.clearSessionOnLogout()

			val authCode = googleAccount.serverAuthCode
			val encodedAuthCode: String
			try {
				// The auth code is URL-encoded because it is embedded in the script as a request
				// value.
				encodedAuthCode = URLEncoder.encode(authCode, "UTF-8")
			} catch (ex: UnsupportedEncodingException) {
				exceptionLogger.reportFatalException(ex)
				return
			}

			// The argument order, interface name and method name twice and then the encoded code,
			// must match the placeholders in PostToWebServerJs.jsScript.
			val jsScript = String.format(
					PostToWebServerJs.jsScript,
					PUBLIC_JS_NAME,
					PROCESS_HTML_METHOD_NAME,
					PUBLIC_JS_NAME,
					PROCESS_HTML_METHOD_NAME,
					encodedAuthCode
			)
			mSignupWebView.evaluateJavascript(jsScript) {}
		} else {
			reloadWebView()
		}
	}

	inner class LoginSuccessJavascriptInterface {

		// Called from the web page with the string representation of a LoginResponse model
		@JavascriptInterface
		@Suppress("UNUSED")
		fun processHtml(html: String?) {
			// Null input, or input for which isNullString returns true, is treated as a failed
			// login. Otherwise the text is decoded as LoginResponse JSON with the injected Json
			// instance.
			if (html == null || html.isNullString()) {
				processResponse(null)
			} else {
				val response = json.decodeFromString<LoginResponse>(LoginResponse.serializer(), html)
				processResponse(response)
			}
		}

		/**
		 * JavascriptInterface calls arrive off the UI thread, so all handling is posted to the
		 * main thread before touching views or starting activities.
		 */
		fun processResponse(response: LoginResponse?) {
			RunnableUtils.runOnMainThread {
				// On success, isFirstLogin selects sign-up versus login analytics, and a missing
				// userId is logged as an empty string. The session loader then receives the
				// referrer deeplink, and this activity finishes.
				if (response != null && response.success == true) {
					if (response.isFirstLogin) {
						appEventLogger.logUserSignUp(
								userId = response.userId ?: "",
								method = loginMethod
						)
					} else {
						appEventLogger.logUserLogin(
								userId = response.userId ?: "",
								method = loginMethod
						)
					}

					userSharedPreferencesRepository.set(PreferenceKeys.IS_LOGGED_IN, true)

					navigator.start(
						context = this@LoginActivity,
						key = IntentKey.SessionLoader(
							isFirstLogin = response.isFirstLogin,
							deeplink = deeplink,
						),
					)

					finish()
				} else if (response != null && TextUtils.equals(response.reason, "SSO_REQUIRED")) {

					// An SSO-required reply without its own URL falls back to baseUrl +
					// "/sso/login".
					var ssoLoginUrl = response.ssoLoginUrl
					if (TextUtils.isEmpty(ssoLoginUrl)) {
						ssoLoginUrl = "$baseUrl/sso/login"
					}

					hideSpinnerAndOverlay()
					mSignupWebView.loadUrl(ssoLoginUrl ?: "")
				} else {
					// Any other outcome, including a null response, shows an error, logs out
					// including the web client, and returns to the login page.
					Toast.makeText(
							this@LoginActivity,
							R.string.login_error_message,
							Toast.LENGTH_LONG
					).show()

					appLogoutRunner.logout(needToLogoutOfWebviewClient = true)
					reloadWebView()
				}
			}
		}
	}

	companion object {
		private const val BUNDLE_IS_FROM_SAVED_INSTANCE_STATE = "saved_state_key"
		/**
		 * Extra key read by onCreate and onNewIntent and written by LoginKeyResolver. It is also
		 * the saved-state key for the page URL.
		 */
		const val BUNDLE_CURRENT_URL = "bundle_current_url_key"
		/**
		 * Request code that onActivityResult matches to recognise a Google sign-in result.
		 */
		const val RESULT_CODE_SIGN_IN = 1001
		private const val PARAM_SIGN_IN_METHOD_EMAIL = "email"
		private const val PARAM_SIGN_IN_METHOD_GOOGLE = "google"
		private const val REFERRED_PATH_URL_PARAM = "referred_path"
		/**
		 * The page must call window.LoginSuccessListener.processHtml, so these names must stay in
		 * step with the web code and PostToWebServerJs.
		 */
		const val PUBLIC_JS_NAME = "LoginSuccessListener"
		const val PROCESS_HTML_METHOD_NAME = "processHtml"

		fun start(caller: Context) {
			caller.startActivity(getStartIntent(caller = caller))
		}

		fun getStartIntent(caller: Context) = Intent(caller, LoginActivity::class.java)
	}

	class LoginKeyResolver : IntentResolver<IntentKey.Login> {
		/**
		 * Builds the plain start intent and adds the URL extra only when one is given. onCreate
		 * still rejects URLs whose origin differs from baseUrl.
		 */
		override fun getIntent(context: Context, intentKey: IntentKey.Login): Intent {
			return getStartIntent(context).apply {
				intentKey.urlString?.let { urlString ->
					putExtra(BUNDLE_CURRENT_URL, urlString)
				}
				// CLEAR_TASK needs NEW_TASK to take effect, leaving this activity alone in a new
				// task.
				if (intentKey.clearActivityBackstack) {
					// Clears the backstack
					addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
				}
			}
		}
	}
}
