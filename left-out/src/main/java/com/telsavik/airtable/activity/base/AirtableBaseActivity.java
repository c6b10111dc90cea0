/*
 * Base Android activity that applies the app theme, runs field injection through a per-subclass
 * injector, and ties app-wide reactions to the activity lifecycle. Error-bus events show dialogs
 * only while the activity is started. Over the same window, a connectivity receiver moves the user
 * to or away from the no-network screen. From creation until destruction, a routing listener
 * finishes the activity when a back-out-to-homescreen event arrives. Each lifecycle callback
 * except onCreate pushes an ActivityEvent into a BehaviorSubject, so Rx streams can be ended with
 * bindUntilEvent.
 */
package com.telsavik.airtable.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ForceUpgradeActivity;
import com.telsavik.airtable.activity.HomescreenActivity;
import com.telsavik.airtable.activity.NoNetworkActivity;
import com.telsavik.airtable.android.ContextWithTheme;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.dagger.ActivityInjector;
import com.telsavik.airtable.event.ClientErrorEvent;
import com.telsavik.airtable.event.ServerErrorEvent;
import com.telsavik.airtable.model.api.MobileSession;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.routing.BackOutToHomescreenEvent;
import com.telsavik.airtable.routing.RoutingEventBus;
import com.telsavik.airtable.sync.ErrorReportingBus;
import com.telsavik.airtable.sync.ObservableResolver;
import com.telsavik.airtable.util.NetworkUtils;
import com.telsavik.airtable.util.Utils;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.ActivityLifecycleProvider;
import com.trello.rxlifecycle.RxLifecycle;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public abstract class AirtableBaseActivity<T extends ActivityInjector> extends AppCompatActivity implements ActivityLifecycleProvider, ContextWithTheme {

    // Fraction of free heap below which a "200" server error is reported as low memory.
    private static float LOW_MEMORY_THRESHOLD = .10f;

    /**
     * Filled by inject() during onCreate and null before that.
     */
    @Inject protected ObservableResolver resolver;

    /**
     * Built by createInjector in onCreate, then used by inject() and by any subclass override of
     * it.
     */
    protected T injector;
    protected Object mErrorReportingBusEventListener;
    protected Object mRoutingBusEventListener;
    private Window window;
    private NetworkStatusBroadcastReceiver mNetworkStatusBroadcastReceiver;

    /**
     * Holds the latest lifecycle event and replays it to new subscribers. Nothing is emitted for
     * create, so a subscriber attached during onCreate sees nothing until START.
     */
    private BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * Overridden by subclasses that need extra injection; LoadsWebClientActivity's override calls
     * this first and then injects again.
     */
    protected void inject(){
        injector.inject(this);
    }

    /**
     * @return Create the injector for this Activity
     */
    abstract T createInjector();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AirtableTheme);

        // Kept as a field so setStatusBarColor can use it.
        window = getWindow();
        // Without this flag the window ignores setStatusBarColor, because the app must draw the
        // system bar backgrounds itself.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // Injection must come before the screenshot check and before subclass code that runs after
        // super.onCreate. LoadsWebClientActivity, for one, uses mWebClientContainer right after
        // super.onCreate returns.
        this.injector = createInjector();
        inject();

        // Does nothing if the session is not yet initialized; LoadsWebClientActivity repeats the
        // check once the session is ready.
        blockRecentsScreenshotIfFlagIsEnabled();

        // Created here but registered only between onStart and onStop, so only a started activity
        // shows these error dialogs.
        mErrorReportingBusEventListener = new Object() {
            @Subscribe
            public void onClientError(ClientErrorEvent event) {
                Utils.showErrorDialog(AirtableBaseActivity.this, event.errorMessage);
            }

            @Subscribe
            public void onServerError(ServerErrorEvent event) {
                String errorMessage =
                        String.format(getString(R.string.server_error_message), event.httpStatusCode);
                // A "200" status combined with little free heap is reported as a memory problem.
                // Example: maxMemory 256 MB, totalMemory 240 MB and freeMemory 5 MB give 235 MB
                // used and 21 MB free. Since 21/256 ≈ 0.082 is below 0.10, the low-memory message
                // replaces the formatted server message.
                if (event.httpStatusCode.equals("200")) {
                    final Runtime runtime = Runtime.getRuntime();
                    final long maxMemory = runtime.maxMemory();
                    // Free space counts heap the runtime can still grow into: the ceiling minus
                    // what is in use now.
                    final long memoryFree = maxMemory - (runtime.totalMemory() - runtime.freeMemory());
                    if ((float) memoryFree / maxMemory < LOW_MEMORY_THRESHOLD) {
                        errorMessage = getString(R.string.low_memory_server_error);
                    }
                }
                Utils.showErrorDialog(AirtableBaseActivity.this, errorMessage);
            }
        };

        mRoutingBusEventListener = new Object() {
            @Subscribe
            public void onBackOutToHomescreenEvent(BackOutToHomescreenEvent event) {
                if (!(AirtableBaseActivity.this instanceof HomescreenActivity)) {
                    // The homescreen itself stays open.
                    finish();
                }
            }
        };
        // Registered until onDestroy, so stopped activities on the back stack finish as well.
        RoutingEventBus.getInstance().register(mRoutingBusEventListener);

        // Only constructed here; it listens from onStart to onStop.
        mNetworkStatusBroadcastReceiver = new NetworkStatusBroadcastReceiver();
    }

    @Override protected void onStart() {
        lifecycleSubject.onNext(ActivityEvent.START );
        super.onStart();
        ErrorReportingBus.getInstance().register(mErrorReportingBusEventListener);
        // Listens for connectivity broadcasts only while the activity is started.
        registerReceiver(mNetworkStatusBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override protected void onStop() {
        // STOP is emitted before super.onStop, so streams bound with bindUntilEvent(STOP) end
        // before the rest of the stop work runs.
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
        ErrorReportingBus.getInstance().unregister(mErrorReportingBusEventListener);
        // Must pair with the registration in onStart, because unregistering a receiver that is not
        // registered throws.
        unregisterReceiver(mNetworkStatusBroadcastReceiver);
    }

    @Override protected void onResume() {
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        super.onResume();

        // If it's time to force an upgrade, boot the user to the ForceUpgradeActivity.
        if (!(this instanceof ForceUpgradeActivity)) {
            if ((AirtableApp.getInstance()).shouldForceUpgrade()) {
                ForceUpgradeActivity.start(this);
            }
        }
    }

    @Override protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        // Ends the subscription taken in onCreate.
        RoutingEventBus.getInstance().unregister(mRoutingBusEventListener);
        AirtableApp.getInstance().getRefWatcher().watch(this);
        mNetworkStatusBroadcastReceiver = null;
    }

    @Override protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject;
    }

    @Override
    public <T> Observable.Transformer<T, T> bindUntilEvent(ActivityEvent event) {
        // The returned transformer ends a stream once lifecycleSubject emits the given event.
        return RxLifecycle.bindUntilActivityEvent(lifecycleSubject, event);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // This variant always throws, so callers must name an explicit event through
        // bindUntilEvent.
        throw new UnsupportedOperationException("Not supported!");
    }

    public void hideSoftKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Once session is available in MobileSessionManager, we can check for FeatureFlag and block screenshot if needed.
     * See usage in LoadsWebClientActivity
     */
    protected void blockRecentsScreenshotIfFlagIsEnabled() {
        MobileSession mobileSession = MobileSessionManager.getInstance().getSession();
        // FLAG_SECURE is set only when the session is initialized and the enterprise flag is on.
        // It keeps the window out of screenshots and the recents thumbnail.
        if (mobileSession.isInitialized
                && mobileSession.isEnterpriseFeatureEnabled("disableMobileBackgroundScreenshot")) {
            getWindow()
                    .setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                    );
        }
    }

    protected void setStatusBarColor(int color) {
        // Precondition: onCreate has run, since window is null until then.
        window.setStatusBarColor(color);
    }

    @Override
    public Context getThemedContext() {
        // The theme was set on this activity in onCreate, so the activity serves as its own themed
        // context.
        return this;
    }

    /**
     * Reacts to connectivity changes while registered. NoNetworkActivity closes itself once a
     * network is back, and any other activity opens NoNetworkActivity when the network is lost.
     */
    public class NetworkStatusBroadcastReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            checkConnection(context);
        }

        private void checkConnection(Context context) {
            if (NetworkUtils.hasNetwork(context)) {
                if (AirtableBaseActivity.this instanceof NoNetworkActivity) {
                    finish();
                }
            } else {
                if (!(AirtableBaseActivity.this instanceof NoNetworkActivity)) {
                    NoNetworkActivity.startFromNonActivityContext(AirtableBaseActivity.this);
                }
            }
        }
    }

}
