/*
 * Renders one table row as a card with an optional cover image, a colour stripe, the primary field
 * with search highlighting, and a list of other field views. The card is built from the
 * record_item_card layout. bind fills the text and stripe views directly and pushes the cover
 * request into a shared flow that holds one replayed value. onAttachedToWindow collects that flow.
 * For each request it resets the image to a placeholder, resolves a URL (signed for large
 * thumbnails, default otherwise) and hands it to Coil through a custom Target. Because the flow
 * replays its latest value, bind may run before or after the view is attached.
 */
package com.telsavik.airtable.component.view.airtableviews.shared

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.telsavik.airtable.R
import com.telsavik.airtable.activity.getAppEntryPoint
import com.telsavik.airtable.common.ui.utils.StringUtils
import com.telsavik.airtable.common.ui.utils.isNotNullOrEmpty
import com.telsavik.airtable.component.view.viewScope
import com.telsavik.airtable.dagger.getColumnTypeProvider
import com.telsavik.airtable.lib.repositories.SignedAttachmentUrlRepository
import com.telsavik.airtable.lib.repositories.applications.ApplicationRepository
import com.telsavik.airtable.model.lib.api.Attachment
import com.telsavik.airtable.model.lib.api.Column
import com.telsavik.airtable.model.lib.api.ColumnType
import com.telsavik.airtable.model.lib.api.LookupCellValue
import com.telsavik.airtable.model.lib.api.Row
import com.telsavik.airtable.model.lib.attachments.CellContext
import com.telsavik.airtable.model.lib.column.columndataproviders.ForeignKeyColumnDataProvider
import com.telsavik.airtable.model.lib.utils.isReversedFromTypeOptions
import com.telsavik.airtable.model.utils.ModelUtils
import com.telsavik.airtable.model.utils.defaultThumbnailUrl
import com.telsavik.airtable.rowunits.RowUnit
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * showEmptyFields decides whether an empty cover cell still reserves the image area and whether
 * fields with empty cells are added.
 */
