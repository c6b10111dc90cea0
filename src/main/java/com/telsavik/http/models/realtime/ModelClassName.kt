/*
 * Lists the kinds of model classes as a serializable enum that is encoded and decoded through its
 * own companion object, which is built from every constant, with UNKNOWN passed in separately.
 */
package com.telsavik.http.models.realtime

import com.telsavik.http.models.serializer.EnumUnknownFallbackSerializer
import kotlinx.serialization.Serializable

/**
 * Pointing the annotation at the companion replaces the default enum serializer.
 */
@Serializable(with = ModelClassName.Companion::class)
enum class ModelClassName {
    USER,
    WORKSPACE,
    ENTERPRISE_ACCOUNT,
    USER_GROUP,
    LEGACY_BLOCK,
    LEGACY_BLOCK_BUILD,
    LEGACY_BLOCK_DEPLOY,
    LEGACY_BLOCK_RELEASE,
    BLOCK_V2,
    BLOCK_BUILD_V2,
    BLOCK_DEPLOY_V2,
    BLOCK_RELEASE_V2,
    PACKAGE,
    PACKAGE_RELEASE,
    APPLICATION,
    BLOCK_INSTALLATION_PAGE,
    BLOCK_INSTALLATION,
    PACKAGE_INSTALLATION,
    TABLE,
    VIEW,
    VIEW_SECTION,
    COLUMN,
    ROW,
    ROW_TEMPLATE,
    WORKFLOW,
    WORKFLOW_TRIGGER,
    WORKFLOW_GRAPH,
    WORKFLOW_ACTION,
    WORKFLOW_DECISION,
    WORKFLOW_DEPLOYMENT,
    WORKFLOW_EXECUTION,
    WORKFLOW_ACTION_EXECUTION,
    WORKFLOW_SECTION,
    WORKFLOW_TRIGGER_CONNECTION,
    EXTERNAL_ACCOUNT,
    PAGE,
    PAGE_BUNDLE,
    UNKNOWN;

    /**
     * Entries also contains UNKNOWN, and any newly added constant reaches this serializer through
     * entries without further changes.
     */
    companion object : EnumUnknownFallbackSerializer<ModelClassName>(ModelClassName.entries, UNKNOWN)
}
