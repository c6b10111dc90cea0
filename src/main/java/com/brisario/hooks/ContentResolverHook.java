/*
 * Intercepts the three ContentResolver.query overloads and decides per URI whether a query for
 * photos, videos, contacts, calendar events or downloads is reported and blocked. Each advice
 * hands the URI to shouldBlock, which maps it to a QueryTypeAccess. forEvent then checks that
 * type's setting and exception list and logs a requested event. A blocked query returns null to
 * the caller in place of a Cursor, and anything else proceeds with the original arguments. The
 * class exposes one shared instance through aspectOf, created once in the static initializer.
 */
package com.brisario.hooks;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.util.Log;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.HashMap;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

/**
 * This file contains hooks within the android.content ContentResolver class to detect
 * interesting data accesses by your app and optionally blocks it from happening.
 */
@Aspect
public class ContentResolverHook {
    /**
     * Holds the one instance built in the static block, and stays null if that constructor threw.
     */
    public static ContentResolverHook ajc$perSingletonInstance;

    private static Throwable initFailureCause;

    static {
        try {
            ContentResolverHook.ajc$perSingletonInstance = new ContentResolverHook();
        } catch (Throwable th) {
            // Kept so aspectOf can report why no instance exists instead of returning null.
            initFailureCause = th;
        }
    }

