/*
 * An AspectJ advice wraps calls to Volley's RequestQueue.add. Before the request is queued, it
 * records the request's HTTP method and its URL without query parameters through
 * NetworkCaptureService. The call then proceeds with the original arguments, and the request that
 * add returns is passed back to the caller.
 */
package com.brisario.hooks;

import com.android.volley.Request;
import com.brisario.mobileprotect.coverage.network.NetworkCaptureService;
import com.brisario.mobileprotect.coverage.network.NetworkCaptureServiceKt;
import com.brisario.mobileprotect.coverage.network.RequestData;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class VolleyHooks {
    public static VolleyHooks ajc$perSingletonInstance;

    private static Throwable initFailureCause;

    static {
        try {
            VolleyHooks.ajc$perSingletonInstance = new VolleyHooks();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    public static VolleyHooks aspectOf() {
        if (VolleyHooks.ajc$perSingletonInstance != null) {
            return VolleyHooks.ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com.brisario.hooks.VolleyHooks", VolleyHooks.initFailureCause);
    }

    public static boolean hasAspect() {
        return true ^ (VolleyHooks.ajc$perSingletonInstance == null);
    }

    private void logHttpRequest(Request<?> request) {
        // Volley's integer method code is turned into a name through the shared map; codes absent
        // from the map are recorded as "unknown".
        String method = NetworkCaptureServiceKt.getVolleyMethodMap().get(request.getMethod());
        if (method == null) {
            method = "unknown";
        }

        RequestData requestData = new RequestData(
                NetworkCaptureServiceKt.urlWithoutQueryParameters(request.getUrl()),
                method,
                ""
        );

        NetworkCaptureService.INSTANCE.logRequest(requestData);
    }

    /**
     * The + matches Request subclasses, and args(request) binds the queued request so the advice
     * can read it.
     */
    @Around(value = "call(com.android.volley.Request+ com.android.volley.RequestQueue.add(com.android.volley.Request+)) && args(request)")
    public Object aroundVolleyRequestQueueAdd(ProceedingJoinPoint pjp, Request<?> request) throws Throwable {
        // Logging happens before proceed, so the request is recorded even if add then throws.
        logHttpRequest(request);
        return pjp.proceed(pjp.getArgs());
    }
}
