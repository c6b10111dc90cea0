/*
 * Defines typed wrappers around string identifiers for page layout nodes, grouped under one sealed
 * interface so code can match on every node kind exhaustively. Each wrapper is an inline value
 * class holding only its string, is parcelable and serializable, and has a shared Empty instance.
 * Canvas kinds form a nested sealed group with their own serializer setup.
 */
package com.telsavik.airtable.core.lib.basevalues

import com.telsavik.airtable.core.lib.basevalues.serializer.AirtableModelIdSerializer
import com.telsavik.airtable.core.lib.basevalues.serializer.ArbitraryPageLayoutCanvasIdSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Because this is sealed, a when over LayoutNodeId must cover each subtype listed here, so adding
 * an id kind forces updates at every exhaustive match.
 */
sealed interface LayoutNodeId : AirtableModelId {
  @Parcelize
  @JvmInline
  @Serializable
  value class PageElementId(override val stringValue: String) : LayoutNodeId {
      companion object {
          val Empty = PageElementId("")
      }
  }

  @Parcelize
  @JvmInline
  @Serializable
  value class PageLayoutHorizontalBarRowId(override val stringValue: String) : LayoutNodeId {
      companion object {
          val Empty = PageLayoutHorizontalBarRowId("")
      }
  }

  @Parcelize
  @JvmInline
  @Serializable
  value class PageLayoutHorizontalBarElementId(override val stringValue: String) : LayoutNodeId {
      companion object {
          val Empty = PageLayoutHorizontalBarElementId("")
      }
  }

  @Parcelize
  @JvmInline
  @Serializable
  value class PageLayoutElementRowId(override val stringValue: String) : LayoutNodeId {
      companion object {
          val Empty = PageLayoutElementRowId("")
      }
  }

  /**
   * Values typed as this interface serialize through ArbitraryPageLayoutCanvasIdSerializer; a
   * concrete subtype serializes through its own companion where the annotation names one.
   */
  @Serializable(with = ArbitraryPageLayoutCanvasIdSerializer::class)
  sealed interface PageLayoutCanvasId : LayoutNodeId {
      @Parcelize
      @JvmInline
      @Serializable(with = PageLayoutFullCanvasElementId.Companion::class)
      value class PageLayoutFullCanvasElementId(override val stringValue: String) : PageLayoutCanvasId {
          /**
           * The companion is itself the serializer named in the annotation above, so Empty is
           * reached through that same object.
           */
          companion object : AirtableModelIdSerializer<PageLayoutFullCanvasElementId>(
              PageLayoutFullCanvasElementId::class,
          ) {
              val Empty = PageLayoutFullCanvasElementId("")
          }
      }

      @Parcelize
      @JvmInline
      @Serializable(with = PageLayoutRowCanvasId.Companion::class)
      value class PageLayoutRowCanvasId(override val stringValue: String) : PageLayoutCanvasId {
          companion object : AirtableModelIdSerializer<PageLayoutRowCanvasId>(PageLayoutRowCanvasId::class) {
              val Empty = PageLayoutRowCanvasId("")
          }
      }

      @Parcelize
      @JvmInline
      @Serializable(with = PageLayoutCanvasAreaId.Companion::class)
      value class PageLayoutCanvasAreaId(override val stringValue: String) : PageLayoutCanvasId {
          companion object : AirtableModelIdSerializer<PageLayoutCanvasAreaId>(PageLayoutCanvasAreaId::class) {
              val Empty = PageLayoutCanvasAreaId("")
          }
      }

      @Parcelize
      @JvmInline
      @Serializable
      value class PageLayoutHorizontalBarId(override val stringValue: String) : PageLayoutCanvasId {
          companion object : AirtableModelIdSerializer<PageLayoutHorizontalBarId>(PageLayoutHorizontalBarId::class) {
              val Empty = PageLayoutHorizontalBarId("")
          }
      }
  }

  @Parcelize
  @JvmInline
  @Serializable
  value class PageLayoutColumnId(override val stringValue: String) : LayoutNodeId {
      companion object {
          val Empty = PageLayoutColumnId("")
      }
  }

  @Parcelize
  @JvmInline
  @Serializable
  value class PageLayoutColumnsRowId(override val stringValue: String) : LayoutNodeId {
      companion object {
          val Empty = PageLayoutColumnsRowId("")
      }
  }
}
