package com.telsavik.airtable.model.api

/** Maximum number of grouping levels */
const val MAX_GROUP_LEVEL_COUNT = 3
