/*
 * Holds compile-time constants shared across the SDK. BUILD_TYPE_IS_PROD picks both the server
 * base URL and the Play Integrity project number. Each report URL is that base joined with an
 * endpoint path. Storage names for the database and the preferences file are also kept here.
 */
package com.brisario.mobileprotect;

public interface MobileProtectConstants {
    boolean BUILD_TYPE_IS_PROD = true;
    String MOBILEPROTECT_LOG = "MP_ANDROID";
    String MOBILEPROTECT_VERSION = "24.0.0";

    String OS_PLATFORM_NAME = "ANDROID";

    String SERVER_URL_DEV = "https://dev.sdk-backend.example";
    String SERVER_URL_PROD = "https://api.sdk-backend.example";
    /**
     * Because the flag is true, every derived URL uses the production base; flipping it changes
     * both the URLs and the project number.
     */
    String SERVER_URL = (BUILD_TYPE_IS_PROD) ? SERVER_URL_PROD : SERVER_URL_DEV;

    String SDK_EVENTS_REPORTS_ENDPOINT = "/ingest/v1/sdk_events_reports";
    /**
     * The base URL and the path are concatenated with no separator, so each path must keep its
     * leading slash.
     */
    String SDK_EVENTS_REPORTS_URL = SERVER_URL + SDK_EVENTS_REPORTS_ENDPOINT;
    String TRUSTKIT_REPORTS_ENDPOINT = "/ingest/v1/trustkit_reports";
    String TRUSTKIT_REPORTS_URL = SERVER_URL + TRUSTKIT_REPORTS_ENDPOINT;

    long PLAY_INTEGRITY_PROJECT_NUMBER_DEV = 0L;
    long PLAY_INTEGRITY_PROJECT_NUMBER_PROD = 0L;
    long PLAY_INTEGRITY_PROJECT_NUMBER = (BUILD_TYPE_IS_PROD) ? PLAY_INTEGRITY_PROJECT_NUMBER_PROD : PLAY_INTEGRITY_PROJECT_NUMBER_DEV;

    String MOBILEPROTECT_DB_NAME = "mobileprotect_db";

    String MOBILEPROTECT_SHARED_PREFERENCES_FILE_NAME = "mp_values";
}
