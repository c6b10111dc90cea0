/*
 * An AspectJ aspect that wraps every call to a void WebView method whose name starts with "load",
 * such as loadUrl. Before the call goes ahead, it checks that the host application is set and that
 * a WEBVIEWS entry exists in the SDK config. It then skips any call whose caller matches the
 * exception list. Otherwise it logs a secure or insecure event based on three file-access
 * settings. When the config is enabled, it turns those settings off and logs a hardening event.
 * The single aspect instance is built in the static initializer and handed out by aspectOf.
 */
package com.brisario.hooks;

import android.app.Application;
import android.util.Log;
import android.webkit.WebView;

import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.MobileProtectConstants;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.HashMap;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.runtime.internal.AroundClosure;

import unnamed.MobileProtectLogging;

@Aspect
public class MobileProtectWebview {
    public static MobileProtectWebview ajc$perSingletonInstance;
    private static final String SECURE_WEBVIEW_INITIALIZED = "SECURE_WEBVIEW_INITIALIZED";
    private static final String SECURE_WEBVIEW_INITIALIZED_BY_MP = "SECURE_WEBVIEW_INITIALIZED_BY_MP";
    private static final String INSECURE_WEBVIEW_INITIALIZED = "INSECURE_WEBVIEW_INITIALIZED";

    /**
     * Keeps whatever the static initializer threw, so aspectOf can attach it as the cause when no
     * instance exists.
     */
    private static Throwable initFailureCause;

    static {
        try {
            MobileProtectWebview.ajc$perSingletonInstance = new MobileProtectWebview();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    /**
     * Returns the singleton, or throws NoAspectBoundException carrying initFailureCause if
     * construction failed.
     */
    public static MobileProtectWebview aspectOf() {
        if (MobileProtectWebview.ajc$perSingletonInstance != null) {
            return MobileProtectWebview.ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com.brisario.hooks.MobileProtectWebview", MobileProtectWebview.initFailureCause);
    }

    public static boolean hasAspect() {
        // true XOR (instance == null) equals instance != null.
        return true ^ (MobileProtectWebview.ajc$perSingletonInstance == null);
    }

    // Debug log as advised by the logging aspect: the advised tag gets the log tag appended
    private static final int logWebviewDebug(final MobileProtectWebview mobileProtectWebview, final String tag, final String message, final MobileProtectLogging logging, final String advisedTag, final String advisedMessage, final AroundClosure closure) {
        // Only advisedTag and advisedMessage are used. With the call below, the tag becomes
        // MOBILEPROTECT_LOG concatenated with itself, "MP_ANDROIDMP_ANDROID".
        return logDebug(mobileProtectWebview, advisedTag + MobileProtectConstants.MOBILEPROTECT_LOG, advisedMessage);
    }

    @Around("call(void android.webkit.WebView.load*(..))")
    public void aroundLoadFunctions(ProceedingJoinPoint pjp) throws Throwable {
        Application app = MobileProtect._hostApplication;
        // Without a host application no event can be logged, so the load runs untouched.
        if (app == null) {
            pjp.proceed(pjp.getArgs());
            return;
        }
        // A missing WEBVIEWS entry means the feature is off. Logging and hardening are skipped and
        // the load still runs.
        IndividualConfig individualConfig = MobileProtect._config.getIndividualConfigMap().get(MobileProtectConfig.WEBVIEWS);
        if (individualConfig == null) {
            String message = "webviews not enabled";
            logWebviewDebug(this, MobileProtectConstants.MOBILEPROTECT_LOG, message, MobileProtectLogging.aspectOf(), MobileProtectConstants.MOBILEPROTECT_LOG, message, null);
            pjp.proceed(pjp.getArgs());
            return;
        }

        Thread currThread = Thread.currentThread();
        // The marker for the calling code is taken from the current thread's stack trace and later
        // sent as the event's context_marker.
        String contextMarker = CallStackInspector.getInvokingClassName(currThread.getStackTrace(), "");

        for (String exception : individualConfig.getExceptionList()) {
            // This is a substring test of the marker inside each entry. An empty marker is
            // contained in every string, so any non-empty list would then skip.
            if (exception.contains(contextMarker)) {
                pjp.proceed(pjp.getArgs());
                return;
            }
        }

        // Create the event params
        HashMap<String, String> params = new HashMap<String, String>();
        // The same params map backs every event logged for this call.
        params.put("context_marker", contextMarker);

        // Log secure vs insecure webview by accessing WebView's settings

        WebView webView = (WebView) pjp.getTarget();
        boolean allowsFileUrl = webView.getSettings().getAllowFileAccess();
        boolean allowsFileUrlFromUrl = webView.getSettings().getAllowFileAccessFromFileURLs();
        boolean allowsUniversalFileAccessFromUrl = webView.getSettings().getAllowUniversalAccessFromFileURLs();

        // Any one setting being true is enough. For example, file access on with the other two off
        // still logs INSECURE_WEBVIEW_INITIALIZED.
        if (allowsFileUrl || allowsFileUrlFromUrl || allowsUniversalFileAccessFromUrl) {
            // If the WebView is less secure, log the insecure event
            SdkEvent.logNewEvent(INSECURE_WEBVIEW_INITIALIZED, new EventContext(params), app);
        } else {
            // All three settings are off, so the WebView already counts as secure.
            SdkEvent.logNewEvent(SECURE_WEBVIEW_INITIALIZED, new EventContext(params), app);
        }

        // Hardening
        if (individualConfig.isEnabled()) {
            // These changes run after the secure/insecure event, so that event reflects the app's
            // own settings. They also run before proceed, so the load itself happens with file
            // access off.
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            SdkEvent.logNewEvent(SECURE_WEBVIEW_INITIALIZED_BY_MP, new EventContext(params), app);
        }

        // The original arguments are passed through; the result is dropped because the advised
        // methods return void.
        pjp.proceed(pjp.getArgs());
    }

    private static int logDebug(MobileProtectWebview mobileProtectWebview, String tag, String msg) {
        // Returns Log.d's result, which the caller ignores.
        return Log.d(tag, msg);
    }
}
