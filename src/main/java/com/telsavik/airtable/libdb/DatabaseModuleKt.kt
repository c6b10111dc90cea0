package com.telsavik.airtable.libdb

/**
 * Matches the literal passed to Room.databaseBuilder; changing only one of them would open a
 * different file.
 */
private const val APP_DATABASE_NAME = "app_database"
