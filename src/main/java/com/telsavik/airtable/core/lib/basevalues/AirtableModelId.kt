/*
 * Turns raw id strings into typed ids and provides null and empty helpers for them.
 * getModelIdForString classifies a string by trying AirtableElementUtils predicates in a fixed
 * order, and falls back to UnknownId when none matches. create builds an instance of a requested
 * class around any string without checking the string. The String extensions combine the two: they
 * classify first, keep the result when it already fits the requested class, and otherwise throw or
 * rewrap the same string through create. An empty string becomes an empty id of the requested
 * type, and the nullable helpers treat null much like empty.
 */
package com.telsavik.airtable.core.lib.basevalues

import android.os.Parcelable
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageElementId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutCanvasAreaId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutFullCanvasElementId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutHorizontalBarId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutCanvasId.PageLayoutRowCanvasId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutColumnsRowId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutElementRowId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutHorizontalBarElementId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId.PageLayoutHorizontalBarRowId
import com.telsavik.airtable.core.lib.basevalues.serializer.ArbitraryAirtableModelIdSerializer
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Id for an airtable model
 */
@Serializable(with = ArbitraryAirtableModelIdSerializer::class)
sealed interface AirtableModelId : Parcelable {
    /**
     * The underlying string value of this ID
     */
    val stringValue : String

    /**
     * The same string as [stringValue], under the name that older call sites read.
     */
    val value: String
        get() = stringValue

    /**
     * An id counts as empty only when stringValue has length zero, which is what create produces
     * when no string is passed; orEmpty, assertModelIdTypeOrEmpty and the empty short-circuit in
     * assertModelIdType all yield ids of this kind.
     */
    val isEmpty
        get() = stringValue.isEmpty()
    val isNotEmpty
        get() = stringValue.isNotEmpty()


