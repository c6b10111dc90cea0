package com.telsavik.airtable.model.lib.api

/**
 * Max group level count is 3.
 */
const val MAX_GROUP_LEVEL_COUNT = 3
