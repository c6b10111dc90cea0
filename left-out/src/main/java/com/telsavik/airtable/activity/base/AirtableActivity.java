package com.telsavik.airtable.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.ForceUpgradeActivity;
import com.telsavik.airtable.activity.HomescreenActivity;
import com.telsavik.airtable.activity.NoNetworkActivity;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.dagger.ActivityComponent;
import com.telsavik.airtable.dagger.ActivityModule;
import com.telsavik.airtable.dagger.ApplicationComponent;
import com.telsavik.airtable.dagger.DaggerActivityComponent;
import com.telsavik.airtable.event.ClientErrorEvent;
import com.telsavik.airtable.event.ServerErrorEvent;
import com.telsavik.airtable.model.MobileSession;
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

/**
 * Base for all app activities: wires Dagger injection, the error and routing bus listeners, the
 * connectivity receiver and the Rx lifecycle stream.
 */
public abstract class AirtableActivity extends AppCompatActivity implements ActivityLifecycleProvider {

    @Inject
    protected ObservableResolver resolver;
    protected ActivityComponent injector;
    /**
     * BehaviorSubject replays the latest lifecycle event, so a subscriber that attaches late still
     * sees the current state.
     */
    private BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    protected Object mErrorReportingBusEventListener;
    protected Object mRoutingBusEventListener;
    // Registered in onStart and unregistered in onStop.
    private NetworkStatusBroadcastReceiver mNetworkStatusBroadcastReceiver;

    @Override
    protected void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate and before any layout is inflated, so that
        // subclass views pick it up.
        setTheme(R.style.AirtableTheme);

        ApplicationComponent applicationComponent = ((AirtableApp) getApplication()).getComponent();
        // The injector must exist before inject() runs; subclasses that override inject() rely on
        // this field being set.
        injector = DaggerActivityComponent.builder().applicationComponent(applicationComponent)
                .activityModule(new ActivityModule(this)).build();

        inject();

        // check if we need to block recents screenshot and if so do it
        blockRecentsScreenshotIfFlagIsEnabled();

        // The listener objects are made once per activity so that the same instances are
        // later registered and unregistered; the bus matches them by identity.
        mErrorReportingBusEventListener = new Object() {
            /**
             * Handles {@link ClientErrorEvent}s by showing an error dialog.
             */
            @Subscribe
            public void onClientError( ClientErrorEvent event) {
                String errorDetail = String.format( getString(R.string.client_error_message), event.httpStatusCode, event.errorMessage);
                Utils.showErrorDialog( AirtableActivity.this, errorDetail);
            }

            /**
             * Handles {@link ServerErrorEvent}s by showing an error dialog.
             */
            @Subscribe
            public void onServerError( ServerErrorEvent event) {
                String errorDetail = String.format( getString(R.string.server_error_message), event.httpStatusCode);
                Utils.showErrorDialog( AirtableActivity.this, errorDetail);
            }
        };

        mRoutingBusEventListener = new Object() {

            @Subscribe
            public void onBackOutToHomescreenEvent( BackOutToHomescreenEvent event ) {
                // If an activity hears a back out to homescreen event and it isn't the homescreen
                // just finish it immediately.
                if (!(AirtableActivity.this instanceof HomescreenActivity)) {
                    // Every activity gets this event from onCreate to onDestroy, so all screens
                    // above the homescreen finish together, stopped ones on the back stack too.
                    finish();
                }
            }
        };
        RoutingEventBus.getInstance().register(mRoutingBusEventListener);