    public static ContentResolverHook aspectOf() {
        if (ContentResolverHook.ajc$perSingletonInstance != null) {
            return ContentResolverHook.ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com.brisario.hooks.ContentResolverHook", ContentResolverHook.initFailureCause);
    }

    /**
     * Pairs each sensitive query type with the config key that looks up its setting and the name
     * sent as sensitive_api_name in events.
     */
    public enum QueryTypeAccess {
        PHOTO_ACCESS_TYPE(MobileProtectConfig.PHOTO_ACCESS, "PHOTO_ACCESS"),
        VIDEO_ACCESS_TYPE(MobileProtectConfig.VIDEO_ACCESS, "VIDEO"),
        DOWNLOAD_ACCESS_TYPE(MobileProtectConfig.DOWNLOAD_ACCESS, "DOWNLOADS"),
        CALENDAR_ACCESS_TYPE(MobileProtectConfig.CALENDAR_ACCESS, "CALENDAR"),
        CONTACTS_ACCESS_TYPE(MobileProtectConfig.CONTACTS, "CONTACTS");

        final String mobileProtectConfigKey;
        final String sensitiveApiName;

        QueryTypeAccess(String mobileProtectConfigKey, String sensitiveApiName) {
            this.mobileProtectConfigKey = mobileProtectConfigKey;
            this.sensitiveApiName = sensitiveApiName;
        }
    }

    /**
     * All three overloads share shouldBlock, so a URI is treated the same whichever query form is
     * used.
     */
    @Around(
            "call(android.database.Cursor android.content.ContentResolver.query(Uri, String[], Bundle, CancellationSignal)) && args(uri, projection, queryArgs, cancellationSignal)")
    public Object aroundQuery(
            ProceedingJoinPoint joinPoint,
            Uri uri,
            String[] projection,
            Bundle queryArgs,
            CancellationSignal cancellationSignal)
            throws Throwable {

        if (shouldBlock(uri)) {
            return null;
        } else {
            return joinPoint.proceed(joinPoint.getArgs());
        }
    }

    @Around(
            "call(android.database.Cursor android.content.ContentResolver.query(Uri, String[], String, String[], String)) && args(uri, projection, selection, selectionArgs, sortOrder)")
    public Object aroundQuery(
            ProceedingJoinPoint joinPoint,
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder)
            throws Throwable {

        if (shouldBlock(uri)) {
            return null;
        } else {
            return joinPoint.proceed(joinPoint.getArgs());
        }
    }

    @Around(
            "call(android.database.Cursor android.content.ContentResolver.query(Uri, String[], String, String[], String, CancellationSignal)) && args(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)")
    public Object aroundQuery(
            ProceedingJoinPoint joinPoint,
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder,
            CancellationSignal cancellationSignal)
            throws Throwable {

        if (shouldBlock(uri)) {
            return null;
        } else {
            return joinPoint.proceed(joinPoint.getArgs());
        }
    }

    /**
     * Returns true only after logging a blocked event. An unmatched URI, a missing setting, an
     * exempt caller or a disabled setting all return false and let the query proceed.
     */
    private boolean shouldBlock(Uri uri) {
        if (MobileProtect._hostApplication == null) {
            return false;
        }

        HashMap<String, String> sdkPayload = new HashMap<>();
        String caller =
                CallStackInspector.getInvokingClassName(Thread.currentThread().getStackTrace(), "");
        sdkPayload.put("context_marker", caller);
        boolean eventFound = false;
        // Branches are tried in order and at most one runs, so each query logs at most one
        // requested event.
        try {
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                eventFound = forEvent(uri, caller, sdkPayload, MobileProtect._hostApplication, QueryTypeAccess.PHOTO_ACCESS_TYPE);
            } else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                eventFound = forEvent(uri, caller, sdkPayload, MobileProtect._hostApplication, QueryTypeAccess.VIDEO_ACCESS_TYPE);
            } else if ((uri.getPath().contains("contacts") || uri.getPath().contains("phones")) && uri.getAuthority().equals("com.android.contacts")) {
                eventFound = forEvent(uri, caller, sdkPayload, MobileProtect._hostApplication, QueryTypeAccess.CONTACTS_ACCESS_TYPE);
            } else if (uri.equals(CalendarContract.Events.CONTENT_URI)) {
                eventFound = forEvent(uri, caller, sdkPayload, MobileProtect._hostApplication, QueryTypeAccess.CALENDAR_ACCESS_TYPE);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && uri.equals(MediaStore.Downloads.EXTERNAL_CONTENT_URI)) {
                // MediaStore.Downloads only exists from API level Q, so the version test comes
                // first and short-circuits on older devices.
                eventFound = forEvent(uri, caller, sdkPayload, MobileProtect._hostApplication, QueryTypeAccess.DOWNLOAD_ACCESS_TYPE);
            }
        } catch (NullPointerException npe) {
            // A null uri, path or authority is not treated as a sensitive query
        }
        // The name key is set only by forEvent after the exception check, so its presence confirms
        // a type was matched and logged before the blocked event reuses the same payload.
        if (eventFound && sdkPayload.get("sensitive_api_name") != null) {
            SdkEvent.logNewEvent("SENSITIVE_API_BLOCKED", new EventContext(sdkPayload), MobileProtect._hostApplication);
            return true;
        }

        return false;
    }

    /**
     * Writes into the caller's payload map, so the name it adds is what shouldBlock later reads
     * and sends in the blocked event.
     */
    private boolean forEvent(Uri uri, String caller, HashMap<String, String> sdkPayload, Context hostApplication, QueryTypeAccess queryTypeAccess) {
        IndividualConfig individualConfig = MobileProtect._config.getIndividualConfigMap().get(queryTypeAccess.mobileProtectConfigKey);
        if (individualConfig == null) {
            logDebug(queryTypeAccess.mobileProtectConfigKey + " not enabled");
            return false;
        }

        for (String entry : individualConfig.getExceptionList()) {
            if (entry.contains(caller)) {
                return false;
            }
        }
        sdkPayload.put("sensitive_api_name", queryTypeAccess.sensitiveApiName);
        SdkEvent.logNewEvent("SENSITIVE_API_REQUESTED", new EventContext(sdkPayload), hostApplication);
        // A present but disabled setting still logs the requested event above; only the blocking
        // decision depends on isEnabled.
        return individualConfig.isEnabled();
    }

    private void logDebug(String msg) {
        Log.d("MP_ANDROID".concat(""), msg);
    }
}