    /**
     * Holds the two factories: one picks the type from the string's content, and the other takes
     * the type from the caller. A new id class needs a branch in both, or strings of that kind
     * classify as UnknownId and requests for that class return UnknownId.
     */
    companion object {
        /**
         * Convert string to id
         */
        @JvmStatic
        fun getModelIdForString(
            stringValue: String
        ): AirtableModelId {
            // Determine type and create appropriate ID
            val type = when {
                // The branches are tried top to bottom and the first predicate that accepts the
                // string decides the class, so if two predicates could both accept a string,
                // moving a branch changes which id type it becomes.
                AirtableElementUtils.isApplicationId(stringValue) -> ApplicationId(stringValue)
                AirtableElementUtils.isAttachmentId(stringValue) -> AttachmentId(stringValue)
                AirtableElementUtils.isColumnId(stringValue) -> ColumnId(stringValue)
                AirtableElementUtils.isChoiceId(stringValue) -> ChoiceId(stringValue)
                AirtableElementUtils.isCommentId(stringValue) -> CommentId(stringValue)
                AirtableElementUtils.isRowId(stringValue) -> RowId(stringValue)
                AirtableElementUtils.isTableId(stringValue) -> TableId(stringValue)
                AirtableElementUtils.isUserId(stringValue) -> UserId(stringValue)
                AirtableElementUtils.isUserGroupId(stringValue) -> UserGroupId(stringValue)
                AirtableElementUtils.isViewId(stringValue) -> ViewId(stringValue)
                AirtableElementUtils.isViewSectionId(stringValue) -> ViewSectionId(stringValue)
                AirtableElementUtils.isWorkspaceId(stringValue) -> WorkspaceId(stringValue)
                AirtableElementUtils.isInviteId(stringValue) -> InviteId(stringValue)
                AirtableElementUtils.isEnterpriseAccountId(stringValue) -> EnterpriseAccountId(
                    stringValue
                )

                AirtableElementUtils.isEnterpriseColorId(stringValue) -> EnterpriseColorId(
                    stringValue
                )

                AirtableElementUtils.isBillingPlanId(stringValue) -> BillingPlanId(stringValue)
                AirtableElementUtils.isPageId(stringValue) -> PageId(stringValue)
                AirtableElementUtils.isPageBundleId(stringValue) -> PageBundleId(stringValue)
                AirtableElementUtils.isQueryId(stringValue) -> QueryId(stringValue)
                AirtableElementUtils.isExternalTableSyncId(stringValue) -> ExternalTableSyncId(stringValue)
                AirtableElementUtils.isShareId(stringValue) -> ShareId(stringValue)
                AirtableElementUtils.isPageBookmarkId(stringValue) -> PageBookmarkId(stringValue)
                AirtableElementUtils.isPageBundleSharingIntentId(stringValue) -> PageBundleSharingIntentId(
                    stringValue
                )

                AirtableElementUtils.isPageRevisionId(stringValue) -> PageRevisionId(stringValue)
                AirtableElementUtils.isPageElementId(stringValue) -> PageElementId(stringValue)
                AirtableElementUtils.isPageElementOutputId(stringValue) -> PageElementOutputId(stringValue)
                AirtableElementUtils.isPageLayoutElementRowId(stringValue) -> PageLayoutElementRowId(stringValue)
                AirtableElementUtils.isPageLayoutColumnsRowId(stringValue) -> PageLayoutColumnsRowId(stringValue)
                AirtableElementUtils.isPageLayoutColumnId(stringValue) -> PageLayoutColumnId(stringValue)
                AirtableElementUtils.isPageLayoutRowCanvasId(stringValue) -> PageLayoutRowCanvasId(stringValue)
                AirtableElementUtils.isPageLayoutFullCanvasElementId(stringValue) -> PageLayoutFullCanvasElementId(
                    stringValue
                )
                AirtableElementUtils.isPageLayoutCanvasAreaId(stringValue) -> PageLayoutCanvasAreaId(
                    stringValue
                )
                AirtableElementUtils.isPageLayoutHorizontalBarId(stringValue) -> PageLayoutHorizontalBarId(
                    stringValue
                )
                AirtableElementUtils.isPageLayoutHorizontalBarRowId(stringValue) -> PageLayoutHorizontalBarRowId(
                    stringValue
                )
                AirtableElementUtils.isPageLayoutHorizontalBarElementId(stringValue) -> PageLayoutHorizontalBarElementId(
                    stringValue
                )
                AirtableElementUtils.isPageLayoutSlotElementId(stringValue) -> PageLayoutSlotElementId(stringValue)
                AirtableElementUtils.isSavedFilterSetId(stringValue) -> SavedFilterSetId(stringValue)
                AirtableElementUtils.isFilterId(stringValue) -> FilterId(stringValue)
                AirtableElementUtils.isGroupLevelId(stringValue) -> GroupLevelId(stringValue)
                AirtableElementUtils.isWorkflowTriggerConnectionId(stringValue) -> WorkflowTriggerConnectionId(stringValue)
                AirtableElementUtils.isWorkflowExecutionId(stringValue) -> WorkflowExecutionId(stringValue)
                AirtableElementUtils.isExploreApplicationId(stringValue) -> ExploreApplicationId(stringValue)
                AirtableElementUtils.isRequestId(stringValue) -> RequestId(stringValue)
                else -> UnknownId(stringValue) // To flag model id that we should add and aren't currently handled
            }

            return type
        }

        // Reified form of the class-based factory; with the default argument it yields an empty id
        // of T, which is how the empty and null helpers below obtain one.
        inline fun <reified T : AirtableModelId> create(stringValue: String = ""): T = create(T::class.java, stringValue)

        /**
         * Create ID from type
         */
        fun <T : AirtableModelId> create(type: Class<T>, stringValue: String = ""): T {
            // Branches compare Class objects for equality, so only an exact class listed here gets
            // its own constructor, and passing a supertype or an unlisted class reaches the
            // UnknownId branch; the string is wrapped as given, with no classification.
            @Suppress("UNCHECKED_CAST")
            return when (type) {
                ApplicationId::class.java -> ApplicationId(stringValue)
                AttachmentId::class.java -> AttachmentId(stringValue)
                WorkspaceId::class.java -> WorkspaceId(stringValue)
                TableId::class.java -> TableId(stringValue)
                ViewId::class.java -> ViewId(stringValue)
                ViewSectionId::class.java -> ViewSectionId(stringValue)
                RowId::class.java -> RowId(stringValue)
                ColumnId::class.java -> ColumnId(stringValue)
                CommentId::class.java -> CommentId(stringValue)
                UserId::class.java -> UserId(stringValue)
                UserGroupId::class.java -> UserGroupId(stringValue)
                InviteId::class.java -> InviteId(stringValue)
                EnterpriseAccountId::class.java -> EnterpriseAccountId(stringValue)
                PageId::class.java -> PageId(stringValue)
                PageBundleId::class.java -> PageBundleId(stringValue)
                QueryId::class.java -> QueryId(stringValue)
                ExternalTableSyncId::class.java -> ExternalTableSyncId(stringValue)
                BillingPlanId::class.java -> BillingPlanId(stringValue)
                PageBundleSharingIntentId::class.java -> PageBundleSharingIntentId(stringValue)
                PageRevisionId::class.java -> PageRevisionId(stringValue)
                PageElementId::class.java -> PageElementId(stringValue)
                PageElementOutputId::class.java -> PageElementOutputId(stringValue)
                PageLayoutElementRowId::class.java -> PageLayoutElementRowId(stringValue)
                PageLayoutColumnsRowId::class.java -> PageLayoutColumnsRowId(stringValue)
                PageLayoutColumnId::class.java -> PageLayoutColumnId(stringValue)
                PageLayoutRowCanvasId::class.java -> PageLayoutRowCanvasId(
                    stringValue
                )
                PageLayoutFullCanvasElementId::class.java -> PageLayoutFullCanvasElementId(
                    stringValue
                )
                PageLayoutCanvasAreaId::class.java -> PageLayoutCanvasAreaId(
                    stringValue
                )
                PageLayoutHorizontalBarId::class.java -> PageLayoutHorizontalBarId(
                    stringValue
                )
                PageLayoutHorizontalBarRowId::class.java -> PageLayoutHorizontalBarRowId(
                    stringValue
                )
                PageLayoutHorizontalBarElementId::class.java -> PageLayoutHorizontalBarElementId(
                    stringValue
                )
                PageLayoutSlotElementId::class.java -> PageLayoutSlotElementId(stringValue)
                SavedFilterSetId::class.java -> SavedFilterSetId(stringValue)
                FilterId::class.java -> FilterId(stringValue)
                GroupLevelId::class.java -> GroupLevelId(stringValue)
                WorkflowTriggerConnectionId::class.java -> WorkflowTriggerConnectionId(stringValue)
                ExploreApplicationId::class.java -> ExploreApplicationId(stringValue)
                RequestId::class.java -> RequestId(stringValue)
                EnterpriseColorId::class.java -> EnterpriseColorId(stringValue)
                ShareId::class.java -> ShareId(stringValue)
                PageBookmarkId::class.java -> PageBookmarkId(stringValue)
                WorkflowExecutionId::class.java -> WorkflowExecutionId(stringValue)
                ChoiceId::class.java -> ChoiceId(stringValue)
                else -> UnknownId(stringValue)
            } as T
        }
    }
}

