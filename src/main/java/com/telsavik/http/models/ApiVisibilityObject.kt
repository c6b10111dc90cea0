/*
 * Contract for API models exposing a string item id and a boolean visibility flag.
 */
package com.telsavik.http.models

interface ApiVisibilityObject {
    val itemId: String
    val visibility: Boolean
}
