/*
 * Intercepts location requests made through the platform LocationManager and the Play services
 * fused location client, logs each one as an SDK event, and can rewrite the request to lower
 * precision before it runs. Every advice method funnels into one of two handlers, or does the same
 * steps inline, and each asks downgradeParametersIfNeeded for the parameters to use. That method
 * runs checkEvent, which gates on the host application, the DEVICE_LOCATION config entry and the
 * caller exception list, then logs the request. The chosen precision is written back into the
 * call's first argument and the original call proceeds with it, so the caller always gets the
 * library's own return value.
 */
package com.brisario.hooks;

import android.app.Application;
import android.app.PendingIntent;
import android.location.Location;
import android.location.LocationListener;
import android.os.CancellationSignal;
import android.os.Looper;
import android.util.Log;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Each advice below is woven around matching call sites in the app, so the hooked API runs only
 * when the advice calls proceed.
 */
@Aspect
public class LocationHook {
    /**
     * Hooks for various Location APIs.
     */

    HashMap<String, String> checkEvent() {
        // Without a host application no event can be logged, and a null result tells
        // downgradeParametersIfNeeded to leave the request as it was.
        Application application = MobileProtect._hostApplication;
        if (application == null) {
            return null;
        }

        // A missing DEVICE_LOCATION entry means location monitoring is off, so nothing is logged
        // or changed.
        IndividualConfig locationConfig = MobileProtect._config
            .getIndividualConfigMap()
            .get(MobileProtectConfig.DEVICE_LOCATION);
        if (locationConfig == null) {
            Log.d("MP_ANDROID", "location not enabled");
            return null;
        }

        // The marker identifies the caller from the current stack and is what both the exception
        // list and the logged event use.
        String contextMarker = CallStackInspector
            .getInvokingClassName(Thread.currentThread().getStackTrace(), "");

        //Prepare HashMap for event logging
        HashMap<String, String> map = new HashMap<>();
        // The marker goes into the map before the exception check, but an excepted caller returns
        // null and the map is dropped unlogged.
        map.put("context_marker", contextMarker);
        // This is a substring test on each entry, so an entry "com.example.app.MapScreen" excludes
        // a caller whose marker is "MapScreen" as well as the full name.
        for (String exception : locationConfig.getExceptionList()) {
            if (exception.contains(contextMarker)) {
                return null;
            }
        }

        // Logged once for every hooked call that passes the gates above, before any precision
        // decision.
        SdkEvent.logNewEvent("LOCATION_REQUESTED", new EventContext(map), application);
        return map;
    }

    /**
     * Returns the parameters a hooked call should use: the caller's own unless logging is active
     * and they ask for high accuracy while the location entry is enabled, in which case a
     * default-constructed PrecisionParameters replaces them.
     */
    PrecisionParameters downgradeParametersIfNeeded(PrecisionParameters params) {
        IndividualConfig locationConfig = MobileProtect._config
            .getIndividualConfigMap()
            .get(MobileProtectConfig.DEVICE_LOCATION);
        // Calling checkEvent here is what logs LOCATION_REQUESTED for every hook, including ones
        // that end up unchanged.
        HashMap<String, String> map = checkEvent();

        // A null map covers no host application, no location entry, or an excepted caller; in all
        // of these the request is returned untouched.
        if (map != null && params.wantsHighAccuracy()) {
            SdkEvent.logNewEvent(
                "PRECISE_LOCATION_REQUESTED",
                new EventContext(map),
                MobileProtect._hostApplication
            );
            // A non-null map means checkEvent found this same entry, so locationConfig is set
            // here; isEnabled separates report-only mode, which logs but passes the request
            // through, from enforcement.
            if (locationConfig.isEnabled()) {
                SdkEvent.logNewEvent(
                    "PRECISE_LOCATION_DOWNGRADED",
                    new EventContext(map),
                    MobileProtect._hostApplication
                );
                // Three events are logged on this path in order: LOCATION_REQUESTED,
                // PRECISE_LOCATION_REQUESTED, PRECISE_LOCATION_DOWNGRADED.
                return new PrecisionParameters();
            }
        }
        // Reached for low-accuracy requests, report-only mode and every null-map case.
        return params;
    }

    /**
     * Methods of the android.location.LocationManager class itself
     */

