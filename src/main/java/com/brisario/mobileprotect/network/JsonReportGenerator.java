/*
 * Builds one JSON report from a list of stored SdkEvents and adds app, device, SDK and user
 * metadata. Each event becomes an object in the "events" array, with its context map copied into
 * "event_context". Any exception stops the build, is logged, and the partly filled report is
 * returned.
 */
package com.brisario.mobileprotect.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import com.brisario.android.trustkit.utils.VendorIdentifier;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonReportGenerator {

    /**
     * The list and each event's EventContext must be non-null; an exception at any point keeps the
     * keys already added and drops all later ones.
     */
    public static JSONObject getEventsReportJson(List<SdkEvent> sdkEventList, Context applicationContext) {

        JSONArray eventsJsonArray = new JSONArray();
        JSONObject reportJsonObject = new JSONObject();

        try {
            for (SdkEvent sdkEvent : sdkEventList) {

                JSONObject eventJsonObject = new JSONObject();

                eventJsonObject.put("event_id", sdkEvent.getEventId());
                eventJsonObject.put("event_type", sdkEvent.getEventType());
                eventJsonObject.put("event_timestamp", sdkEvent.getEventTimeStamp());

                // A single "context_marker" entry is converted in place into a "context_markers" array.
                JSONObject eventContextJsonObject = sdkEvent.getEventContext().getEventContextJson();
                if (eventContextJsonObject.has("context_marker")) {
                    String contextMarker = eventContextJsonObject.getString("context_marker");
                    eventContextJsonObject.remove("context_marker");
                    eventContextJsonObject.put("context_markers", new JSONArray(Collections.singletonList(contextMarker)));
                }

                eventJsonObject.put("event_context", eventContextJsonObject);

                eventsJsonArray.put(eventJsonObject);
            }

            reportJsonObject.put("events", eventsJsonArray);
            reportJsonObject.put("vendor_id", VendorIdentifier.getOrCreate(applicationContext));
            reportJsonObject.put("app_bundle_id", applicationContext.getPackageName());
            reportJsonObject.put("app_platform", "ANDROID");
            reportJsonObject.put("app_platform_version", Build.VERSION.RELEASE);

            // Flags 0 requests only basic package data; a lookup failure throws and is caught
            // below, leaving the version and all later keys absent.
            PackageInfo pInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            String versionName = pInfo.versionName;
            reportJsonObject.put("app_version", versionName);
            // The report time is taken when the report is built and uses seconds, the same scale
            // as the event timestamps.
            reportJsonObject.put("timestamp", (new Date().getTime() / 1000));
            reportJsonObject.put("sdk_version", "24.0.0");
            // A new random id is made on every call, so building a report twice from the same
            // events gives two different ids.
            reportJsonObject.put("id", UUID.randomUUID().toString());

            MobileProtect mobileProtect = MobileProtect.INSTANCE;
            reportJsonObject.put("user_identifier", mobileProtect.getUserData().getUserIdentifier());

        } catch (Exception e) {
            Log.d("MP_ANDROID", e.getMessage());
        }
        return reportJsonObject;
    }
}
