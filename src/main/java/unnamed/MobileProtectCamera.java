/*
 * Intercepts Camera2 open and capture calls at woven call sites. For each call it either lets the
 * call through unchanged, swaps in a callback so the caller sees a disabled-camera error, or only
 * records the attempt. Every advice first calls _determineIfAccessShouldBeBlocked, which reads the
 * static MobileProtect._hostApplication and MobileProtect._config, finds the calling class from
 * the current stack, and logs request and block events. Only the two open advices act on its
 * answer. The four capture advices call it just for its logging and always proceed with the
 * original arguments.
 */
package unnamed;

import android.app.Application;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.util.Log;

import com.brisario.hooks.CallStackInspector;
import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MobileProtectCamera {

    /**
     * Event names given to SdkEvent.logNewEvent: the requested event is logged for every
     * non-exempt call once a camera config exists, and the blocked event only when that call is
     * denied.
     */
    private static final String SENSITIVE_API_BLOCKED = "SENSITIVE_API_BLOCKED";
    private static final String SENSITIVE_API_REQUESTED = "SENSITIVE_API_REQUESTED";

    /**
     * Returns true only when a host app is set, a CAMERA entry exists, the calling class matches
     * no exception entry, and that entry is enabled; any other path returns false, so an SDK
     * without setup leaves camera calls alone. It logs events as a side effect, so each advice
     * calls it exactly once per intercepted call.
     */
    private boolean _determineIfAccessShouldBeBlocked() {
        Application context = MobileProtect._hostApplication;
        if (context == null) {
            return false;
        }
        IndividualConfig individualConfig = MobileProtect._config.getIndividualConfigMap().get(MobileProtectConfig.CAMERA);
        if (individualConfig == null) {
            // If we don't have an individual config, we will not block the method
            Log.d("MP_ANDROID", this.getClass() + " not enabled");
            return false;
        }

        // Retrieve the invoking class name from callstack
        StackTraceElement[] currentStackTrace = Thread.currentThread().getStackTrace();
        // The stack is captured here, inside the advice, so it includes the aspect's own frames as
        // well as the camera caller.
        String invokingClassName = CallStackInspector.getInvokingClassName(currentStackTrace, "");

        // An entry exempts the caller when the entry string contains the caller's class name, e.g.
        // entry "org.example.Scanner" exempts caller "org.example.Scanner" but not
        // "org.example.ScannerTest"; exempt calls return before any event is logged.
        for (String exceptionList : individualConfig.getExceptionList()) {
            if (exceptionList.contains(invokingClassName)) {
                return false;
            }
        }

        // One map feeds both events, so the requested and blocked records carry the same caller
        // and API name.
        HashMap<String, String> contextMap = new HashMap<>();
        contextMap.put("context_marker", invokingClassName);
        contextMap.put("sensitive_api_name", "CAMERA");
        SdkEvent.logNewEvent(SENSITIVE_API_REQUESTED, new EventContext(contextMap), context);

        // A present but disabled entry acts as monitoring mode: the request is logged and the call
        // is allowed.
        if (individualConfig.isEnabled()) {
            SdkEvent.logNewEvent(SENSITIVE_API_BLOCKED, new EventContext(contextMap), context);
            return true;
        }

        return false;
    }


    /*
     *  Monitoring
     */

    @Pointcut("(call(void openCamera*(java.lang.String, android.hardware.camera2.CameraDevice$StateCallback, android.os.Handler)) && args(cameraId, callback, handler))")
    void openCamera1Pointcut(String cameraId, CameraDevice.StateCallback callback, Handler handler){}

    /**
     * Matches any method named openCamera* on any type with the (String, StateCallback, Handler)
     * signature.
     */
    @Around("openCamera1Pointcut(cameraId, callback, handler)")
    public void aroundOpenCamera1(String cameraId, CameraDevice.StateCallback callback, Handler handler, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        // Even when blocked, the real open still runs; only the callback the framework sees is
        // replaced, so the caller's callback never receives onOpened.
        if (_determineIfAccessShouldBeBlocked()) {
            // The CALLING package is not in the allowed list,
            // we provide an external `callback` that will always get invoked with a camera error

            thisJoinPoint.proceed(new Object[]{cameraId, new CameraDevice.StateCallback() {
                // A successful open reaches the caller as onError with StateCallback's inherited
                // ERROR_CAMERA_DISABLED code, passing the real device object.
                @Override
                public void onOpened(CameraDevice cameraDevice) {
                    callback.onError(cameraDevice, ERROR_CAMERA_DISABLED);
                }

                @Override
                public void onDisconnected(CameraDevice cameraDevice) {
                    // Disconnects are passed through unchanged to the caller's callback.
                    callback.onDisconnected(cameraDevice);
                }

                @Override
                public void onError(CameraDevice cameraDevice, int error) {
                    // Genuine open failures reach the caller with their real error code rather
                    // than the disabled code.
                    Log.d("MP_ANDROID", "forwarding real camera error");
                    callback.onError(cameraDevice, error);
                }
            }, handler});
        } else {
            // Access is not blocked, the actual method is called
            thisJoinPoint.proceed(new Object[]{cameraId, callback, handler});
        }
    }

    /**
     * Unlike the first pointcut, the declaring type is fixed to CameraManager and the Executor
     * sits before the callback.
     */
    @Pointcut("(call(void android.hardware.camera2.CameraManager.openCamera(java.lang.String, java.util.concurrent.Executor, android.hardware.camera2.CameraDevice$StateCallback)) && args(cameraId, executor, callback))")
    void openCamera2Pointcut(String cameraId, Executor executor, CameraDevice.StateCallback callback){}

    /**
     * Same wrapping as aroundOpenCamera1; the proceed array must keep the pointcut's order (id,
     * executor, callback) or the real call receives mismatched arguments.
     */
    @Around("openCamera2Pointcut(cameraId, executor, callback)")
    public void aroundOpenCamera2(String cameraId, Executor executor, CameraDevice.StateCallback callback, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        if (_determineIfAccessShouldBeBlocked()) {
            // The CALLING package is not in the allowed list,
            // we provide an external `callback` that will always get invoked with a camera error

            thisJoinPoint.proceed(new Object[]{cameraId, executor, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice cameraDevice) {
                    callback.onError(cameraDevice, ERROR_CAMERA_DISABLED);
                }

                @Override
                public void onDisconnected(CameraDevice cameraDevice) {
                    callback.onDisconnected(cameraDevice);
                }

                @Override
                public void onError(CameraDevice cameraDevice, int error) {
                    callback.onError(cameraDevice, error);
                }
            }});

        } else {
            // Access is not blocked, the actual method is called
            thisJoinPoint.proceed(new Object[]{cameraId, executor, callback});
        }
    }

    /**
     * capture returns an int; proceed hands it back boxed, so the advice casts it back to int.
     */
    @Pointcut("(call(int android.hardware.camera2.CameraCaptureSession.capture(android.hardware.camera2.CaptureRequest, android.hardware.camera2.CameraCaptureSession$CaptureCallback, android.os.Handler)) && args(request, callback, handler))")
    void cameraCaptureSessionCapturePointcut(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler){}

    @Around("cameraCaptureSessionCapturePointcut(request, callback, handler)")
    public int aroundCameraCaptureSessionCapture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        // The result is discarded, so events are logged but the capture is never stopped, even
        // when the config is enabled.
        _determineIfAccessShouldBeBlocked(); // Monitoring only
        return (int) thisJoinPoint.proceed(new Object[]{request, callback, handler});
    }

    /**
     * Burst capture over a list of requests, monitored the same way as single capture.
     */
    @Pointcut("(call(int android.hardware.camera2.CameraCaptureSession.captureBurst(java.util.List<android.hardware.camera2.CaptureRequest>, android.hardware.camera2.CameraCaptureSession$CaptureCallback, android.os.Handler)) && args(requests, listener, handler))")
    void pcCaptureBurstPointcut(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback listener, Handler handler){}

    @Around("pcCaptureBurstPointcut(requests, listener, handler)")
    public int aroundPcCaptureBurst(List<CaptureRequest> requests, CameraCaptureSession.CaptureCallback listener, Handler handler, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        _determineIfAccessShouldBeBlocked(); // Monitoring only
        return (int) thisJoinPoint.proceed(new Object[]{requests, listener, handler});
    }

    /**
     * Executor-based burst variant; only logging, the original arguments are passed on in the same
     * order.
     */
    @Pointcut("(call(int android.hardware.camera2.CameraCaptureSession.captureBurstRequests(java.util.List<android.hardware.camera2.CaptureRequest>, java.util.concurrent.Executor, android.hardware.camera2.CameraCaptureSession$CaptureCallback)) && args(requests, executor, listener))")
    void pcCaptureBurstRequestsPointcut(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback listener){}

    @Around("pcCaptureBurstRequestsPointcut(requests, executor, listener)")
    public int aroundPcCaptureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback listener, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        _determineIfAccessShouldBeBlocked(); // Monitoring only
        return (int) thisJoinPoint.proceed(new Object[]{requests, executor, listener});
    }

    /**
     * Executor-based single-request variant, handled like the others: log, then always proceed.
     */
    @Pointcut("(call(int android.hardware.camera2.CameraCaptureSession.captureSingleRequest(android.hardware.camera2.CaptureRequest, java.util.concurrent.Executor, android.hardware.camera2.CameraCaptureSession$CaptureCallback)) && args(request, executor, listener))")
    void pcCaptureSingleRequestPointcut(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback listener){}

    @Around("pcCaptureSingleRequestPointcut(request, executor, listener)")
    public int aroundPcCaptureSingleRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback listener, ProceedingJoinPoint thisJoinPoint) throws Throwable {
        _determineIfAccessShouldBeBlocked(); // Monitoring only
        return (int) thisJoinPoint.proceed(new Object[]{request, executor, listener});
    }
}
