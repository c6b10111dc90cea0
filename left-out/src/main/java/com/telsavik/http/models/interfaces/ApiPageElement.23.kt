/*
 * Declares serializable inbox and kanban page elements under a sealed root. Inbox has two shapes:
 * Constrained carries a query, a row page and outputs, while Legacy carries only an id.
 * ApiInboxPageElementSerializer reads and writes both shapes, whereas Kanban uses the generated
 * serializer under the type name "kanban". Constrained and Kanban are plain classes with
 * hand-written equals and hashCode, so they compare by value in sets, maps and assertions. Each
 * hashCode folds in exactly the fields its equals checks.
 */
package com.telsavik.http.models.interfaces

import com.telsavik.airtable.core.lib.basevalues.ColumnId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.http.models.ApiColorConfig
import com.telsavik.http.models.ApiCoverFitType
import com.telsavik.http.models.common.ApiOptional
import com.telsavik.http.models.interfaces.inbox.ApiInboxPageElementOutput
import com.telsavik.http.models.interfaces.inbox.ApiInboxPageElementSerializer
import com.telsavik.http.models.interfaces.kanban.ApiKanbanStackConfig
import com.telsavik.http.models.query.ApiPageElementQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On decode, the type value in the JSON picks the subclass: "inbox" goes to the custom inbox
 * serializer, and "kanban" goes to Kanban.
 */
@Serializable
public sealed class ApiPageElement {
    /**
     * Each shape (Constrained, Legacy and Kanban) overrides this from its first constructor
     * parameter, so any element exposes its id without a cast.
     */
    public abstract val id: LayoutNodeId.PageElementId

