package com.telsavik.airtable.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.telsavik.airtable.R
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider
import com.telsavik.airtable.android.core.lib.utils.AndroidPermissionUtils
import com.telsavik.airtable.android.core.lib.utils.plusAssign
import com.telsavik.airtable.android.lib.datastore.PreferenceKeys
import com.telsavik.airtable.android.lib.datastore.UserSharedPreferencesRepository
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.isNullOrEmpty
import com.telsavik.airtable.dependencytools.qualifiers.MainThreadScheduler
import com.telsavik.airtable.model.lib.events.ApplicationEvent
import com.telsavik.airtable.model.lib.featureflag.FeatureFlagDataProvider
import com.telsavik.airtable.navigation.core.IntentKey
import com.telsavik.airtable.navigation.core.IntentResolver
import com.telsavik.airtable.navigation.core.Navigator
import com.telsavik.airtable.navigation.deeplink.DeeplinkLauncher
import com.telsavik.airtable.navigation.deeplink.DeeplinkMatcher
import com.telsavik.airtable.navigation.deeplink.MatchedDeeplink
import com.telsavik.airtable.usersession.MobileSessionManager
import com.telsavik.airtable.util.FileUtils
import com.telsavik.airtable.util.openUrlWithDefaultErrorHandling
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {
    /**
     * Acting as the IntentResolver for IntentKey.WebView lets the navigator build this activity
     * from a key. Every route puts the URL under EXTRA_URL, which onCreate reads back.
     */
    companion object : IntentResolver<IntentKey.WebView> {
        fun start(caller: Context, url: String) {
            caller.startActivity(getIntent(caller, url))
        }

        fun getIntent(caller: Context, url: String) = Intent(caller, WebViewActivity::class.java)
            .putExtra(EXTRA_URL, url)

        override fun getIntent(context: Context, intentKey: IntentKey.WebView) =
            getIntent(context, intentKey.url)
    }

    @Inject
    lateinit var baseUrl: String

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var deeplinkLauncher: DeeplinkLauncher

    @Inject
    lateinit var deeplinkMatcher: DeeplinkMatcher

    @MainThreadScheduler
    @Inject
    lateinit var mainThreadScheduler: Scheduler

    @Inject
    lateinit var exceptionLogger: ExceptionLogger

    @Inject
    lateinit var applicationObservable: Observable<ApplicationEvent>

    @Inject
    lateinit var sessionManager: MobileSessionManager

    @Inject
    lateinit var userAgentProvider: WebviewUserAgentProvider

    @Inject
    lateinit var userSharedPreferencesRepository: UserSharedPreferencesRepository

    @Inject
    lateinit var featureFlagDataProvider: FeatureFlagDataProvider

    /**
     * Holds the subscription that waits for an invite's application to load. Clearing it in
     * onDestroy stops a wait that is still pending.
     */
    private val disposable = CompositeDisposable()

    // File chooser
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Kept so the page's own content intent can be rebuilt when camera permission is denied.
     */
    private var fileChooserParams: WebChromeClient.FileChooserParams? = null
    /**
     * A "file:" path to the camera output file. It is overwritten each time chooserIntent is read
     * and is used when the result carries no data.
     */
    private var cameraPhotoPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        userSharedPreferencesRepository.warnUpStore(lifecycleScope)

        // orEmpty keeps a null extra out of URI(). The invite flag is set once from this first
        // URL, not from later navigations.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        val urlPath = URI(url).path
        val isInviteLink = urlPath.startsWith(INVITE_PATH)

        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.userAgentString = userAgentProvider.webviewUserAgentString
        webView.settings.javaScriptEnabled = true
        webView.settings.builtInZoomControls = true
        webView.settings.allowFileAccess = true
        // Returning true stops the WebView from loading the request itself, and returning false
        // lets it load the page normally.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                val requestUrl = request.url.toString()
                // The external-browser check runs first, so a foreign URL never reaches deeplink
                // matching.
                if (openExternalBrowserIfRequestUrlIsNotAirtableUrl(requestUrl)) {
                    return true
                }
                // Login state is read synchronously here because the method must return its
                // decision at once.
                val isLoggedIn = userSharedPreferencesRepository.blockingGetPreference(PreferenceKeys.IS_LOGGED_IN, false)
                val matchedDeeplink = deeplinkMatcher.match(requestUrl)
                val pendingIntentStack = matchedDeeplink?.produceIntentKeyStack(
                    isLoggedIn, true, featureFlagDataProvider,
                )
                // A link counts as handled only when it matched a deeplink and produced a
                // non-empty stack. Otherwise it stays inside the WebView.
                return if (matchedDeeplink != null && !pendingIntentStack.isNullOrEmpty()) {
                    if (isInviteLink) {
                        onInviteLinkRedirected(matchedDeeplink, pendingIntentStack)
                    } else {
                        launchStackAndFinish(pendingIntentStack)
                    }
                    true
                } else {
                    false
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                view: WebView?,
                filePath: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                // Only one chooser request is kept. An earlier pending callback is answered with
                // null before it is replaced, so that request is not left waiting.
                if (this@WebViewActivity.filePathCallback != null) {
                    this@WebViewActivity.filePathCallback?.onReceiveValue(null)
                    this@WebViewActivity.filePathCallback = null
                }
                this@WebViewActivity.filePathCallback = filePath
                this@WebViewActivity.fileChooserParams = fileChooserParams

                // If the camera permission is already granted, the chooser opens at once.
                // Otherwise onRequestPermissionsResult carries on. Returning true tells the
                // WebView that the callback will be answered later.
                if (AndroidPermissionUtils.isPermissionGrantedAndRequestIfNot(this@WebViewActivity, Manifest.permission.CAMERA, CAMERA_PERMISSION_RESULT_CODE)) {
                    startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)
                }
                return true
            }
        }
        webView.loadUrl(url)
    }

    /**
     * Returns true when the URL was handed to an external handler, so the caller must not load it.
     */
    private fun openExternalBrowserIfRequestUrlIsNotAirtableUrl(requestUrl: String) : Boolean{
        return if (!requestUrl.startsWith("airtable://") && !requestUrl.startsWith(baseUrl)) {
            openUrlWithDefaultErrorHandling(requestUrl)
            true
        } else {
            false
        }
    }

    private fun onInviteLinkRedirected(match: MatchedDeeplink, pendingIntentStack: List<IntentKey>) {
        val applicationId: ApplicationId? = match.normalizedUrlString.urlElementData.applicationId
        // The method waits only when an application id is present and the session manager does not
        // know it yet. In every other case the stack launches immediately.
        if (!sessionManager.doesApplicationExist(applicationId?.value) &&
            !applicationId.isNullOrEmpty()
        ) {
            // If we don't already have access to this application, wait for it to load first.
            disposable += applicationObservable
                .filter { it is ApplicationEvent.ApplicationLoaded && it.applicationId == applicationId?.value }
                .firstOrError()
                .timeout(INVITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .observeOn(mainThreadScheduler)
                .subscribe(
                    { launchStackAndFinish(pendingIntentStack) },
                    {
                        // If the 30 second timeout runs out or the stream errors, the error is
                        // reported and the stack is still launched, so the user moves on either
                        // way.
                        exceptionLogger.reportFatalException(it)
                        launchStackAndFinish(pendingIntentStack)
                    },
                )
        } else {
            launchStackAndFinish(pendingIntentStack)
        }
    }

    private fun launchStackAndFinish(pendingIntentStack: List<IntentKey>) {
        // finish runs after the stack is started, which removes the WebView screen from the back
        // stack.
        navigator.start(this, pendingIntentStack)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Other request codes are ignored because camera is the only permission this activity asks
        // for.
        if (requestCode != CAMERA_PERMISSION_RESULT_CODE) {
            return
        }
        // Only index 0 is checked, since a single permission was requested.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)
        } else {
            // Without camera access only the content intent is offered.
            cameraPhotoPath = null
            // Falls back to the page's own picker. If no params were stored, the callback is
            // answered with null so the page is not stuck.
            val contentIntent = fileChooserParams?.createIntent()
            if (contentIntent != null) {
                startActivityForResult(contentIntent, INPUT_FILE_REQUEST_CODE)
            } else {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are handled only while a chooser callback is pending. Anything else goes to the
        // superclass.
        if (requestCode == INPUT_FILE_REQUEST_CODE && filePathCallback != null) {
            // Stays null for a cancel or any non-OK result, which the WebView treats as nothing
            // picked.
            var results: Array<Uri>? = null
            if (resultCode == Activity.RESULT_OK) {
                // Clip data holds several picked files and a non-null data string one picked file;
                // otherwise the result came from the camera, which writes to the EXTRA_OUTPUT file
                // and returns no data, so the stored photo path is used.
                val clipData = data?.clipData
                if (clipData != null) {
                    // For example, three picked files give an array of three URIs in clip order.
                    results = Array(clipData.itemCount) { clipData.getItemAt(it).uri }
                } else if (data?.dataString != null) {
                    data.dataString?.let { results = arrayOf(Uri.parse(it)) }
                } else {
                    // cameraPhotoPath may be null after a permission denial, and in that case
                    // results stays null.
                    cameraPhotoPath?.let { results = arrayOf(Uri.parse(it)) }
                }
            }
            filePathCallback?.onReceiveValue(results)
            // Each callback is answered exactly once and then dropped, so a later result cannot
            // reuse it.
            filePathCallback = null
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Each read creates a new camera file and overwrites cameraPhotoPath, so it should be read
     * only once per chooser request.
     */
    private val chooserIntent: Intent
        get() {
            var cameraIntent: Intent? =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile: File? = try {
                FileUtils.getCameraImageFile(this)
            } catch (e: IOException) {
                Log.e(TAG, "Unable to create Image File", e)
                null
            }
            if (photoFile != null) {
                // getUriForFile needs a FileProvider registered under this package-based
                // authority. The camera app receives that content URI, not a raw file path.
                val authority = applicationContext.packageName + ".fileprovider"
                // The "file:" prefix makes Uri.parse in onActivityResult produce a file URI for
                // the picture just taken.
                cameraPhotoPath = "file:" + photoFile.absolutePath
                val photoUri = FileProvider.getUriForFile(this, authority, photoFile)
                    cameraIntent?.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            } else {
                cameraIntent = null
            }

            val contentIntent = fileChooserParams?.createIntent()
            val intentArray = cameraIntent?.let { arrayOf(it) } ?: arrayOf()
            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.file_chooser_title))
            // The camera intent is listed next to the content picker. The array is empty when no
            // photo file could be made.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
            return chooserIntent
        }

    override fun onDestroy() {
        // The WebView is destroyed, and the pending invite wait is disposed before the activity
        // goes away.
        findViewById<WebView>(R.id.web_view)?.destroy()
        disposable.clear()
        super.onDestroy()
    }

}

private const val EXTRA_URL = "url_key"
/**
 * The two codes differ so that the permission result and the activity result can each recognise
 * their own request.
 */
private const val INPUT_FILE_REQUEST_CODE = 1
private const val CAMERA_PERMISSION_RESULT_CODE = 2
/**
 * The longest time an invite link waits for its application before launching anyway.
 */
private const val INVITE_TIMEOUT_SECONDS = 30L
/**
 * Compared against the path of the first URL only, as a plain prefix.
 */
private const val INVITE_PATH = "/invite"
private val TAG = "WebViewActivity"
