/*
 * Intercepts calls the host app makes to Google Health Data Service and Health Connect entry
 * points, and decides through shouldBlock whether each call may go on. shouldBlock reads the
 * shared MobileProtect host application and config, finds the calling class from the current
 * stack, and logs events for it. Each around-advice calls shouldBlock once per intercepted call,
 * so every call that is not excluded logs a request event. A blocked call never reaches the
 * library: client factories throw IllegalStateException, availability checks return false and
 * status checks return SDK_UNAVAILABLE. Otherwise the call proceeds with its original arguments.
 */
package com.brisario.hooks;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.health.connect.client.HealthConnectClient;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class HealthDataHook {

    /**
     * Returns true only when a host application is set, a HEALTH_ACCESS entry exists in the
     * config, the caller is not in that entry's exception list and the entry is enabled.
     */
    boolean shouldBlock() {
        Application hostApplication = MobileProtect._hostApplication;
        // With no host application set, the call is allowed before any config is read or any event
        // is logged.
        if (hostApplication == null) {
            return false;
        }

        MobileProtectConfig config = MobileProtect._config;
        Map<String, IndividualConfig> individualConfigMap = config.getIndividualConfigMap();
        IndividualConfig healthDataProtectionConfig = individualConfigMap.get(MobileProtectConfig.HEALTH_ACCESS);
        // A missing HEALTH_ACCESS entry means the feature is off, so the call is allowed and only
        // a debug line is written.
        if (healthDataProtectionConfig == null) {
            Log.d("MP_ANDROID", "health access not enabled");
            return false;
        }

        // The caller's class name, taken from the current thread's stack, becomes the context
        // marker; it is both matched against the exception list and sent with each event.
        String contextMarker = CallStackInspector.getInvokingClassName(Thread.currentThread().getStackTrace(), "");
        Map<String, String> extraFields = new HashMap<>();
        extraFields.put("context_marker", contextMarker);
        extraFields.put("sensitive_api_name", "HEALTH");

        // don't block for contexts in the exception list
        for (String contextToExclude : healthDataProtectionConfig.getExceptionList()) {
            // An entry matches when it contains the marker as a substring, e.g. entry
            // "com.example.sync.Worker" excludes marker "com.example.sync"; excluded callers
            // return here before any event is logged.
            if (contextToExclude.contains(contextMarker)) {
                return false;
            }
        }

        // Log a SENSITIVE_API_REQUESTED event
        SdkEvent.logNewEvent(
                "SENSITIVE_API_REQUESTED",
                new EventContext(extraFields),
                hostApplication);

        // The request event above is logged whether or not blocking is on, so a present but
        // disabled entry logs SENSITIVE_API_REQUESTED and then allows the call; an enabled entry
        // also logs SENSITIVE_API_BLOCKED with the same fields.
        if (healthDataProtectionConfig.isEnabled()) {
            // Log a SENSITIVE_API_BLOCKED event
            SdkEvent.logNewEvent(
                    "SENSITIVE_API_BLOCKED",
                    new EventContext(extraFields),
                    hostApplication);

            return true;
        }

        return false;
    }


    // Health Data Service Java
    @Around("call(static com.google.android.libraries.healthdata.HealthDataClient com.google.android.libraries.healthdata.HealthDataService.getClient(Context)) && args(context)")
    public Object aroundHealthDataServiceGetClient(ProceedingJoinPoint pjp, Context context) throws Throwable {
        // When blocked, the caller gets an IllegalStateException and HealthDataService.getClient
        // is never called.
        if (shouldBlock()) {
            throw new IllegalStateException("Provider not available");
        }
        // Proceeding with getArgs passes the caller's arguments through unchanged.
        return pjp.proceed(pjp.getArgs());
    }

    // Health Data Service Java
    @Around("call(static com.google.android.libraries.healthdata.HealthDataClient com.google.android.libraries.healthdata.HealthDataService.getClient(Context, String, String, String)) && args(context, clientName, servicePackageName, bindAction)")
    public Object aroundHealthDataServiceGetClient(ProceedingJoinPoint pjp, Context context, String clientName, String servicePackageName, String bindAction) throws Throwable {
        // Same check for the overload that takes a client name, service package and bind action;
        // those arguments are bound only to select this signature and are not read.
        if (shouldBlock()) {
            throw new IllegalStateException("Provider not available");
        }
        return pjp.proceed(pjp.getArgs());
    }


    // Health Connect Java
    @Around("call(static boolean androidx.health.connect.client.HealthConnectClient.isAvailable(Context, List<String>)) && args(context, providerPackageNames)")
    public Object aroundHealthConnectIsAvailable(ProceedingJoinPoint pjp, Context context, List<String> providerPackageNames) throws Throwable {
        // A blocked availability check returns false, boxed as the advice's Object result, so
        // Health Connect reads as absent.
        if (shouldBlock()) {
            return false;
        }
        return pjp.proceed(pjp.getArgs());
    }

    // Health Connect Java
    @Around("call(static boolean androidx.health.connect.client.HealthConnectClient.isAvailable(Context)) && args(context)")
    public Object aroundHealthConnectIsAvailable(ProceedingJoinPoint pjp, Context context) throws Throwable {
        if (shouldBlock()) {
            return false;
        }
        return pjp.proceed(pjp.getArgs());
    }

    // Method called when the companion getSdkStatus() is compiled in Kotlin with default argument values
    @Around("call(static int androidx.health.connect.client.HealthConnectClient.Companion.getSdkStatus$default(..))")
    public Object aroundHealthConnectGetSdkStatusKotlinWithDefaultArgument(ProceedingJoinPoint pjp) throws Throwable {
        // A blocked status check returns SDK_UNAVAILABLE in place of the real status, without
        // calling the companion method.
        if (shouldBlock()) {
            return HealthConnectClient.SDK_UNAVAILABLE;
        }
        return pjp.proceed(pjp.getArgs());
    }

    // Method called when the companion getSdkStatus() is compiled in Kotlin without default argument values
    @Around("call(int androidx.health.connect.client.HealthConnectClient.Companion.getSdkStatus(..))")
    public Object aroundHealthConnectGetSdkStatusKotlinWithoutDefaultArgument(ProceedingJoinPoint pjp) throws Throwable {
        if (shouldBlock()) {
            return HealthConnectClient.SDK_UNAVAILABLE;
        }
        return pjp.proceed(pjp.getArgs());
    }

    // Health Connect Java
    @Around("call(static int androidx.health.connect.client.HealthConnectClient.getSdkStatus(..))")
    public Object aroundHealthConnectGetSdkStatusJava(ProceedingJoinPoint pjp) throws Throwable {
        if (shouldBlock()) {
            return HealthConnectClient.SDK_UNAVAILABLE;
        }
        return pjp.proceed(pjp.getArgs());
    }

    // Method called when the companion getOrCreate() is compiled in Kotlin with default argument values
    @Around("call(static HealthConnectClient androidx.health.connect.client.HealthConnectClient.Companion.getOrCreate$default(..))")
    public Object aroundHealthConnectGetOrCreateKotlinWithDefaultArgument(ProceedingJoinPoint pjp) throws Throwable {
        // Blocked getOrCreate calls throw, so the caller never receives a HealthConnectClient.
        if (shouldBlock()) {
            throw new IllegalStateException("Provider not available");
        }
        return pjp.proceed(pjp.getArgs());
    }

    // Method called when the companion getOrCreate() is compiled in Kotlin without default argument values
    @Around("call(HealthConnectClient androidx.health.connect.client.HealthConnectClient.Companion.getOrCreate(..))")
    public Object aroundHealthConnectGetOrCreateKotlinWithoutDefaultArgument(ProceedingJoinPoint pjp) throws Throwable {
        if (shouldBlock()) {
            throw new IllegalStateException("Provider not available");
        }
        return pjp.proceed(pjp.getArgs());
    }

    // Health Connect Java
    @Around("call(static HealthConnectClient androidx.health.connect.client.HealthConnectClient.getOrCreate(..))")
    public Object aroundHealthConnectGetOrCreateJava(ProceedingJoinPoint pjp) throws Throwable {
        if (shouldBlock()) {
            throw new IllegalStateException("Provider not available");
        }
        return pjp.proceed(pjp.getArgs());
    }
}