/**
 * Delegates to the non-throwing path, so a string that classifies as some other type is still
 * returned as a T that wraps the same text.
 */
inline fun <reified T : AirtableModelId> String.assertModelIdType(): T = assertModelIdType(T::class.java)
/**
 * Same behaviour as assertModelIdType, under a shorter name.
 */
inline fun <reified T : AirtableModelId> String.asModelId(): T = assertModelIdType(T::class.java)
/**
 * Fixes shouldThrow to false, so callers of this overload never see WrongModelIdException.
 */
fun <T : AirtableModelId> String.assertModelIdType(type: Class<T>): T = assertModelIdType(type, false)
/**
 * Unlike assertModelIdType, a string whose classified type is not T yields null here instead of a
 * rewrapped T. For example, a string that classifies as RowId gives null when TableId is
 * requested, but assertModelIdType would return a TableId holding the same text.
 */
@OptIn(ExperimentalContracts::class)
inline fun <reified T : AirtableModelId> String?.toModelIdTypeOrNull(): T? {
    // The contract lets the compiler treat the receiver as non-null wherever the caller has seen a
    // non-null result.
    contract {
        returnsNotNull() implies (this@toModelIdTypeOrNull != null)
    }
    // Both null and empty yield null here, not an empty id, so callers can tell "no id" from a
    // parsed one.
    if (isNullOrEmpty()) return null
    return when (val baseId = AirtableModelId.getModelIdForString(this@toModelIdTypeOrNull)) {
        is T -> baseId
        else -> null
    }
}
/**
 * Use this when you have a validated String string known to represent a given
 * ModelId type and you want to upcast it. A null or empty string yields an
 * empty ModelId of the requested type.
 *
 * **NOTE:
 * This doesn't actually make the class knowledge compile-time safe.
 * You can pass any artifact that conforms to AirtableModelId.
 * This simply provides convenience casting from a known String.
 */