    /**
     * Elements of this type are read and written by ApiInboxPageElementSerializer rather than the
     * generated sealed serializer, which decides whether the Constrained or the Legacy shape
     * applies.
     */
    @SerialName("inbox")
    @Serializable(with = ApiInboxPageElementSerializer::class)
    public sealed class Inbox : ApiPageElement() {
        /**
         * ApiOptional.None defaults let these four fields be absent from the payload while still
         * distinguishing absent from a present value.
         */
        @Serializable
        public class Constrained(
            public override val id: LayoutNodeId.PageElementId,
            public val query: ApiPageElementQuery,
            public val rowPageId: PageId,
            public val outputs: ApiInboxPageElementOutput,
            public val colorConfig: ApiOptional<ApiColorConfig> = ApiOptional.None,
            public val thumbnailColumnId: ApiOptional<ColumnId> = ApiOptional.None,
            public val groupLevels: ApiOptional<List<ApiPageElementGroupLevel>> = ApiOptional.None,
            public val visibleColumnIds: ApiOptional<List<ColumnId>> = ApiOptional.None,
        ) : Inbox() {
            /**
             * Hand-written value equality over every constructor property; a property added to the
             * constructor must also be compared here and hashed below, or equal-looking elements
             * will compare unequal or collide.
             */
            override fun equals(other: Any?): Boolean {
                // The same reference is equal without any field being read.
                if (this === other) return true
                // Constrained is final, so only another Constrained passes; a Legacy or Kanban
                // with the same id never equals it.
                if (other !is Constrained) return false
                // The checks run from id downward and return false at the first property that
                // differs, each using that property type's own equals.
                if (id != other.id) return false
                if (query != other.query) return false
                if (rowPageId != other.rowPageId) return false
                if (outputs != other.outputs) return false
                if (colorConfig != other.colorConfig) return false
                if (thumbnailColumnId != other.thumbnailColumnId) return false
                if (groupLevels != other.groupLevels) return false
                if (visibleColumnIds != other.visibleColumnIds) return false

                // Reached only when all eight properties matched.
                return true
            }

            /**
             * Mixes the same properties, in the same order, as equals, so equal instances always
             * give equal hashes. Each step multiplies by 31 and adds the next hash, letting Int
             * overflow wrap silently.
             */
            override fun hashCode(): Int {
                // Worked example with two fields: if id hashes to 1 and query to 2, the result so
                // far is 31*1+2 = 33, while swapping their order would give 31*2+1 = 63, so the
                // order must stay the same as in equals.
                var result: Int = id.hashCode()
                result = 31 * result + query.hashCode()
                result = 31 * result + rowPageId.hashCode()
                result = 31 * result + outputs.hashCode()
                result = 31 * result + colorConfig.hashCode()
                result = 31 * result + thumbnailColumnId.hashCode()
                result = 31 * result + groupLevels.hashCode()
                result = 31 * result + visibleColumnIds.hashCode()
                // The result depends only on the eight compared properties, so two instances that
                // equals accepts return the same number here.
                return result

            }

            /**
             * Builds the text by hand because Constrained is not a data class, so no generated
             * toString exists; keep the field list in step with the constructor.
             */
            override fun toString(): String =
                "Constrained(id=$id, query=$query, rowPageId=$rowPageId, outputs=$outputs, " +
                    "colorConfig=$colorConfig, thumbnailColumnId=$thumbnailColumnId, groupLevels=$groupLevels, " +
                    "visibleColumnIds=$visibleColumnIds)"
        }
        /**
         * Carries only the element id; no query, outputs or layout settings exist on this shape.
         */
        @Serializable
        public data class Legacy(public override val id: LayoutNodeId.PageElementId) : Inbox()
    }
    /**
     * Unlike Inbox.Constrained, no ApiOptional field here has a default, so each must be supplied
     * when the object is constructed.
     */
    @Serializable
    @SerialName("kanban")
    public class Kanban(
        public override val id: LayoutNodeId.PageElementId,
        public val isReadOnly: Boolean,
        public val query: ApiPageElementQuery,
        public val visibleColumnIds: List<ColumnId>,
        public val colorConfig: ApiOptional<ApiColorConfig>,
        public val coverColumnId: ApiOptional<ColumnId>,
        public val coverFitType: ApiOptional<ApiCoverFitType>,
        public val manualSortColumnId: ApiOptional<ColumnId>,
        public val editability: ApiOptional<ApiPageElementEditability>,
        public val expandedRow: ApiOptional<ApiPageElementExpandedRow>,
        public val groupingColumnId: ApiOptional<ColumnId>,
        public val shouldWrapCellValues: ApiOptional<Boolean>,
        public val stackConfig: ApiOptional<ApiKanbanStackConfig>,
    ) : ApiPageElement() {
        /**
         * Compares all thirteen constructor properties; Kanban declares no toString, so it prints
         * with the default object identity rather than its fields.
         */
        override fun equals(other: Any?): Boolean {
            // The same reference is equal without any field being read.
            if (this === other) return true
            // Kanban is final, so an Inbox shape with the same id never equals a Kanban.
            if (other !is Kanban) return false

            if (id != other.id) return false
            // isReadOnly is a plain Boolean and is compared by value, so two boards that differ
            // only in read-only mode are unequal.
            if (isReadOnly != other.isReadOnly) return false
            if (query != other.query) return false
            // This is a List, so order counts: columns [a, b] and [b, a] make two boards unequal.
            if (visibleColumnIds != other.visibleColumnIds) return false
            if (colorConfig != other.colorConfig) return false
            if (coverColumnId != other.coverColumnId) return false
            if (coverFitType != other.coverFitType) return false
            if (manualSortColumnId != other.manualSortColumnId) return false
            if (editability != other.editability) return false
            if (expandedRow != other.expandedRow) return false
            if (groupingColumnId != other.groupingColumnId) return false
            if (shouldWrapCellValues != other.shouldWrapCellValues) return false
            if (stackConfig != other.stackConfig) return false

            return true
        }

        /**
         * Must cover exactly the properties equals compares, so that equal Kanban values always
         * share a hash.
         */
        override fun hashCode(): Int {
            // Worked example: if id hashes to 1 and isReadOnly is false, which hashes to 1237 on
            // the JVM, the next step gives 31*1+1237 = 1268.
            var result: Int = id.hashCode()
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so flipping
            // isReadOnly always changes the result.
            result = 31 * result + isReadOnly.hashCode()
            result = 31 * result + query.hashCode()
            // A List's hash depends on element order, which matches equals, where reordered
            // columns also compare unequal.
            result = 31 * result + visibleColumnIds.hashCode()
            result = 31 * result + colorConfig.hashCode()
            result = 31 * result + coverColumnId.hashCode()
            result = 31 * result + coverFitType.hashCode()
            result = 31 * result + manualSortColumnId.hashCode()
            result = 31 * result + editability.hashCode()
            result = 31 * result + expandedRow.hashCode()
            result = 31 * result + groupingColumnId.hashCode()
            result = 31 * result + shouldWrapCellValues.hashCode()
            result = 31 * result + stackConfig.hashCode()
            // This folds in the same thirteen properties as equals, in the same order.
            return result

        }
    }
}
