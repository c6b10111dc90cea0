package com.telsavik.airtable.model.lib

interface User {
    val id: String
    val name: String
    val email: String
    val profilePicUrl: String

    /**
     * An empty id, the SessionUser default, counts as no user; blank-but-nonempty ids still pass.
     */
    public fun isUserIdPresent() = id.isNotEmpty()
}
