package com.telsavik.http.models

import kotlinx.serialization.Serializable

/**
 * Grid-specific view metadata; the mobile client reads none of its fields.
 */
@Serializable
class ApiGridMetadata
