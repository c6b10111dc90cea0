/*
 * Runs the login web page inside a WebView and passes its result to the login screen. Each
 * navigation is routed in a fixed order: Google login links start native Google sign-in, links the
 * secure browser manager claims are left to it, Play Store links open in an external app, and
 * everything else loads in the WebView. When a finished page's URL marks a completed login, the
 * current session is cleared and the page's embedded JSON payload is read by script and handed to
 * the login listener. The constructor builds a GoogleApiClient; a sign-in requested before it
 * connects is deferred through a pending flag that the connect callback consumes.
 */
package com.telsavik.airtable.component.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telsavik.airtable.activity.login.LoginActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.model.session.MobileSessionManagerInstanceKt;
import com.telsavik.airtable.util.GoogleAuthCredentials;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Arrays;

public class LoginWebViewClient extends WebViewClient {
    private static final String TAG = "LoginWebViewClient";
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";

    // reads the JSON payload embedded in the loaded page
    private static final String PAYLOAD_CONTENT = "JSON.parse(document.getElementById('payload').innerHTML)";

    private final LoginActivity mLoginActivity;
    private final SecureBrowserManager mSecureBrowserManager;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set when a Google login link arrives before the client is connected; onConnected clears it
     * and starts sign-in at that point.
     */
    private boolean mIsPendingGoogleApiClientCreation;
    private final LoginActivity.LoginSuccessJavascriptInterface mLoginListener;

    public LoginWebViewClient(LoginActivity loginActivity, LoginActivity.LoginSuccessJavascriptInterface loginListener,
                              SecureBrowserManager secureBrowserManager) {
        mLoginActivity = loginActivity;
        mLoginListener = loginListener;
        mSecureBrowserManager = secureBrowserManager;
        // The client is built here so its connection starts before any link is tapped; the
        // deferred path is needed only if connecting has not finished by then.
        buildGoogleClientAndLoginIfPending();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        // Every resource URL is also passed to the secure browser manager, on top of the default
        // handling.
        mSecureBrowserManager.onLoadResource(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String url = request.getUrl().toString();

        // The activity is told every URL the page tries to open, before any routing decision is
        // made.
        mLoginActivity.setCurrentUrl(url);

        // The order matters: a Google login URL is taken before the secure browser manager sees
        // it, and a Play Store URL opens externally only if that manager has not claimed it.
        if (shouldStartGoogleAuth(url)) {
            if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                // While the client is not connected, a spinner is shown and sign-in is deferred;
                // onConnected hides the spinner and starts sign-in.
                mLoginActivity.showSpinnerAndOverlay();
                mIsPendingGoogleApiClientCreation = true;
            } else {
                startGoogleSignIn();
            }
            // Returning true stops the WebView from loading the link, whether sign-in starts now
            // or later.
            return true;
        } else if (mSecureBrowserManager.isUrlRedirected(mLoginActivity, uri)) {
            // the secure browser manager has taken over this url
            return true;
        } else if (shouldOpenExternally(url)) {
            if (!url.startsWith(HTTP) && !url.startsWith(HTTPS)) {
                url = HTTP + url;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                mLoginActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // If no app can handle the link, it is only logged, and the WebView still does not
                // load it.
                Log.w(TAG, "No activity found to handle " + url);
            }
            return true;
        } else {
            // Returning false lets the WebView load the URL itself.
            return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // This runs on every finished page, but only the two after-login paths trigger reading the
        // payload.
        if (hasSuccessfullyLoggedIn(url)) {
            // clear any existing session before processing the new login
            MobileSessionManagerInstanceKt.getMobileSessionManagerInstance().clearSessionOnLogout();
            // read the page payload and hand it to the login listener
            view.evaluateJavascript(String.format("(function() { return (%s); })();", PAYLOAD_CONTENT),
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // The value is the script result serialized as JSON, so processHtml
                            // receives a JSON string rather than raw HTML.
                            mLoginListener.processHtml(value);
                        }
                    });
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (AirtableApp.IS_PROD) {
            // use super's implementation in prod
            super.onReceivedSslError(view, handler, error);
        } else {
            // in dev, ignore certificate errors
            handler.proceed();
        }
    }

    private void buildGoogleClientAndLoginIfPending() {
        // The first scope is split from the rest because requestScopes takes one required scope
        // plus varargs; getScopes must return at least one scope, or scopes[0] throws.
        Scope[] scopes = GoogleAuthCredentials.getScopes();
        Scope first = scopes[0];
        Scope[] tmp = Arrays.copyOfRange(scopes, 1, scopes.length);
        GoogleSignInOptions signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(first, tmp)
                .requestServerAuthCode(GoogleAuthCredentials.getClientId())
                .build();

        // enableAutoManage ties connecting and disconnecting to the activity's lifecycle, which is
        // why no explicit connect call appears here.
        mGoogleApiClient = new GoogleApiClient.Builder(mLoginActivity)
                .enableAutoManage(mLoginActivity, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        final String log = "onConnectionFailed " + connectionResult.getErrorMessage();
                        // A failed connection is only logged, and no sign-in starts.
                        Log.e(TAG, log);
                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        // The spinner is hidden on every connect, whether or not a sign-in was
                        // waiting.
                        mLoginActivity.hideSpinnerAndOverlay();
                        if (mIsPendingGoogleApiClientCreation) {
                            // The flag is cleared before sign-in starts, so a later reconnect does
                            // not launch sign-in a second time.
                            mIsPendingGoogleApiClientCreation = false;
                            startGoogleSignIn();
                        }
                    }

                    @Override
                    public void onConnectionSuspended(int i) {
                        // no-op
                    }
                })
                .build();
    }

    private void startGoogleSignIn() {
        // sign out first so the user has to choose an account again
        Auth.GoogleSignInApi.signOut(mGoogleApiClient);

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // The activity receives the sign-in result in onActivityResult under request code 1001.
        mLoginActivity.startActivityForResult(signInIntent, 1001);
    }

    private boolean hasSuccessfullyLoggedIn(String url) {
        // Null or empty URLs never match; the other two URL checks below follow the same rule.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // The match is a substring test anywhere in the URL, so these paths inside a query string
        // or fragment also count.
        return (url.contains("/mobileAfterGoogleOauth") || url.contains("/mobileAfterLogin"));
    }

    private boolean shouldStartGoogleAuth(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return url.contains("/googleLogin");
    }

    private boolean shouldOpenExternally(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // Any URL containing this host text is opened outside the WebView.
        return url.contains("play.google.com");
    }
}