        // Built here rather than in onStart so that onStop unregisters the very instance that was
        // registered.
        mNetworkStatusBroadcastReceiver = new NetworkStatusBroadcastReceiver();
    }

    /**
     * Subclasses override this to inject their own members through a more specific component
     * method.
     */
    protected void inject(){
        injector.inject(this);
    }

    public ActivityComponent getInjector(){
        return injector;
    }

    @Override
    protected void onStart(){
        // Lifecycle subscribers are notified before super.onStart.
        mLifecycleSubject.onNext(ActivityEvent.START);
        super.onStart();
        // The error listener and the receiver are active only between onStart and onStop, so
        // dialogs never target a stopped activity.
        ErrorReportingBus.getInstance().register(mErrorReportingBusEventListener);
        registerReceiver(mNetworkStatusBroadcastReceiver, new IntentFilter(
                ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop(){
        // The STOP event goes out first, so streams bound to STOP end before teardown.
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
        ErrorReportingBus.getInstance().unregister(mErrorReportingBusEventListener);
        // Must pair with the registerReceiver call in onStart, or the system throws for a receiver
        // that isn't registered.
        unregisterReceiver(mNetworkStatusBroadcastReceiver);
    }

    @Override
    protected void onResume(){
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
        super.onResume();

        // Checks if app should be force updated and if so, redirects user to ForceUpgradeActivity
        // unless they are already there.
        if (!(this instanceof ForceUpgradeActivity) && AirtableApp.getInstance().shouldForceUpgrade()) {
            ForceUpgradeActivity.start(this);
        }
    }

    @Override
    protected void onDestroy(){
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
        RoutingEventBus.getInstance().unregister(mRoutingBusEventListener);
        AirtableApp app = AirtableApp.getInstance();
        // leak canary
        app.getRefWatcher().watch(this);
        mNetworkStatusBroadcastReceiver = null;
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    // below 3 methods are from ActivityLifecycleProvider
    @Override
    @NonNull
    public Observable<ActivityEvent> lifecycle() {
        return mLifecycleSubject;
    }

    @Override
    @NonNull
    @CheckResult
    public <T> Observable.Transformer<T, T> bindUntilEvent(@NonNull ActivityEvent event) {
        // The subscription ends when the given event is emitted on this activity's lifecycle
        // stream.
        return RxLifecycle.bindUntilActivityEvent(mLifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        // Callers must use bindUntilEvent with an explicit event; this throws.
        throw new UnsupportedOperationException("Not supported!");
    }

    /**
     * Use this method in cases where you want to force the keyboard to hide...
     */
    public void hideSoftKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void blockRecentsScreenshotIfFlagIsEnabled() {
        // The session may be null, for example before sign-in; in that case no flag is set.
        MobileSession mobileSession = MobileSessionManager.getInstance().getSession();
        // if the enterprise feature flag is enabled, we'll block recents screenshots by setting the window to have the
        // FLAG_SECURE flag which is a way to hide the window's contents from the system's Recents list and screenshots
        if (mobileSession != null && mobileSession.isEnterpriseFeatureEnabled("disableMobileBackgroundScreenshot")) {
            // FLAG_SECURE only applies from onCreate on, so activities already open keep their
            // current window flags.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * BroadcastReceiver to listen for network connectivity changes and to show the NoNetworkActivity if there is no
     * network connection an vice versa if current activity is NoNetworkActivity and the connectivity is on.
     */
    public class NetworkStatusBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive( Context context, Intent intent) {
            checkConnection(context);
        }

        private void checkConnection( Context context) {
            // Does context still have network connection?
            if (NetworkUtils.hasNetwork(context)) {
                // We have network now. If the current Activity happens to be the NoNetworkActivity then close it.
                if (AirtableActivity.this instanceof NoNetworkActivity) {
                    // Closing the no-network screen takes the user back to the activity below it.
                    finish();
                }
            } else {
                // Network connection is gone. If the current Activity happens to not be the NoNetworkActivity
                // then show it.
                if (!(AirtableActivity.this instanceof NoNetworkActivity)) {
                    // Each non-NoNetwork activity that is started reacts on its own, so one may be
                    // launched per visible receiver.
                    NoNetworkActivity.startFromNonActivityContext( AirtableActivity.this );
                }
            }
        }
    }
}
