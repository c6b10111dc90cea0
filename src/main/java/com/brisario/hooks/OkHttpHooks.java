/*
 * Two AspectJ advices wrap the no-argument constructor calls of OkHttpClient.Builder and
 * OkHttpClient. Each one adds a MobileProtectOkhttpNetworkInterceptor as a network interceptor
 * before handing the object back to the caller. If any Exception occurs, each advice calls proceed
 * again and returns that result without the interceptor.
 */
package com.brisario.hooks;

import com.brisario.mobileprotect.coverage.network.MobileProtectOkhttpNetworkInterceptor;

import okhttp3.OkHttpClient;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Aspect
public class OkHttpHooks {
    public static OkHttpHooks ajc$perSingletonInstance;

    private static Throwable initFailureCause;

    static {
        try {
            OkHttpHooks.ajc$perSingletonInstance = new OkHttpHooks();
        } catch (Throwable th) {
            initFailureCause = th;
        }
    }

    public static OkHttpHooks aspectOf() {
        if (OkHttpHooks.ajc$perSingletonInstance != null) {
            return OkHttpHooks.ajc$perSingletonInstance;
        }
        throw new NoAspectBoundException("com.brisario.hooks.OkHttpHooks", OkHttpHooks.initFailureCause);
    }

    public static boolean hasAspect() {
        return true ^ (OkHttpHooks.ajc$perSingletonInstance == null);
    }

    /**
     * The builder that proceed constructs is returned to the caller as the result of new, already
     * carrying the interceptor.
     */
    @Around(value = "call(okhttp3.OkHttpClient.Builder.new())")
    public Object aroundOkhttpBuilderCtor(ProceedingJoinPoint pjp) throws Throwable {
        try{
            OkHttpClient.Builder bld = (OkHttpClient.Builder)pjp.proceed();
            bld.addNetworkInterceptor(new MobileProtectOkhttpNetworkInterceptor());
            return bld;
        } catch (Exception exception) {
            // proceed runs a second time here, so the constructor can execute twice.
            return pjp.proceed();
        }
    }

    @Around(value = "call(okhttp3.OkHttpClient.new())")
    public Object aroundOkhttpBuilderCtor2(ProceedingJoinPoint pjp) throws Throwable {
        try{
            // newBuilder copies the constructed client's settings; the caller receives the rebuilt
            // client, not the one proceed made.
            OkHttpClient.Builder bld = ((OkHttpClient)pjp.proceed()).newBuilder();
            bld.addNetworkInterceptor(new MobileProtectOkhttpNetworkInterceptor());
            return bld.build();
        } catch (Exception exception) {
            return pjp.proceed();
        }
    }

}