    // public void requestLocationUpdates
    @Around(
        "call(void  android.location.LocationManager.requestLocationUpdates(" +
            "String," +
            "long," +
            "float," +
            "LocationListener" +
        ")) && " +
        "args(provider, minTimeMs, minDistanceM, listener)"
    )
    public Object aroundRequestLocationUpdates(
        ProceedingJoinPoint thisJoinPoint,
        String provider,
        long minTimeMs,
        float minDistanceM,
        android.location.LocationListener listener
    ) throws Throwable {
        // Every LocationManager signature matched here has the provider string as its first
        // argument, which is the only value the shared handler reads and rewrites.
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    // public void requestLocationUpdates
    @Around(
        "call(void  android.location.LocationManager.requestLocationUpdates(" +
            "String," +
            "long," +
            "float," +
            "LocationListener," +
            "Looper" +
        ")) && " +
        "args(provider, minTimeMs, minDistanceM, listener, looper)"
    )
    public Object aroundRequestLocationUpdates(
        ProceedingJoinPoint thisJoinPoint,
        String provider,
        long minTimeMs,
        float minDistanceM,
        android.location.LocationListener listener,
        Looper looper
    ) throws Throwable {
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    // public void requestLocationUpdates
    @Around(
        "call(void  android.location.LocationManager.requestLocationUpdates(" +
            "String," +
            "long," +
            "float," +
            "Executor," +
            "LocationListener" +
        ")) && " +
        "args(provider, minTimeMs, minDistanceM, executor, listener)"
    )
    public Object aroundRequestLocationUpdates(
        ProceedingJoinPoint thisJoinPoint,
        String provider,
        long minTimeMs,
        float minDistanceM,
        Executor executor,
        android.location.LocationListener listener
    ) throws Throwable {
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    // public void requestLocationUpdates
    @Around(
        "call(void  android.location.LocationManager.requestLocationUpdates(" +
            "String," +
            "long," +
            "float," +
            "PendingIntent" +
        ")) && " +
        "args(provider, minTimeMs, minDistanceM, pendingIntent)"
    )
    public Object aroundRequestLocationUpdates(
        ProceedingJoinPoint thisJoinPoint,
        String provider,
        long minTimeMs,
        float minDistanceM,
        PendingIntent pendingIntent
    ) throws Throwable {
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    // public void requestLocationUpdates
    @Around(
        "call(void  android.location.LocationManager.requestLocationUpdates(" +
            "String," +
            "android.location.LocationRequest," +
            "Executor," +
            "LocationListener" +
        ")) && " +
        "args(provider, locationRequest, executor, listener)"
    )
    public Object aroundRequestLocationUpdates(
        ProceedingJoinPoint thisJoinPoint,
        String provider,
        android.location.LocationRequest locationRequest,
        Executor executor,
        android.location.LocationListener listener
    ) throws Throwable {
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    // public void requestLocationUpdates
    @Around(
        "call(void  android.location.LocationManager.requestLocationUpdates(" +
            "String," +
            "android.location.LocationRequest," +
            "PendingIntent" +
        ")) && " +
        "args(provider, locationRequest, pendingIntent)"
    )
    public Object aroundRequestLocationUpdates(
        ProceedingJoinPoint thisJoinPoint,
        String provider,
        android.location.LocationRequest locationRequest,
        PendingIntent pendingIntent
    ) throws Throwable {
        // The LocationRequest argument is passed on unchanged; only the provider in position zero
        // can differ.
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    // public void getCurrentLocation
    @Around(
        "call(void  android.location.LocationManager.getCurrentLocation(" +
            "String," +
            "CancellationSignal," +
            "Executor," +
            "Consumer<Location>" +
        ")) && " +
        "args(provider, cancellationSignal, executor, consumer)"
    )
    public Object aroundGetCurrentLocation(
        ProceedingJoinPoint thisJoinPoint,
        String provider,
        CancellationSignal cancellationSignal,
        Executor executor,
        Consumer<Location> consumer
    ) throws Throwable {
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    // public void getCurrentLocation
    @Around(
        "call(void  android.location.LocationManager.getCurrentLocation(" +
            "String," +
            "LocationRequest," +
            "CancellationSignal," +
            "Executor," +
            "Consumer<Location>" +
        ")) && " +
        "args(provider, locationRequest, cancellationSignal, executor, consumer)"
    )
    public Object aroundGetCurrentLocation(
        ProceedingJoinPoint thisJoinPoint,
        String provider,
        android.location.LocationRequest locationRequest,
        CancellationSignal cancellationSignal,
        Executor executor,
        Consumer<Location> consumer
    ) throws Throwable {
        // As with the other platform hooks, only the provider is considered; the platform
        // LocationRequest is passed through as given.
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    // public Location getLastKnownLocation
    @Around(
        "call(" +
            "android.location.Location " +
            "android.location.LocationManager.getLastKnownLocation(String)" +
        ")" +
        " && " +
        "args(provider)"
    )
    public Object aroundGetLastKnownLocation(ProceedingJoinPoint thisJoinPoint, String provider)
    throws Throwable {
        // Advice returns Object, so the Location from proceed is handed back to the caller as the
        // call's result.
        return handleProceedLocationManager(thisJoinPoint, provider);
    }

    /**
     * Methods of the FusedLocationProviderClient class
     */

    // public Task<Void> requestLocationUpdates
    @Around(
        "call(" +
            "Task<Void> " +
            "com.google.android.gms.location.FusedLocationProviderClient" +
            ".requestLocationUpdates(" +
                "com.google.android.gms.location.LocationRequest," +
                "PendingIntent" +
            ")" +
        ")" +
        " && " +
        "args(request, pendingIntent)"
    )
    public Object aroundFusedClientRequestLocationUpdates1(
        ProceedingJoinPoint thisJoinPoint,
        LocationRequest request,
        PendingIntent pendingIntent
    ) throws Throwable {
        // All fused requestLocationUpdates variants take the LocationRequest first, so the shared
        // handler can rebuild position zero in the same way.
        return handleProceedFusedLocationClient(thisJoinPoint, request);
    }

    // public Task<Void> requestLocationUpdates
    @Around(
        "call(" +
            "Task<Void> " +
            "com.google.android.gms.location.FusedLocationProviderClient" +
            ".requestLocationUpdates(" +
                "com.google.android.gms.location.LocationRequest," +
                "com.google.android.gms.location.LocationCallback," +
                "Looper" +
            ")" +
        ")" +
        " && " +
        "args(request, callback, looper)"
    )
    public Object aroundFusedClientRequestLocationUpdates2(
        ProceedingJoinPoint thisJoinPoint,
        LocationRequest request,
        LocationCallback callback,
        Looper looper
    ) throws Throwable {
        return handleProceedFusedLocationClient(thisJoinPoint, request);
    }

    // public Task<Void> requestLocationUpdates
    @Around(
        "call(" +
            "Task<Void> " +
            "com.google.android.gms.location.FusedLocationProviderClient" +
            ".requestLocationUpdates(" +
                "com.google.android.gms.location.LocationRequest," +
                "com.google.android.gms.location.LocationListener," +
                "Looper" +
            ")" +
        ")" +
        " && " +
        "args(request, listener, looper)"
    )
    public Object aroundFusedClientRequestLocationUpdates3(
        ProceedingJoinPoint thisJoinPoint,
        LocationRequest request,
        com.google.android.gms.location.LocationListener listener,
        Looper looper
    ) throws Throwable {
        return handleProceedFusedLocationClient(thisJoinPoint, request);
    }

    // public Task<Void> requestLocationUpdates
    @Around(
        "call(" +
            "Task<Void> " +
            "com.google.android.gms.location.FusedLocationProviderClient" +
            ".requestLocationUpdates(" +
                "com.google.android.gms.location.LocationRequest," +
                "Executor," +
                "com.google.android.gms.location.LocationCallback" +
            ")" +
        ")" +
        " && " +
        "args(request, executor, callback)"
    )
    public Object aroundFusedClientRequestLocationUpdates4(
        ProceedingJoinPoint thisJoinPoint,
        LocationRequest request,
        Executor executor,
        LocationCallback callback
    ) throws Throwable {
        return handleProceedFusedLocationClient(thisJoinPoint, request);
    }

    // public Task<Void> requestLocationUpdates
    @Around(
        "call(" +
            "Task<Void> " +
            "com.google.android.gms.location.FusedLocationProviderClient" +
            ".requestLocationUpdates(" +
                "com.google.android.gms.location.LocationRequest," +
                "Executor," +
                "com.google.android.gms.location.LocationListener" +
            ")" +
        ")" +
        " && " +
        "args(request, executor, listener)"
    )
    public Object aroundFusedClientRequestLocationUpdates5(
        ProceedingJoinPoint thisJoinPoint,
        LocationRequest request,
        Executor executor,
        com.google.android.gms.location.LocationListener listener
    ) throws Throwable {
        return handleProceedFusedLocationClient(thisJoinPoint, request);
    }

    // public Task<Location> getCurrentLocation
    @Around(
        "call(" +
            "Task<Location> " +
            "com.google.android.gms.location.FusedLocationProviderClient" +
            ".getCurrentLocation(" +
                "int," +
                "CancellationToken" +
            ")" +
        ")" +
        " && " +
        "args(priority, token)"
    )
    public Object aroundFusedClientGetCurrentLocation(
        ProceedingJoinPoint thisJoinPoint,
        int priority,
        CancellationToken token
    ) throws Throwable {
        // The fused call takes a bare priority int, so only the priority can be carried back from
        // the chosen parameters.
        PrecisionParameters params = downgradeParametersIfNeeded(
            PrecisionParameters.withPriority(priority)
        );
        Object[] modifiedArgs = thisJoinPoint.getArgs();
        // Position zero is the priority argument matched by args(priority, token); the token is
        // left as passed.
        modifiedArgs[0] = params.priority;
        return thisJoinPoint.proceed(modifiedArgs);
    }

    // public Task<Location> getCurrentLocation
    @Around(
        "call(" +
            "Task<Location> " +
            "com.google.android.gms.location.FusedLocationProviderClient" +
            ".getCurrentLocation(" +
                "com.google.android.gms.location.CurrentLocationRequest," +
                "CancellationToken" +
            ")" +
        ")" +
        " && " +
        "args(request, token)"
    )
    public Object aroundFusedClientGetCurrentLocation2(
        ProceedingJoinPoint thisJoinPoint,
        CurrentLocationRequest request,
        CancellationToken token
    ) throws Throwable {
        // Here priority and granularity are both applied, through a builder seeded from the
        // caller's request so its other settings carry over.
        PrecisionParameters params = downgradeParametersIfNeeded(
            PrecisionParameters.withCurrentLocationRequest(request)
        );
        // The original request is not modified; a new one is built and put in its place.
        CurrentLocationRequest.Builder builder = new CurrentLocationRequest.Builder(request);
        Object[] modifiedArgs = thisJoinPoint.getArgs();
        modifiedArgs[0] = builder.setPriority(params.priority)
            .setGranularity(params.granularity)
            .build();
        return thisJoinPoint.proceed(modifiedArgs);
    }

    /**
     * Shared path for fused requestLocationUpdates hooks: derive parameters from the request,
     * rebuild it with them and proceed.
     */
    Object handleProceedFusedLocationClient(ProceedingJoinPoint thisJoinPoint, LocationRequest request)
    throws Throwable {
        PrecisionParameters params = downgradeParametersIfNeeded(
                PrecisionParameters.withLocationRequest(request)
        );

        // Building from the caller's request means only priority, granularity and the
        // wait-for-accurate flag are overridden by the parameters.
        LocationRequest.Builder builder = new LocationRequest.Builder(request);
        Object[] modifiedArgs = thisJoinPoint.getArgs();
        // The rebuild happens even when the parameters come back unchanged, so the call then
        // proceeds with an equivalent new request.
        modifiedArgs[0] = builder.setPriority(params.priority).
                setGranularity(params.granularity).
                setWaitForAccurateLocation(params.waitForAccurateLocation).build();
        // The Task returned by the client is passed straight back to the caller.
        return thisJoinPoint.proceed(modifiedArgs);
    }

    /**
     * Shared path for platform LocationManager hooks, whose only adjustable input is the provider
     * name.
     */
    Object handleProceedLocationManager(ProceedingJoinPoint thisJoinPoint, String provider)
    throws Throwable {
        PrecisionParameters params = downgradeParametersIfNeeded(
            PrecisionParameters.withProvider(provider)
        );

        Object[] modifiedArgs = thisJoinPoint.getArgs();
        // Position zero is the provider in every matched LocationManager signature, so this swaps
        // in the provider from the chosen parameters.
        modifiedArgs[0] = params.provider;
        // For void methods proceed yields null, which the woven call site ignores.
        return thisJoinPoint.proceed(modifiedArgs);
    }
}
