package com.brisario.hooks;

import android.util.Log;

import com.brisario.mobileprotect.MobileProtect;

/**
 * This abstract utility class provides tools to inspect the stack trace.
 */
public abstract class CallStackInspector {
    private static String TAG = " CallStackInspector";

    public static final String _UNKNOWN_CLASS_NAME = "N/A";

    private static final String[] STACKTRACE_NAMES_BLOCKLIST = {
        "java.lang.Thread.getStackTrace",
        "dalvik.system.VMStack.getThreadStackTrace",
        "com.brisario.android.dynamicscanner",
        "com.brisario.android.androidfindings",
        // Xposed
        "com.brisario.android.xposed",
        "de.robv.android.xposed.",
        // SandHook
        "com.swift.sandhook.",
        "SandHooker",
        "MobileProtect"
    };

    private static final String[] PACKAGE_NAMES_BLACKLIST = {
            "com.brisario.android.dynamicscanner.",
            "com.brisario.android.androidfindings",
            // Xposed
            "com.brisario.android.xposed",
            "de.robv.android.xposed.",
            // SandHook
            "com.swift.sandhook.",
            "SandHooker",
            "com.jaredrummler.android.",
            "android.",
            "android.content.",
            "android.net.",
            "com.android.",
            "com.android.volley.",
            "com.android.volley.toolbox.",
            "com.android.volley.toolbox.BasicNetwork",
            "com.android.internal.os.ZygoteInit",
            "java.lang.",
            "java.io.",
            "java.security.",
            "dalvik.system.",
            "javax.",
            "java.util.",
            "java.util.concurrent.",
            "java.util.concurrent.ThreadPoolExecutor$Worker",
            "sun.reflect.",
            "org.junit.", // Testing
            "com.intellij.", // Testing
            "com.sun.",
            "libcore.",
            "java.net.",
            "jdk.internal",
            "org.gradle.", // Testing
            "org.apache.", // Testing
            "org.chromium.",
            "com.squareup.okhttp.Call",
            "com.koushikdutta.ion.",
            "org.springframework.",
            "com.google.android.gms",
            "com.squareup.okhttp.",
            "com.squareup.picasso.",
            "okhttp3.internal.",
            "com.google.api",
            "okhttp3.RealCall",
            "uk.co.chrisjenx.calligraphy.",
            "com.google.firebase",
            "MobileProtect",
            "com.brisario.hooks"
    };
    /** Return true if the given str is present in a class name of the stackTraceElementList */
    public static boolean isClassPresentInTrace(
            StackTraceElement[] stackTraceElementList, String str) {
        // Null and empty traces are treated as "not present" rather than throwing.
        if (stackTraceElementList == null || stackTraceElementList.length == 0) {
            logDebug(TAG + " StackTrace null or empty");
            return false;
        }

        // The last entry of the stack is left out.
        for (int i = 0; i < stackTraceElementList.length - 1; ++i) {
            if (stackTraceElementList[i].getClassName().contains(str)) {
                return true;
            }
        }

        return false;
    }

    /** Return the Stack Trace to a string but filter out blocklisted entries */
    public static String sanitizeCallStack(StackTraceElement[] stackTraceElementList) {
        StringBuilder sanitizedStacktrace = new StringBuilder();
        for (StackTraceElement stackTraceElement : stackTraceElementList) {
            String className = stackTraceElement.getClassName();
            boolean shouldBlock = false;
            // Prefix match, so "MobileProtect" only drops frames whose fully qualified class name
            // starts with that text, not any class containing it.
            for (String namespace : STACKTRACE_NAMES_BLOCKLIST) {
                if (className.startsWith(namespace)) {
                    shouldBlock = true;
                    break;
                }
            }
            if (shouldBlock) {
                continue;
            }

            // Each kept frame is preceded by a separator, so a non-empty result starts with a line
            // break and an all-blocked trace yields "".
            sanitizedStacktrace.append(System.getProperty("line.separator"));
            sanitizedStacktrace.append(stackTraceElement.toString());
        }

        return sanitizedStacktrace.toString();
    }

    /**
     * Go through the stack trace items and return as a string the top most class name that is not
     * in the package blacklist. We are essentially looking for the API user code that is at the top
     * of the callstack. Returns _UNKNOWN_CLASS_NAME when no such class is found.
     */
    public static String getInvokingClassName(
            StackTraceElement[] stackTraceElementList, String invokingClassName) {

        if (stackTraceElementList == null || stackTraceElementList.length == 0) {
            return _UNKNOWN_CLASS_NAME;
        }

        // Get host app package name
        String applicationPackageName =
                (MobileProtect._hostApplication != null)
                ? MobileProtect._hostApplication.getPackageName()
                : "NA";

        for (int idx = 0; idx < stackTraceElementList.length; ++idx) {
            StackTraceElement stackTraceElement = stackTraceElementList[idx];
            String className = stackTraceElement.getClassName();
            // This result is discarded; invokingClassName has no effect on which class is
            // returned.
            className.contains(invokingClassName);

            boolean shouldBlock = false;
            // Entries are prefixes and the loop stops at the first hit, so the broad "android."
            // already covers the narrower android.* entries after it.
            for (String namespace : PACKAGE_NAMES_BLACKLIST) {
                if (className.startsWith(namespace)) {
                    // This one class escapes the blocklist so it can stand in for a caller while
                    // still living under a blocked prefix.
                    if (className.equals("com.brisario.android.dynamicscanner.scanner.CallStackInspectorTest$MockClass")) {
                        // The test mock class is not filtered out.
                        break;
                    }
                    shouldBlock = true;
                    break;
                }
            }
            if (shouldBlock) {
                continue;
            }
            // Returns the first frame from the top whose class passes the blocklist, typically the
            // app or third-party code that made the call.
            return className;
        }
        // Only reached when every frame was filtered; the bottom frame decides whether this is
        // logged as unexpected.
        String lastCallClass = stackTraceElementList[stackTraceElementList.length - 1].getClassName();
        // A trace whose bottom frame is a Thread is treated as an async call and returns "N/A"
        // quietly, except when a "gradle" class appears in the trace.
        if (lastCallClass.contains("java.lang.Thread") && !isClassPresentInTrace(stackTraceElementList, "gradle")) {
            // A stacktrace ending in java.lang.Thread is treated as an async call and ignored,
            // except for gradle tests calling java.lang.Thread
            return _UNKNOWN_CLASS_NAME;
        }
        logDebug(
                TAG
                        + " Error: The hook was most likely not triggered by "
                        + applicationPackageName);
        return _UNKNOWN_CLASS_NAME;
    }

    private static void logDebug(String msg) {
        Log.d("MP_ANDROID".concat(""), msg);
    }
}