inline fun <reified T : AirtableModelId> String?.assertModelIdTypeOrEmpty(): T = when {
    // Covers the null receiver, which the non-null extension cannot take; a non-empty string goes
    // on to normal classification and rewrapping.
    isNullOrEmpty() -> AirtableModelId.create(T::class.java)
    else -> assertModelIdType<T>()
}
/**
 * Call-site form of [String.assertModelIdType] that takes the string as an argument.
 */
@JvmName("assertModelIdTypeOf")
inline fun <reified T : AirtableModelId> assertModelIdType(stringValue: String): T = stringValue.assertModelIdType<T>()
/**
 * Shares the JVM name of the reified overload above; the two still differ in parameter lists, so
 * they do not clash on the JVM, and this one can be called without reified generics.
 */
@JvmName("assertModelIdTypeOf")
fun <T : AirtableModelId> assertModelIdType(stringValue: String, type: Class<T>): T = stringValue.assertModelIdType(type)
/**
 * Converts each element in order through the non-throwing path, so the output has the same length
 * as the input and empty strings become empty ids.
 */
inline fun <reified T : AirtableModelId> Iterable<String>.assertModelIdType(): List<T> = map {
    it.assertModelIdType<T>()
}

@Deprecated(
    replaceWith = ReplaceWith("this"),
    message = "This call is unnecessary; the type is already a model type"
)
/**
 * Identity function: the receiver is already a model id, so nothing is classified or copied.
 */
fun <T : AirtableModelId> T.assertModelIdType(): T = this
/**
 * Only null is replaced, by a new empty id of T; a non-null id is returned unchanged even when its
 * string is empty.
 */
inline fun <reified T : AirtableModelId> T?.orEmpty(): T = this@orEmpty ?: AirtableModelId.create(T::class.java)
@OptIn(ExperimentalContracts::class)
fun AirtableModelId?.isNullOrEmpty(): Boolean {
    contract {
        returns(false) implies (this@isNullOrEmpty != null)
    }
    return this?.isEmpty ?: true
}
@OptIn(ExperimentalContracts::class)
fun AirtableModelId?.isNotNullOrEmpty(): Boolean {
    contract {
        returns(true) implies (this@isNotNullOrEmpty != null)
    }
    return isNullOrEmpty().not()
}

/**
 * Core conversion that all the String assertModelIdType forms reach. Classification always runs
 * first, so the requested type only decides whether the classified id is kept, rejected or
 * rewrapped.
 */
@Suppress("UNCHECKED_CAST")
fun <T : AirtableModelId> String.assertModelIdType(
    type: Class<T>,
    shouldThrow: Boolean = false
): T {
    // If string value is empty, vend as a new ModelId with an empty string value
    // i.e. do not error. I.e. "" is "valid" string for any ModelId type.
    if (isEmpty()) return AirtableModelId.create(type)
    // Figure out what type of ID we're dealing with
    val modelId = AirtableModelId.getModelIdForString(this)
    // isInstance accepts any supertype of the classified class, so requesting AirtableModelId
    // itself returns whatever getModelIdForString chose, including UnknownId.
    return when {
        // Check if the parse type is close enough
        type.isInstance(modelId) -> modelId as T
        // If type is wrong, either throw or return a new ID
        else -> when {
            // With shouldThrow set, the exception carries both the requested class and the class
            // the string classified as. Without it, create rewraps the text as the requested type.
            // For example, a string that no predicate recognises classifies as UnknownId, and
            // requesting RowId then returns a RowId holding that same text.
            shouldThrow -> throw WrongModelIdException(
                // The generic ModelId class that we expected
                expected = type,
                // The actual ModelId class type of the value string
                received = modelId::class.java
            )
            else -> AirtableModelId.create(type, this)
        }
    }
}
