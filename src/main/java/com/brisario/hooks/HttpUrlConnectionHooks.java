/*
 * Records each HttpURLConnection request with NetworkCaptureService just before the app reads the
 * response code or message, then lets the read proceed unchanged. logHttpRequest converts the
 * connection into request data and passes it to the shared service instance. Logging runs on every
 * intercepted call, so code that reads both the code and the message logs the same connection
 * twice.
 */
package com.brisario.hooks;

import com.brisario.mobileprotect.coverage.network.NetworkCaptureService;
import com.brisario.mobileprotect.coverage.network.NetworkCaptureServiceKt;

import java.net.HttpURLConnection;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class HttpUrlConnectionHooks {

    private void logHttpRequest(HttpURLConnection connection) {
        NetworkCaptureService.INSTANCE.logRequest(NetworkCaptureServiceKt.toRequestData(connection));
    }

    @Around("call(int java.net.HttpURLConnection.getResponseCode())")
    public Object aroundHttpURLConnectionResponseCode(ProceedingJoinPoint pjp) throws Throwable {
        // The call's target is the connection being read; logging runs before proceed, so the
        // request is recorded even if the read itself throws.
        HttpURLConnection connection = (HttpURLConnection) pjp.getTarget();
        logHttpRequest(connection);
        return pjp.proceed();
    }

    @Around("call(String java.net.HttpURLConnection.getResponseMessage())")
    public Object aroundHttpURLConnectionResponseMessage(ProceedingJoinPoint pjp) throws Throwable {
        HttpURLConnection connection = (HttpURLConnection) pjp.getTarget();
        logHttpRequest(connection);
        return pjp.proceed();
    }

    @Around("call(int java.net.HttpsURLConnection.getResponseCode())")
    public Object aroundHttpsURLConnectionResponseCode(ProceedingJoinPoint pjp) throws Throwable {
        HttpURLConnection connection = (HttpURLConnection) pjp.getTarget();
        logHttpRequest(connection);
        return pjp.proceed();
    }

    @Around("call(String java.net.HttpsURLConnection.getResponseMessage())")
    public Object aroundHttpsURLConnectionResponseMessage(ProceedingJoinPoint pjp) throws Throwable {
        HttpURLConnection connection = (HttpURLConnection) pjp.getTarget();
        logHttpRequest(connection);
        return pjp.proceed();
    }
}
