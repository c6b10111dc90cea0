package com.telsavik.airtable.model.lib.rowactivity

import com.telsavik.airtable.core.lib.basevalues.UserId

/** Basic user info as used in the row activity view */
data class RowActivityUserInfo(
    val id: UserId,
    val name: String,
    val profilePicUrl: String,
)
