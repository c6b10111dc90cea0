/*
 * Intercepts MediaRecorder.setAudioSource calls, logs microphone use as an SDK event, and when the
 * microphone config entry is enabled replaces the requested source before the call proceeds. Calls
 * pass through unchanged and unlogged when there is no host application, no MICROPHONE_ACCESS
 * entry, or the calling class matches an entry in the exception list.
 */
package com.brisario.hooks;

import android.app.Application;
import android.util.Log;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.HashMap;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class MediaRecorderHooks {

    // public void setAudioSource
    @Around(
        "call(void  android.media.MediaRecorder.setAudioSource(int)) && " +
            "args(audioSource)"
    )
    public Object aroundOkhttpBuilderCtor(ProceedingJoinPoint thisJoinPoint, int audioSource) throws Throwable {
        // Logged for every intercepted call, before any gate, so it appears even when nothing is
        // reported.
        Log.d("MP_ANDROID", "Microphone accessed");
        Application application = MobileProtect._hostApplication;

        // Without a host application no event can be logged, so the call proceeds with its
        // original arguments.
        if (application == null) {
            return thisJoinPoint.proceed(thisJoinPoint.getArgs());
        }

        IndividualConfig microphoneConfig = MobileProtect._config
            .getIndividualConfigMap()
            .get(MobileProtectConfig.MICROPHONE_ACCESS);
        // An absent entry means microphone monitoring is off.
        if (microphoneConfig == null) {
            Log.d("MP_ANDROID", "microphone access not enabled");
            return thisJoinPoint.proceed(thisJoinPoint.getArgs());
        }

        String contextMarker = CallStackInspector
            .getInvokingClassName(Thread.currentThread().getStackTrace(), "");

        // A substring test on each entry, as in the location hooks, so an entry containing the
        // caller's marker anywhere exempts it.
        for (String exception : microphoneConfig.getExceptionList()) {
            if (exception.contains(contextMarker)) {
                return thisJoinPoint.proceed(thisJoinPoint.getArgs());
            }
        }

        //Prepare HashMap for event logging
        HashMap<String, String> map = new HashMap<>();
        map.put("sensitive_api_name", "MICROPHONE");
        map.put("context_marker", contextMarker);

        // Logged for every non-exempt call; isEnabled then decides between report-only and
        // blocking.
        SdkEvent.logNewEvent("SENSITIVE_API_REQUESTED", new EventContext(map), application);
        // Enforcement logs a second event with the same context before altering the argument.
        if (microphoneConfig.isEnabled()) {
            SdkEvent.logNewEvent("SENSITIVE_API_BLOCKED", new EventContext(map), application);
            Object[] modifiedArgs = thisJoinPoint.getArgs();
            // Replace the audio source with an invalid value to block recording
            modifiedArgs[0] = -1;
            return thisJoinPoint.proceed(modifiedArgs);
        }

        // Report-only mode: the request was logged but the app's chosen audio source is kept.
        return thisJoinPoint.proceed(thisJoinPoint.getArgs());
    }
}