class RecordItemCard(
    context: Context,
    private val showEmptyFields: Boolean = true,
) : CardView(context) {

  interface Callbacks {
    fun onOpenDetailedRecord(rowId: String)
  }

  /**
   * Must be assigned before openDetailedRecord is called, or reading this lateinit property throws
   * UninitializedPropertyAccessException.
   */
  lateinit var callbacks: Callbacks

  private val signedAttachmentUrlRepository =
    context.getAppEntryPoint().signedAttachmentUrlRepository()
  private val applicationRepository = context.getAppEntryPoint().applicationRepository()
  private val json = context.getAppEntryPoint().json()

  private val density = resources.displayMetrics.density
  private val placeHolderSize =
    resources.getDimensionPixelSize(R.dimen.gallery_view_placeholder_image_size)
  private val placeholderPadding = resources.getDimensionPixelSize(R.dimen.padding_xlarge)
  private val roundedCornerSize = resources.getDimension(R.dimen.record_item_card_radius)
  private val searchHighlightColor =
    ContextCompat.getColor(context, R.color.grid_cell_search_background)

  private val rowColor: View
  private val image: ImageView
  private val primaryField: TextView
  private val cardFields: LinearLayout

  /**
   * A null request means "no cover" and resets the image to the placeholder. Replay of one lets a
   * collector that starts after bind still receive the latest request.
   */
  private val attachmentLoadRequests = MutableSharedFlow<AttachmentLoadRequest?>(replay = 1)

  /**
   * Set by bind and read later when a signed URL's CellContext is built and when the detailed
   * record is opened.
   */
  var rowId: String? = null

  init {

    // The layout is inflated into this card, so the findViewById lookups below resolve against its
    // children.
    inflate(context, R.layout.record_item_card, this)
    rowColor = findViewById(R.id.row_color)
    image = findViewById(R.id.image)
    primaryField = findViewById(R.id.primary_field)
    cardFields = findViewById(R.id.card_fields)
    layoutParams =
      FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
      )
    radius = roundedCornerSize
    cardElevation = this.resources.getDimension(R.dimen.card_view_elevation)
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.background))
  }

  /**
   * onEach runs before filterNotNull, so even a null request resets the image. flatMapLatest drops
   * the previous URL resolution when a new request arrives, so a recycled card does not show the
   * previous row's cover.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    viewScope.launch {
      attachmentLoadRequests
        .onEach {
          // Clear the attachment image when a new request is submitted so that the
          // previously loaded image isn't shown while the next one is loading
          clearAttachmentImage()
        }
        .filterNotNull()
        .flatMapLatest { attachmentLoadRequest ->
          resolveAttachmentImage(
            attachmentLoadRequest.attachment,
            attachmentLoadRequest.applicationId,
            attachmentLoadRequest.tableId,
            attachmentLoadRequest.coverColumn,
            attachmentLoadRequest.coverFitType,
          )
        }
        .collect {
          if (it == null) {
            clearAttachmentImage()
          } else {
            updateImage(it.urlToLoad, it.attachment, it.coverFitType)
          }
        }
    }
  }

  /**
   * Placeholder state: padded, fit-centred no-attachment icon. It is used on each new request,
   * when resolution yields null, and when Coil starts a load.
   */
  private fun clearAttachmentImage() {
    image.setPadding(
      /* left= */ placeholderPadding,
      /* top= */ placeholderPadding,
      /* right= */ placeholderPadding,
      /* bottom= */ placeholderPadding,
    )
    image.scaleType = ImageView.ScaleType.FIT_CENTER
    image.setImageResource(R.drawable.ic_no_attachment_old)
  }

  /**
   * attachment stays nullable because with showEmptyFields an empty cover cell still produces a
   * request, keeping the image area visible with the placeholder.
   */
  private data class AttachmentLoadRequest(
    val attachment: Attachment?,
    val applicationId: String,
    val tableId: String,
    val coverColumn: Column,
    val coverFitType: String,
  )

  /**
   * Runs inside flatMapLatest, so the content description and zeroed padding are applied as soon
   * as a non-null attachment is being resolved, before any image arrives.
   */
  private fun resolveAttachmentImage(
    attachment: Attachment?,
    applicationId: String,
    tableId: String,
    coverColumn: Column,
    coverFitType: String,
  ): Flow<AttachmentLoadData?> {
    if (attachment == null) {
      return flowOf(null)
    } else {
      image.contentDescription = attachment.filename
      image.setPadding(
        /* left= */ 0,
        /* top= */ 0,
        /* right= */ 0,
        /* bottom= */ 0,
      )

      // for large thumbnail sizes we should request the signed url from here
      val largeThumbUrl = attachment.largeThumbUrl
      if (largeThumbUrl.isNotNullOrEmpty()) {

        // The signed-URL stream may emit several times. Each emission becomes new load data, and a
        // null URL falls back to the attachment's default thumbnail.
        return signedAttachmentUrlRepository
          .streamSignedUrl(
            url = largeThumbUrl.orEmpty(),
            attachmentContext =
              CellContext(
                applicationId = applicationId,
                tableId = tableId,
                rowId = rowId ?: "",
                columnId = coverColumn.id,
              ),
          )
          .map { attachmentUrl ->
            AttachmentLoadData(
              urlToLoad = attachmentUrl ?: attachment.defaultThumbnailUrl(),
              attachment = attachment,
              coverFitType = coverFitType,
            )
          }
      } else {
        // Without a large thumbnail there is nothing to sign, so the default thumbnail is emitted
        // once.
        return flowOf(
          AttachmentLoadData(
            urlToLoad = attachment.defaultThumbnailUrl(),
            attachment = attachment,
            coverFitType = coverFitType,
          )
        )
      }
    }
  }

  /**
   * Reused cards are rebound here. Each call replaces the cover request, stripe, primary text and
   * field list, so no state from the previous row survives.
   */
  fun bind(
    applicationId: String,
    tableId: String,
    row: Row,
    colorString: String?,
    coverColumn: Column?,
    coverFitType: String,
    primaryColumn: Column,
    visibleColumns: List<Column>,
    tableIdToRowUnit: Map<String, RowUnit>,
    searchQuery: String?,
  ) {
    rowId = row.id

    // Example: a cover column is set but its cell is empty. With showEmptyFields true, a request
    // with a null attachment is built and the image shows the placeholder. With false, the request
    // is null and the image is hidden. With no cover column, the request is always null.
    val attachmentLoadRequest =
      if (coverColumn != null) {
        val attachment =
          row
            .getCellValueByColumnId(coverColumn.id)
            .getFirstAttachment(coverColumn = coverColumn, json = json)
        if (showEmptyFields || attachment != null) {
          AttachmentLoadRequest(
            attachment = attachment,
            applicationId = applicationId,
            tableId = tableId,
            coverColumn = coverColumn,
            coverFitType = coverFitType,
          )
        } else {
          null
        }
      } else {
        null
      }

    if (attachmentLoadRequest != null) {
      image.isVisible = true
    } else {
      image.isVisible = false
    }

    // On item reuse, clear the existing load state then kick off the new load
    attachmentLoadRequests.tryEmit(attachmentLoadRequest)

    // The stripe drawable is tinted from the row's select colour. An empty or null colour hides
    // the stripe instead.
    if (!colorString.isNullOrEmpty()) {
      rowColor.isVisible = true
      rowColor.background.setTint(
        ModelUtils.getSelectItemBackgroundColor(context, colorString)
      )
    } else {
      rowColor.isVisible = false
    }

    // The primary cell is turned into display text by the provider for its column type. The
    // provider also gets the row units per table, presumably for linked-record names.
    val columnTypeProvider = context.getAppEntryPoint().getColumnTypeProvider(primaryColumn.type)
    val primaryValue =
      columnTypeProvider.convertCellValueToString(
        cellValue = row.getCellValueByColumnId(primaryColumn.id),
        opts = primaryColumn.typeOptions,
        appBlanket = applicationRepository.activeAppBlanket,
        tableIdToRowUnit = tableIdToRowUnit,
      )

    // An empty primary value falls back to an empty-record name for this table's row unit,
    // defaulting to RECORD. Otherwise runs of whitespace are collapsed.
    val primaryFieldValue =
      if (primaryValue.isEmpty()) {
        val rowUnit = tableIdToRowUnit.getOrDefault(tableId, RowUnit.RECORD)
        with(ForeignKeyColumnDataProvider) { context.getEmptyRecordName(rowUnit) }
      } else {
        StringUtils.collapseWhitespace(primaryValue)
      }

    // Only the first match is highlighted. The match is made against the collapsed text, and the
    // fallback name is never highlighted because primaryValue is checked too. Example: "Blue
    // Widget" with query "widget" gives start 5, end 11, so the span covers [5, 11).
    val primaryFieldString =
      if (searchQuery.isNullOrEmpty() ||
        primaryValue.isEmpty() ||
        !primaryFieldValue.contains(searchQuery, ignoreCase = true)
      ) {
        primaryFieldValue
      } else {
        val searchQueryStartIndex = primaryFieldValue.indexOf(searchQuery, ignoreCase = true)
        val searchQueryEndIndex = searchQueryStartIndex + searchQuery.length
        val spannableString =
          Spannable.Factory.getInstance().newSpannable(primaryFieldValue)
        spannableString.setSpan(
          BackgroundColorSpan(searchHighlightColor),
          searchQueryStartIndex,
          searchQueryEndIndex,
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString
      }

      primaryField.text = primaryFieldString

      // The primary column is skipped because it is already shown in primaryField. Old field views
      // are removed first since the card may be recycled.
      cardFields.removeAllViews()
      visibleColumns
        .filterNot { it.id == primaryColumn.id }
        .forEach { column ->
          val columnValue = row.getCellValueByColumnId(column.id)
          // Both JsonNull and a missing cell value that is Kotlin null count as empty here.
          if (showEmptyFields || (columnValue != null && columnValue !is JsonNull)) {
            cardFields.addView(RecordItemCardField(context, tableId, row.id, column, columnValue, tableIdToRowUnit, searchQuery))
          }
        }
  }

  /**
   * An unbound card passes an empty string as the row id.
   */
  fun openDetailedRecord() {
    callbacks.onOpenDetailedRecord(rowId.orEmpty())
  }

  private data class AttachmentLoadData(
    val urlToLoad: String,
    val attachment: Attachment,
    val coverFitType: String,
  )

  /**
   * Picks the cover attachment from a raw cell value. Attachment columns delegate to their
   * provider. Lookup cells are decoded and their attachments are concatenated in
   * foreignRowIdOrder. Example: order [r2, r1] with r1 → [a, b] and r2 → [c] gives [c, a, b]. That
   * yields c, or b if the column is reversed. Ids with no value are skipped. A decode failure or
   * any other column type yields null.
   */
  private fun JsonElement?.getFirstAttachment(coverColumn: Column, json: Json): Attachment? {
    val columnIsReversed = isReversedFromTypeOptions(coverColumn.typeOptions)
    return when (coverColumn.type) {
      ColumnType.MULTIPLE_ATTACHMENT ->
        MultipleAttachmentColumnTypeProvider.getFirstAttachment(
          cellValue = this,
          reversed = columnIsReversed,
          json = json,
        )
      ColumnType.LOOKUP -> {
        if (this == null) {
          null
        } else {
          try {
            val lookupCellValue =
              json.decodeFromJsonElement<LookupCellValue.MultipleAttachmentLookupCellValue>(this)
            val foreignRowIdOrder = lookupCellValue.foreignRowIdOrder

            val valuesByForeignRowId = lookupCellValue.valuesByForeignRowId

            // Extract all attachments (values) as List<List<Attachment>> and flatten to List<Attachment>
            val flattenedAttachments =
              (foreignRowIdOrder?.mapNotNull { valuesByForeignRowId?.get(it) }?.flatten()
                ?: emptyList())

            if (columnIsReversed) {
              flattenedAttachments.lastOrNull()
            } else {
              flattenedAttachments.firstOrNull()
            }
          } catch (e: SerializationException) {
            null
          }
        }
      }
      else -> null
    }
  }

  /**
   * The object Target passed below replaces the ImageView target given to the builder, so Coil
   * never writes into the view itself and the callbacks control padding and scale type.
   */
  private fun updateImage(url: String, attachment: Attachment, coverFitType: String) {
    val imageLoader = Coil.imageLoader(image.context)
    val request =
      ImageRequest.Builder(image.context).data(url).target(image)

    request.target(
      object : Target {

        override fun onStart(placeholder: Drawable?) {
          clearAttachmentImage()
        }

        // coverFitType "fit" or "crop" picks the scale type. Any other value keeps FIT_CENTER, set
        // by clearAttachmentImage in onStart.
        override fun onSuccess(result: Drawable) {
          image.setPadding(
            /* left= */ 0,
            /* top= */ 0,
            /* right= */ 0,
            /* bottom= */ 0,
          )
          when (coverFitType) {
            "fit" -> image.scaleType = ImageView.ScaleType.FIT_CENTER
            "crop" -> image.scaleType = ImageView.ScaleType.CENTER_CROP
          }
          image.setImageDrawable(result)
        }

        // On failure the placeholder applied in onStart stays visible.
        override fun onError(error: Drawable?) {
          // No-op
        }
      }
    )

    // Without a large thumbnail the image is decoded at the square placeholder size.
    if (attachment.largeThumbUrl == null) {
      request.size(placeHolderSize, placeHolderSize)
    } else {
      // Set rough dimensions of the bitmap to keep memory usage lower
      // Use the actual image size when display image height or width is larger than the image.
      val width = attachment.width * density
      val height = attachment.height * density
      if (height < image.height && width < image.width) {
        request.size(width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1))
      }
    }
    imageLoader.enqueue(request.build())
  }
}
