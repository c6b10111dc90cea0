/*
 * Hosts the sign-in web page in a WebView built at runtime and turns the page's login outcome into
 * app navigation. Each URL load (login page, saved URL, intent URL, password reset, SSO) is packed
 * into an AroundClosure holding the activity, the view, the URL and a JoinPoint, and passed to
 * MobileProtectWebview.aroundLoadFunctions. The closure's run performs the real WebView.loadUrl.
 * Login results arrive from the page's JavaScript calling processHtml, from the secure browser in
 * onResume, and from the Google sign-in result, which injects a script naming that bridge. Page
 * results reach processResponse, which runs on the main thread. mCurrentUrl survives recreation
 * through the saved-state bundle.
 */
package com.telsavik.airtable.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.telsavik.airtable.R;
import com.telsavik.airtable.android.core.lib.interfaces.AppLogoutRunner;
import com.telsavik.airtable.android.core.lib.interfaces.ExceptionLogger;
import com.telsavik.airtable.android.core.lib.interfaces.WebviewUserAgentProvider;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.common.ui.lib.androidcore.utils.RunnableUtils;
import com.telsavik.airtable.component.view.LoginWebViewClient;
import com.telsavik.airtable.component.view.SecureBrowserManager;
import com.telsavik.airtable.metrics.loggers.AirtableAppEventLogger;
import com.telsavik.airtable.model.lib.api.LoginResponse;
import com.telsavik.airtable.navigation.core.IntentKey;
import com.telsavik.airtable.navigation.core.IntentResolver;
import com.telsavik.airtable.navigation.core.Navigator;
import com.telsavik.airtable.sync.NativeModelEventsProxy;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

@AndroidEntryPoint
public class LoginActivity extends AirtableAppCompatActivity {
    /**
     * Written as true in onSaveInstanceState so onCreate can tell a restored bundle from a fresh
     * launch; a missing key reads as false and takes the intent path.
     */
    private static final String BUNDLE_IS_FROM_SAVED_INSTANCE_STATE = "saved_state_key";
    /**
     * Only an activity result carrying this request code is handled as a Google sign-in result in
     * onActivityResult.
     */
    public static final int RESULT_CODE_SIGN_IN = 1001;
    /**
     * Used both as an intent extra and as a saved-state key for the URL to open, so
     * LoginKeyResolver, onCreate, onNewIntent and onSaveInstanceState must all agree on it.
     */
    public static final String BUNDLE_CURRENT_URL = "bundle_current_url_key";

    /**
     * Descriptors for the five wrapped loadUrl calls, each set once in the static initializer: 0
     * password reset, 1 saved URL, 2 intent URL, 3 login page, 4 SSO page.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    /**
     * Built in onCreate with the application context, destroyed and set to null in onDestroy, so
     * any later use must check for null.
     */
    WebView mSignupWebView;
    /**
     * Set from saved state, from the launch intent, or through setCurrentUrl. It is reset to null
     * when the intent URL is rejected, and written out in onSaveInstanceState.
     */
    private String mCurrentUrl;
    private FrameLayout mLoadingOverlay;
    private FrameLayout mWebViewWrapper;
    /**
     * Starts as "email" in onCreate and becomes "google" in onActivityResult. It is passed with
     * the user id to the sign-up or login event.
     */
    String loginMethod;

    /**
     * Root for the login page, the SSO fallback and the scheme/host check applied to incoming
     * URLs.
     */
    @Inject String baseUrl;
    @Inject ExceptionLogger exceptionLogger;
    @Inject AppLogoutRunner appLogoutRunner;
    @Inject Navigator navigator;
    @Inject AirtableAppEventLogger appEventLogger;
    @Inject NativeModelEventsProxy nativeModelEventsProxy;
    @Inject WebviewUserAgentProvider userAgentProvider;
    @Inject MobileSessionManager sessionManager;
    @Inject SecureBrowserManager secureBrowserManager;
    /**
     * One instance is both registered as the JavaScript bridge and handed to LoginWebViewClient,
     * so both feed the same processResponse.
     */
    final LoginSuccessJavascriptInterface loginListener = new LoginSuccessJavascriptInterface();

    static {
        // Fills the descriptors when the class loads, before any instance can wrap a load with
        // Factory.makeJP.
        ajc$preClinit();
    }

