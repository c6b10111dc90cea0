/*
 * Intercepts reads of location data from androidx ExifInterface: getAttribute for GPS tags and
 * both forms of getLatLong. Each advice asks shouldBlock, which checks the EXIF_LOCATION setting
 * and whether the caller is exempt. It then logs a requested event and, when the setting is
 * enabled, a blocked event. Blocked calls get neutral values instead of the real coordinates: null
 * for a tag, a zero pair, or false.
 */
package com.brisario.hooks;

import android.util.Log;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class ExifHooks {
    /**
     * Tags are compared by exact, case-sensitive string, and any tag not listed is read normally
     * without touching the config or logging.
     */
    static List<String> disallowedGpsTags =
            List.of(
                    "GPSVersionID",
                    "GPSLatitudeRef",
                    "GPSLatitude",
                    "GPSLongitudeRef",
                    "GPSLongitude",
                    "GPSAltitudeRef",
                    "GPSAltitude",
                    "GPSTimeStamp",
                    "GPSSatellites",
                    "GPSStatus",
                    "GPSMeasureMode",
                    "GPSDOP",
                    "GPSSpeedRef",
                    "GPSSpeed",
                    "GPSTrackRef",
                    "GPSTrack",
                    "GPSImgDirectionRef",
                    "GPSImgDirection",
                    "GPSMapDatum",
                    "GPSDestLatitudeRef",
                    "GPSDestLatitude",
                    "GPSDestLongitudeRef",
                    "GPSDestLongitude",
                    "GPSDestBearingRef",
                    "GPSDestBearing",
                    "GPSDestDistanceRef",
                    "GPSDestDistance",
                    "GPSProcessingMethod",
                    "GPSAreaInformation",
                    "GPSDateStamp",
                    "GPSDifferential",
                    "GPSHPositioningError",
                    "GPSInfoIFDPointer");

    @Around("call(String androidx.exifinterface.media.ExifInterface.getAttribute(String)) && args(tag)")
    public Object aroundGetAttribute(ProceedingJoinPoint joinPoint, String tag) throws Throwable {
        // Non-GPS reads skip the stack inspection and event logging done by shouldBlock.
        if (!disallowedGpsTags.contains(tag)) {
            return joinPoint.proceed(joinPoint.getArgs());
        }

        if (!shouldBlock()) {
            return joinPoint.proceed(joinPoint.getArgs());
        } else {
            return null;
        }
    }

    @Around("call(double[] androidx.exifinterface.media.ExifInterface.getLatLong())")
    public Object aroundGetAttribute(ProceedingJoinPoint joinPoint) throws Throwable {
        if (!shouldBlock()) {
            return joinPoint.proceed();
        } else {
            // A blocked caller receives coordinates 0.0, 0.0 rather than null, so code reading
            // both elements still gets a two-entry array.
            return new double[] {0.0, 0.0};
        }
    }

    @Around("call(boolean androidx.exifinterface.media.ExifInterface.getLatLong(float[])) && args(output)")
    public Object aroundGetAttribute(ProceedingJoinPoint joinPoint, float[] output) throws Throwable {
        if (!shouldBlock()) {
            // proceed() without arguments reuses the original ones, so the caller's output array
            // is the one that gets filled.
            return joinPoint.proceed();
        } else {
            // On block, the output array is left as the caller passed it and false is returned.
            return false;
        }
    }

    /**
     * The config lookup comes before the stack walk, so a missing EXIF_LOCATION setting returns
     * false without inspecting the caller.
     */
    boolean shouldBlock() {
        if (MobileProtect._hostApplication == null) {
            return false;
        }

        IndividualConfig individualConfig = MobileProtect._config.getIndividualConfigMap().get(
                MobileProtectConfig.EXIF_LOCATION);
        if (individualConfig == null) {
            logDebug("exif location not enabled");
            return false;
        }

        String caller =
                CallStackInspector.getInvokingClassName(Thread.currentThread().getStackTrace(), "");
        HashMap<String, String> sdkPayload = new HashMap<>();
        sdkPayload.put("context_marker", caller);
        sdkPayload.put("sensitive_api_name", "PHOTO_EXIF");

        // An exempt caller returns before any event is logged, even though its payload was already
        // built.
        for (String entry : individualConfig.getExceptionList()) {
            if (entry.contains(caller)) {
                return false;
            }
        }

        SdkEvent.logNewEvent("SENSITIVE_API_REQUESTED", new EventContext(sdkPayload), MobileProtect._hostApplication);

        // A disabled setting still records the request but lets the real value through.
        if (individualConfig.isEnabled()) {
            SdkEvent.logNewEvent("SENSITIVE_API_BLOCKED", new EventContext(sdkPayload), MobileProtect._hostApplication);

            return true;
        }

        return false;
    }

    private void logDebug(String msg) {
        Log.d("MP_ANDROID".concat(""), msg);
    }
}
