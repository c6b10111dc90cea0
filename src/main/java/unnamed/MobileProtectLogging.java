/*
 * Rewrites the tag of each woven two-argument Log.e, v, i, w and d call by appending MP_ANDROID,
 * leaving the message unchanged and returning the real call's int. All five advices have the same
 * form, and one static instance serves them.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MobileProtectLogging {
    // The single instance that woven call sites use (AspectJ's per-singleton aspect).
    private static final MobileProtectLogging ajc$perSingletonInstance = new MobileProtectLogging();

    /**
     * Returns the instance created when the class loads, so every woven call site gets the same
     * object.
     */
    public static MobileProtectLogging aspectOf() {
        return ajc$perSingletonInstance;
    }

    @Pointcut("(call(int android.util.Log.e(java.lang.String, java.lang.String)) && args(tag, message))")
    void androidUtilLogEPointcut(String tag, String message){}

    @Around("androidUtilLogEPointcut(tag, message)")
    public int aroundAndroidUtilLogE(String tag, String message, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        // The suffix is appended, not prefixed: tag "Net" becomes "NetMP_ANDROID", and a null tag
        // becomes "nullMP_ANDROID" through string concatenation.
        return (int) thisJoinPoint.proceed(new Object[]{tag + "MP_ANDROID", message});
    }

    @Pointcut("(call(int android.util.Log.v(java.lang.String, java.lang.String)) && args(tag, message))")
    void androidUtilLogVPointcut(String tag, String message){}

    @Around("androidUtilLogVPointcut(tag, message)")
    public int aroundAndroidUtilLogV(String tag, String message, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        // Same rewrite as the error level; only the matched Log method differs.
        return (int) thisJoinPoint.proceed(new Object[]{tag + "MP_ANDROID", message});
    }

    @Pointcut("(call(int android.util.Log.i(java.lang.String, java.lang.String)) && args(tag, message))")
    void androidUtilLogIPointcut(String tag, String message){}

    @Around("androidUtilLogIPointcut(tag, message)")
    public int aroundAndroidUtilLogI(String tag, String message, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        return (int) thisJoinPoint.proceed(new Object[]{tag + "MP_ANDROID", message});
    }

    @Pointcut("(call(int android.util.Log.w(java.lang.String, java.lang.String)) && args(tag, message))")
    void androidUtilLogWPointcut(String tag, String message){}

    @Around("androidUtilLogWPointcut(tag, message)")
    public int aroundAndroidUtilLogW(String tag, String message, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        return (int) thisJoinPoint.proceed(new Object[]{tag + "MP_ANDROID", message});
    }

    @Pointcut("(call(int android.util.Log.d(java.lang.String, java.lang.String)) && args(tag, message))")
    void androidUtilLogDPointcut(String tag, String message){}

    @Around("androidUtilLogDPointcut(tag, message)")
    public int aroundAndroidUtilLogD(String tag, String message, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        // Debug-level calls get the same suffix.
        return (int) thisJoinPoint.proceed(new Object[]{tag + "MP_ANDROID", message});
    }
}