    // Join point descriptors for the WebView.loadUrl calls routed through MobileProtectWebview
    private static void ajc$preClinit() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "loadUrl", "android.webkit.WebView", "java.lang.String", "url", "", "void"),
                132);
        ajc$tjp_1 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "loadUrl", "android.webkit.WebView", "java.lang.String", "url", "", "void"),
                196);
        ajc$tjp_2 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "loadUrl", "android.webkit.WebView", "java.lang.String", "url", "", "void"),
                204);
        ajc$tjp_3 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "loadUrl", "android.webkit.WebView", "java.lang.String", "url", "", "void"),
                283);
        ajc$tjp_4 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "loadUrl", "android.webkit.WebView", "java.lang.String", "url", "", "void"),
                364);
    }

    /**
     * Non-static so it can reach the activity's loggers, navigator, loginMethod, baseUrl and
     * WebView.
     */
    public class LoginSuccessJavascriptInterface {

        /**
         * Name the bridge is registered under; with PROCESS_HTML_METHOD_NAME it is also formatted
         * into the Google sign-in script.
         */
        public static final String PUBLIC_JS_NAME = "LoginSuccessListener";
        public static final String PROCESS_HTML_METHOD_NAME = "processHtml";

        /**
         * JavaScript calls this off the UI thread. Gson turns the JSON text into a LoginResponse;
         * empty input yields null, which processResponse treats as a failure.
         */
        @JavascriptInterface
        public void processHtml(String content) {
            LoginResponse response = new Gson().fromJson(content, LoginResponse.class);
            processResponse(response);
        }

        /**
         * Handles the LoginResponse from the webview
         * @param response The response from the webview
         */
        public void processResponse(@Nullable LoginResponse response) {
            // Posted to the main thread because the branches start activities, show toasts and
            // change views, while processHtml arrives on another thread.
            RunnableUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Three outcomes. Success logs sign-up or login, marks the app logged in,
                    // starts the session loader and finishes. SSO_REQUIRED loads the SSO page in
                    // the same WebView. Anything else, including null, shows an error, logs out
                    // and reloads the login page.
                    if (response != null && response.success) {
                        if (response.isFirstLogin) {
                            appEventLogger.logUserSignUp(response.userId, loginMethod);
                        } else {
                            appEventLogger.logUserLogin(response.userId, loginMethod);
                        }
                        // Marked logged in before the session loader starts; finish then removes
                        // this screen from the back stack.
                        AirtableApp.Companion.getInstance().setLoggedIn(true);
                        navigator.start(LoginActivity.this, new IntentKey.SessionLoader(response.isFirstLogin, false, null));
                        finish();
                    } else if (response != null && TextUtils.equals(response.reason, "SSO_REQUIRED")) {
                        // need to load the ssoLoginUrl
                        String ssoLoginUrl = response.ssoLoginUrl;
                        // A null or empty SSO URL falls back to baseUrl plus "/sso/login".
                        if (TextUtils.isEmpty(ssoLoginUrl)) {
                            // fallback
                            ssoLoginUrl = baseUrl + "/sso/login";
                        }
                        hideSpinnerAndOverlay();
                        // Inside the Runnable, this is the Runnable rather than the activity;
                        // SsoLoadUrlClosure reads only the view and URL slots.
                        com.brisario.hooks.MobileProtectWebview.aspectOf().aroundLoadFunctions(new SsoLoadUrlClosure(new Object[]{this, mSignupWebView, ssoLoginUrl, Factory.makeJP(ajc$tjp_4, this, mSignupWebView, ssoLoginUrl)}).linkClosureAndJoinPoint(4112));
                    } else {
                        Toast.makeText(LoginActivity.this, R.string.login_error_message, Toast.LENGTH_LONG).show();
                        // Logs out with true before reloadWebView puts the fresh login page back.
                        appLogoutRunner.logout(true);
                        reloadWebView();
                    }
                }
            });
        }
    }

    public static void start(Context context) {
        context.startActivity(getStartIntent(context));
    }

    /**
     * Plain explicit intent with no extras; LoginKeyResolver adds the URL and task flags on top of
     * it.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Include savedInstanceState and launch the activity at the most recently viewed url
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mLoadingOverlay = findViewById(R.id.loading_overlay);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Default method for event logging until a Google sign-in result changes it.
        loginMethod = "email";

        mWebViewWrapper = findViewById(R.id.signup_webview_wrapper);

        // Dynamically create webview
        mSignupWebView = new WebView(this.getApplicationContext());
        mSignupWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebViewWrapper.addView(mSignupWebView);
        // JavaScript must be on for both bridges and for the script injected after Google sign-in.
        mSignupWebView.getSettings().setSupportMultipleWindows(false);
        mSignupWebView.getSettings().setSaveFormData(false);
        mSignupWebView.getSettings().setUserAgentString(userAgentProvider.getWebviewUserAgentString());
        mSignupWebView.getSettings().setJavaScriptEnabled(true);
        // Both bridges and the client are set before the first loadUrl below, so the first page
        // can already reach them.
        mSignupWebView.addJavascriptInterface(nativeModelEventsProxy, "AirtableAndroidNativeEventsProxy");
        mSignupWebView.addJavascriptInterface(loginListener, LoginSuccessJavascriptInterface.PUBLIC_JS_NAME);
        mSignupWebView.setWebViewClient(new LoginWebViewClient(this, loginListener, secureBrowserManager));
        // Restored with the flag: load the saved URL, or the login page if it is empty. Fresh
        // launch: load the intent URL only if non-empty and on baseUrl's scheme and host. For
        // example, an extra on another host clears mCurrentUrl and loads the login page.
        if (savedInstanceState != null && savedInstanceState.getBoolean(BUNDLE_IS_FROM_SAVED_INSTANCE_STATE)) {
            mCurrentUrl = savedInstanceState.getString(BUNDLE_CURRENT_URL);
            // onSaveInstanceState stores whatever mCurrentUrl held, which may be null.
            if (TextUtils.isEmpty(mCurrentUrl)) {
                reloadWebView();
            } else {
                com.brisario.hooks.MobileProtectWebview.aspectOf().aroundLoadFunctions(new SavedUrlLoadUrlClosure(new Object[]{this, mSignupWebView, mCurrentUrl, Factory.makeJP(ajc$tjp_1, this, mSignupWebView, mCurrentUrl)}).linkClosureAndJoinPoint(4112));
            }
        } else {
            mCurrentUrl = getIntent().getStringExtra(BUNDLE_CURRENT_URL);
            if (TextUtils.isEmpty(mCurrentUrl) || !isBaseUrlHost(mCurrentUrl)) {
                mCurrentUrl = null;
                reloadWebView();
            } else {
                com.brisario.hooks.MobileProtectWebview.aspectOf().aroundLoadFunctions(new IntentUrlLoadUrlClosure(new Object[]{this, mSignupWebView, mCurrentUrl, Factory.makeJP(ajc$tjp_2, this, mSignupWebView, mCurrentUrl)}).linkClosureAndJoinPoint(4112));
            }
        }
    }

    private boolean isBaseUrlHost(String url) {
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(baseUrl);
        return uri.getHost() != null && uri.getScheme() != null
                && uri.getScheme().equalsIgnoreCase(base.getScheme())
                && uri.getHost().equalsIgnoreCase(base.getHost());
    }

    /**
     * Reached through SavedUrlLoadUrlClosure.run; the activity and join point parameters go
     * unused.
     */
    static final void loadSavedUrl(LoginActivity activity, WebView view, String url, JoinPoint point) {
        view.loadUrl(url);
    }

    /**
     * Reached through IntentUrlLoadUrlClosure.run; it only loads the URL.
     */
    static final void loadIntentUrl(LoginActivity activity, WebView view, String url, JoinPoint point) {
        view.loadUrl(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // If a password reset url for the signup page is passed in the intent, load it in mSignupWebView
        String url = intent.getStringExtra(BUNDLE_CURRENT_URL);
        // Only a password-reset path on baseUrl's host is loaded into the existing WebView, and
        // then getIntent keeps the old intent. Any other intent replaces it, so onResume reads the
        // new data string.
        if (url != null && url.contains("/auth/passwordReset") && isBaseUrlHost(url)) {
            com.brisario.hooks.MobileProtectWebview.aspectOf().aroundLoadFunctions(new PasswordResetLoadUrlClosure(new Object[]{this, mSignupWebView, url, Factory.makeJP(ajc$tjp_0, this, mSignupWebView, url)}).linkClosureAndJoinPoint(4112));
        } else {
            setIntent(intent);
        }
        super.onNewIntent(intent);
    }

    /**
     * Reached through PasswordResetLoadUrlClosure.run; it only loads the URL.
     */
    static final void loadPasswordResetUrl(LoginActivity activity, WebView view, String url, JoinPoint point) {
        view.loadUrl(url);
    }

    @Override
    protected void onResume() {
        // On every resume the intent's data string, possibly null, goes to completeAuthentication.
        // Any result is forwarded to processResponse; Unit.INSTANCE satisfies the Kotlin
        // callback's return type.
        String dataString = getIntent().getDataString();
        secureBrowserManager.completeAuthentication(dataString, result -> {
            loginListener.processResponse(result);
            return Unit.INSTANCE;
        });
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes only reach super. loginMethod stays "google" even if sign-in fails.
        if (requestCode == RESULT_CODE_SIGN_IN) {
            loginMethod = "google";
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }


    /*
    * For use in our custom implementation of the Back button
    * Passes Back events to the WebView
    */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the WebView has history; otherwise default handling applies.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mSignupWebView != null && mSignupWebView.canGoBack()) {
                // WebView can go back
                mSignupWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login, menu);
        return true;
    }

    /**
     * The unused MenuItem gives the public void name(MenuItem) shape that a menu item's onClick
     * attribute calls.
     */
    public void reloadSigninPage(MenuItem ignoredItem) {
        reloadWebView();
    }

    /**
     * When the activity is destroyed, we want to tear down the webview's
     * resources appropriately by calling removeAllViews and destroy() on the
     * webview instance. If we didn't do this, then there are memory leaks
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The WebView is detached from its parent before it is destroyed.
        mWebViewWrapper.removeAllViews();

        // Make sure you remove the WebView from its parent view before doing anything.
        if (mSignupWebView != null) {
            mSignupWebView.removeAllViews();
            // Clearing the client before destroy keeps page callbacks from reaching this finishing
            // activity.
            mSignupWebView.setWebViewClient(null);
            mSignupWebView.destroy();
        }
        // Null afterward so the null checks in onKeyDown and here hold.
        mSignupWebView = null;
    }

    /**
     * Save instance state with a flag indicating that this Activity's state was saved.
     * Also, save the current url so that it can be reloaded after rotating the device
     * or temporarily navigating away from the activity
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BUNDLE_IS_FROM_SAVED_INSTANCE_STATE, true);
        // A null mCurrentUrl is stored as null, and onCreate then falls back to the login page.
        outState.putString(BUNDLE_CURRENT_URL, mCurrentUrl);
    }

    public void showSpinnerAndOverlay() {
        mLoadingOverlay.setVisibility(View.VISIBLE);
    }

    public void hideSpinnerAndOverlay() {
        // INVISIBLE keeps the overlay's layout space while hiding it.
        mLoadingOverlay.setVisibility(View.INVISIBLE);
    }

    /**
     * Only this method and onCreate change the URL that gets saved for restoration.
     */
    public void setCurrentUrl(String url) {
        mCurrentUrl = url;
    }

    public void reloadWebView() {
        hideSpinnerAndOverlay();
        // Always the base login page, with query parameters asking for mobile native SSO.
        String url = baseUrl + "/login?androidAppVersion=6.9.0&useMobileNativeSso=1";
        com.brisario.hooks.MobileProtectWebview.aspectOf().aroundLoadFunctions(new LoginUrlLoadUrlClosure(new Object[]{this, mSignupWebView, url, Factory.makeJP(ajc$tjp_3, this, mSignupWebView, url)}).linkClosureAndJoinPoint(4112));
    }

    /**
     * Reached through LoginUrlLoadUrlClosure.run; it only loads the URL.
     */
    static final void loadLoginUrl(LoginActivity activity, WebView view, String url, JoinPoint point) {
        view.loadUrl(url);
    }

    /**
     * Processes the GoogleSignInAccount return by the Google Sign In API.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            //clear session user and org here
            sessionManager.clearSessionOnLogout();
            // Authentication was successful
            GoogleSignInAccount account = result.getSignInAccount();

            // Access the server auth code from returned GoogleSignInAccount.
            String authToken = account.getServerAuthCode();

            // URL-encode the auth code
            try {
                // For example, "a/b+c" becomes "a%2Fb%2Bc" so the code survives inside the posted
                // script.
                authToken = URLEncoder.encode(authToken, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                exceptionLogger.reportFatalException(ex);
                // Stops after reporting, leaving the current page loaded.
                return;
            }

            // Create js eval script using authToken
            String jsScript = String.format(PostToWebServerJs.INSTANCE.getJsScript(), LoginSuccessJavascriptInterface.PUBLIC_JS_NAME, LoginSuccessJavascriptInterface.PROCESS_HTML_METHOD_NAME, LoginSuccessJavascriptInterface.PUBLIC_JS_NAME, LoginSuccessJavascriptInterface.PROCESS_HTML_METHOD_NAME, authToken);

            // Use js eval script to post to server using the underlying google oauth2 code in the auth account
            mSignupWebView.evaluateJavascript(jsScript, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // Result is ignored.
                }
            });
        } else {
            // Authentication failed, launch mobile authentication on web
            reloadWebView();
        }
    }

    /**
     * Adds the URL extra only when the key has one. When clearActivityBackstack is set, NEW_TASK
     * plus CLEAR_TASK makes this activity the only one in a new task.
     */
    public static class LoginKeyResolver implements IntentResolver<IntentKey.Login> {
        @Override
        public Intent getIntent(Context context, IntentKey.@NotNull Login key) {
            Intent intent = LoginActivity.getStartIntent(context);
            String urlString = key.getUrlString();
            if (urlString != null) {
                intent = intent.putExtra(LoginActivity.BUNDLE_CURRENT_URL, urlString);
            }
            if (key.getClearActivityBackstack()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            return intent;
        }
    }

}
