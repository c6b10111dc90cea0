/*
 * Base for activities that need the web client. After injection, it initializes the container's
 * web view and prepares a poll that asks the sync API for the web client's status and hands each
 * answer to WebClientStatusBus. receiveStatus re-posts that poll every 250 ms until the status is
 * SYNCING or READY, then stops polling and reloads session data.
 */
package com.telsavik.airtable.activity.base;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.amplitude.api.Amplitude;
import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.sync.ModelSyncApi;
import com.telsavik.airtable.sync.WebClientContainer;
import com.telsavik.airtable.sync.WebClientStatusBus;
import com.rollbar.android.Rollbar;

import javax.inject.Inject;

public abstract class LoadsWebClientActivity extends LoggedOutAirtableActivity {
    private static final String TAG = "LoadsWebClientActivity";
    protected Runnable mCheckJsReadyRunnable;
    protected static final int SERVER_POLL_INTERVAL_MILLIS = 250;
    protected Handler mHandler;

    @Inject
    WebClientContainer mWebClientContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mWebClientContainer is already set here because super.onCreate runs injection.
        mWebClientContainer.initializeWebView();

        // Created on the thread running onCreate, so posted polls run on that thread's looper.
        mHandler = new Handler();
        mCheckJsReadyRunnable = new Runnable() {
            @Override public void run() {
                ModelSyncApi.getStatus(new ValueCallback<String>() {
                    @Override public void onReceiveValue(String status) {
                        WebClientStatusBus.getInstance().onStatusReceived(status);
                    }
                });
            }
        };
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Drops any pending poll so none runs after the activity is destroyed.
        mHandler.removeCallbacks(mCheckJsReadyRunnable);
    }

    @Override
    protected void inject() {
        super.inject();
        // Calls the injector again, now with the argument's static type LoadsWebClientActivity.
        injector.inject(this);
    }

    public void performInitializationWhenMobileSessionIsReady(MobileSession session) {
        initAnalyticsLibs(session);
        // Repeats the screenshot check from onCreate, which did nothing if the session was not
        // initialized at that point.
        blockRecentsScreenshotIfFlagIsEnabled();
    }

    private void initAnalyticsLibs(MobileSession session) {
        Rollbar.setPersonData(session.originatingUserRecord.id, null, null);
        Amplitude.getInstance().setUserId(session.originatingUserRecord.id);
    }

    public void receiveStatus(String status) {
        // The matches include the double quotes, so the status must arrive as a quoted string. A
        // null, empty or any other status schedules another poll.
        if (!TextUtils.isEmpty(status) && (TextUtils.equals(status, "\"SYNCING\"") ||
                TextUtils.equals(status, "\"READY\""))) {
            mHandler.removeCallbacks(mCheckJsReadyRunnable);
            ModelSyncApi.reloadSessionData();
        } else {
            mHandler.postDelayed(mCheckJsReadyRunnable, SERVER_POLL_INTERVAL_MILLIS);
        }
    }

}
