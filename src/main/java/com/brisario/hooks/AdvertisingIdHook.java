/*
 * Intercepts each call to AdvertisingIdClient.getAdvertisingIdInfo, logs the access as an event
 * and, when the DEVICE_IDENTIFIERS setting is enabled, returns a zeroed id instead of the real
 * one. Checks run in a fixed order. A missing host application or a missing setting for the key
 * lets the call through untouched. A caller matched by the exception list also proceeds. Otherwise
 * a requested event is logged before the call is either blocked or allowed to proceed.
 */
package com.brisario.hooks;

import android.content.Context;
import android.util.Log;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.HashMap;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * Capture AdvertisingIdClient.getAdvertisingIdInfo for google play services. Report if the aid is
 * accessed and, when enabled, block the captured event returning a zeroed aid.
 */
@Aspect
public class AdvertisingIdHook {

    @Around("call(static AdvertisingIdClient.Info com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(Context)) && args(context)")
    public Object aroundAdvertisingId(ProceedingJoinPoint joinPoint, Context context)
            throws Throwable {
        logDebug("AdvertisingIdInfo accessed");

        // Events need the host application as their context, so without it the call passes with no
        // checks and no events.
        if (MobileProtect._hostApplication == null) {
            return joinPoint.proceed(joinPoint.getArgs());
        }

        IndividualConfig individualConfig = MobileProtect._config.getIndividualConfigMap().get(
                MobileProtectConfig.DEVICE_IDENTIFIERS);

        if (individualConfig == null) {
            logDebug("identifiers not enabled");
            return joinPoint.proceed(joinPoint.getArgs());
        }

        String contextMarker =
                CallStackInspector.getInvokingClassName(Thread.currentThread().getStackTrace(), "");

        // Matching is by substring of the entry. A caller named com.example.Main is exempted by an
        // entry com.example.MainActivity, and a caller reported as N/A is exempted by any entry
        // containing N/A.
        for (String entry : individualConfig.getExceptionList()) {
            if (entry.contains(contextMarker)) {
                return joinPoint.proceed(joinPoint.getArgs());
            }
        }

        HashMap<String, String> sdkPayload = new HashMap<>();
        sdkPayload.put("sensitive_api_name", "AD_ID");
        sdkPayload.put("context_marker", contextMarker);

        SdkEvent.logNewEvent(
                "SENSITIVE_API_REQUESTED",
                new EventContext(sdkPayload),
                MobileProtect._hostApplication);

        // Both events share one payload map, so the blocked event carries the same caller and
        // AD_ID name as the requested one.
        if (individualConfig.isEnabled()) {
            SdkEvent.logNewEvent(
                    "SENSITIVE_API_BLOCKED",
                    new EventContext(sdkPayload),
                    MobileProtect._hostApplication);

            //  by returning an advertisingIdInfo class with a zeroed id and a false value
            //  we're blocking the caller
            return new AdvertisingIdClient.Info("0000000000000000", false);
        } else {
            return joinPoint.proceed(joinPoint.getArgs());
        }
    }

    private void logDebug(String msg) {
        Log.d("MP_ANDROID".concat(""), msg);
    }
}
