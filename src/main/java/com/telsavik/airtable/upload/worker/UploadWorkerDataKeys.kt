/*
 * Names the keys shared by the code that fills WorkManager input Data and the workers that read
 * it. A writer and a reader find the same value only when both use the same constant.
 */
package com.telsavik.airtable.upload.worker

const val DATA_KEY_APPLICATION_ID = "application_id"
/**
 * The two page keys and the native-updater key use upper-case strings, unlike the rest.
 */
const val DATA_KEY_PAGE_ID = "PAGE_CONTEXT_PAGE_ID"
const val DATA_KEY_PAGE_BUNDLE_ID = "PAGE_CONTEXT_PAGE_BUNDLE_ID"
const val DATA_KEY_TABLE_ID = "table_id"
const val DATA_KEY_ROW_ID = "row_id"
const val DATA_KEY_COLUMN_ID = "column_id"
const val DATA_KEY_ATTACHMENT_ID = "attachment_id"
const val DATA_KEY_FILE_NAME = "file_name"
const val DATA_KEY_FILE_SIZE = "file_size"
const val DATA_KEY_MIME_TYPE = "mime_type"
const val DATA_KEY_FILE_URI = "file_uri"
const val DATA_KEY_UPLOAD_PROGRESS = "upload_progress"
const val DATA_KEY_ATTACHMENT_URL = "attachment_url"
const val DATA_KEY_PASS_THROUGH = "pass_through"
const val DATA_KEY_USE_NATIVE_CELL_UPDATER = "USE_NATIVE_CELL_UPDATER"
