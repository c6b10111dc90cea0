/*
 * Intercepts every woven call to MediaStore.setRequireOriginal so that requests for unredacted
 * external photos can be logged and, when configured, denied. The advice passes the call through
 * for other URIs, when no host application is set, when no EXIF location config exists, or when
 * the caller is on that config's exception list. Otherwise it logs a request event, and if the
 * config is enabled it also logs a block event and returns the argument unchanged.
 */
package unnamed;

import android.app.Application;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.brisario.hooks.CallStackInspector;
import com.brisario.mobileprotect.IndividualConfig;
import com.brisario.mobileprotect.MobileProtect;
import com.brisario.mobileprotect.MobileProtectConfig;
import com.brisario.mobileprotect.model.EventContext;
import com.brisario.mobileprotect.model.SdkEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class MobileProtectMediaStore {

    // API names
    private static final String SENSITIVE_API_BLOCKED = "SENSITIVE_API_BLOCKED";
    private static final String SENSITIVE_API_REQUESTED = "SENSITIVE_API_REQUESTED";

    /**
     * Binds the Uri argument of each call to the static method, so the advice runs in place of the
     * real call.
     */
    @Pointcut("(call(static android.net.Uri android.provider.MediaStore.setRequireOriginal(android.net.Uri)) && args(uri))")
    void setRequireOriginal(Uri uri) {}

    @Around("setRequireOriginal(uri)")
    public Uri aroundSetRequireOriginal(Uri uri, ProceedingJoinPoint pjp) throws Throwable {
        // Only photos from external storage are checked
        if(uri.toString().contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            Application _hostApplication = MobileProtect._hostApplication;
            // Events need the host application, so without it the call simply proceeds.
            if (_hostApplication == null) {
                return (Uri) pjp.proceed(new Object[]{uri});
            }
            Map<String, IndividualConfig> individualConfigMap = MobileProtect._config.getIndividualConfigMap();
            IndividualConfig exifConfig = individualConfigMap.get(MobileProtectConfig.EXIF_LOCATION);

            if (exifConfig == null) {
                Log.d("MP_ANDROID", "exif not enabled");
                return (Uri) pjp.proceed(new Object[]{uri});
            }

            List<String> exceptionList = exifConfig.getExceptionList();

            String callingClass = CallStackInspector.getInvokingClassName(Thread.currentThread().getStackTrace(), "");

            // An entry matches when the caller's class name occurs anywhere inside it.
            for (String exceptedCaller : exceptionList) {
                if (exceptedCaller.contains(callingClass)) {
                    // Callers on the exception list get the original photo
                    return (Uri) pjp.proceed(new Object[]{uri});
                }
            }

            // logging the API request with no image content but with the API name and caller
            HashMap<String, String> extraData = new HashMap<>();
            extraData.put("context_marker", callingClass);
            extraData.put("sensitive_api_name", "PHOTO_EXIF");
            // Logged before the enabled check, so disabled configs still record requests.
            SdkEvent.logNewEvent(SENSITIVE_API_REQUESTED, new EventContext(extraData), _hostApplication);

            if (exifConfig.isEnabled()) {
                SdkEvent.logNewEvent(SENSITIVE_API_BLOCKED, new EventContext(extraData), _hostApplication);
                // The real call is skipped and the caller keeps the plain Uri, which does not ask
                // for the original.
                return uri;
            }
        }
        // Reached for non-image URIs and for disabled configs.
        return (Uri) pjp.proceed(new Object[]{uri});
    }
}
