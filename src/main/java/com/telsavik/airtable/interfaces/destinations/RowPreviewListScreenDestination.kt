/*
 * Describes the navigation destination for the row preview list screen, which turns typed ids and
 * two optional labels into a route string and reads them back as RowPreviewListScreenNavArgs. A
 * caller invokes the object to get a Direction. The navigation library matches it against route,
 * using arguments to decode each placeholder. Content then renders the screen with the decoded
 * args, and argsFrom rebuilds the same args from a Bundle or a SavedStateHandle. Every key name
 * must be identical across route, the invoke that builds the Direction, arguments and both
 * argsFrom methods.
 */
package com.telsavik.airtable.interfaces.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.telsavik.airtable.core.lib.basevalues.ApplicationId
import com.telsavik.airtable.core.lib.basevalues.LayoutNodeId
import com.telsavik.airtable.core.lib.basevalues.PageBundleId
import com.telsavik.airtable.core.lib.basevalues.PageId
import com.telsavik.airtable.interfaces.navtype.applicationIdNavType
import com.telsavik.airtable.interfaces.navtype.pageBundleIdNavType
import com.telsavik.airtable.interfaces.navtype.pageElementIdNavType
import com.telsavik.airtable.interfaces.navtype.pageIdNavType
import com.telsavik.airtable.interfaces.navtype.rowSequenceIdNavType
import com.telsavik.airtable.interfaces.screens.rowpreviewlist.RowPreviewListScreen
import com.telsavik.airtable.interfaces.screens.rowpreviewlist.RowPreviewListScreenNavArgs
import com.telsavik.airtable.model.lib.interfaces.rowsequence.RowSequenceId
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

/**
 * A stateless singleton, so the navigation graph and callers all share one route definition.
 */
public object RowPreviewListScreenDestination : AppTypedDestination<RowPreviewListScreenNavArgs> {
  public override val baseRoute: String = "rowPreviewListScreen"

  /**
   * Five required ids are path segments and must all be present; the two labels are query
   * parameters, so the route still matches when they carry no value. Path order here must match
   * the order in which invoke writes the segments.
   */
  public override val route: String = "$baseRoute/{applicationId}/{pageId}/{pageBundleId}/{pivotTablePageElementId}/{rowSequenceId}?rowDimensionLabel={rowDimensionLabel}&columnDimensionLabel={columnDimensionLabel}"

  /**
   * Unpacks the nav args and forwards the fields to the expanded invoke in route order, so both
   * entry points produce the same string.
   */
  public override operator fun invoke(navArgs: RowPreviewListScreenNavArgs): Direction =
      invoke(navArgs.applicationId, navArgs.pageId, navArgs.pageBundleId,
      navArgs.pivotTablePageElementId, navArgs.rowSequenceId, navArgs.rowDimensionLabel,
      navArgs.columnDimensionLabel)

  /**
   * Encodes each id with the same nav type that arguments declares for its key, so decoding on
   * arrival mirrors encoding here. Both label keys are always written, passing null straight to
   * DestinationsStringNavType.serializeValue.
   */
  public operator fun invoke(
    applicationId: ApplicationId,
    pageId: PageId,
    pageBundleId: PageBundleId,
    pivotTablePageElementId: LayoutNodeId.PageElementId,
    rowSequenceId: RowSequenceId,
    rowDimensionLabel: String?,
    columnDimensionLabel: String?,
  ): Direction = Direction("$baseRoute/${applicationIdNavType.serializeValue(applicationId)}/${pageIdNavType.serializeValue(pageId)}/${pageBundleIdNavType.serializeValue(pageBundleId)}/${pageElementIdNavType.serializeValue(pivotTablePageElementId)}/${rowSequenceIdNavType.serializeValue(rowSequenceId)}?rowDimensionLabel=${DestinationsStringNavType.serializeValue("rowDimensionLabel", rowDimensionLabel)}&columnDimensionLabel=${DestinationsStringNavType.serializeValue("columnDimensionLabel", columnDimensionLabel)}")

  /**
   * A getter, so a new list is built on each access. The five ids stay non-nullable path
   * arguments.
   */
  public override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("applicationId") { type = applicationIdNavType },
        navArgument("pageId") { type = pageIdNavType },
        navArgument("pageBundleId") { type = pageBundleIdNavType },
        navArgument("pivotTablePageElementId") { type = pageElementIdNavType },
        navArgument("rowSequenceId") { type = rowSequenceIdNavType },
        navArgument("rowDimensionLabel") {
            type = DestinationsStringNavType
            // Needed so a null row label passed to invoke is accepted instead of failing the
            // non-null check.
            nullable = true
        }, navArgument("columnDimensionLabel") {
            type = DestinationsStringNavType
            // Same reasoning as the row label: the column label may be null.
            nullable = true
        })

  @Composable
  public override fun DestinationScope<RowPreviewListScreenNavArgs>.Content(): Unit {
    // Uses navArgs and navController from the DestinationScope; the screen receives nothing else
    // from this destination.
    RowPreviewListScreen(navArgs, navController)
  }

  /**
   * The Bundle may be null. Each required id is read with safeGet, and the first missing one
   * throws a RuntimeException naming its key, so later ids are not checked.
   */
  public override fun argsFrom(bundle: Bundle?): RowPreviewListScreenNavArgs {
    val applicationId: ApplicationId =
        applicationIdNavType.safeGet(bundle, "applicationId") ?:
        throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
    val pageId: PageId = pageIdNavType.safeGet(bundle, "pageId") ?:
        throw RuntimeException("'pageId' argument is mandatory, but was not present!")
    val pageBundleId: PageBundleId = pageBundleIdNavType.safeGet(bundle, "pageBundleId") ?:
        throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!")
    val pivotTablePageElementId: LayoutNodeId.PageElementId =
        pageElementIdNavType.safeGet(bundle, "pivotTablePageElementId") ?:
        throw RuntimeException("'pivotTablePageElementId' argument is mandatory, but was not present!")
    val rowSequenceId: RowSequenceId = rowSequenceIdNavType.safeGet(bundle, "rowSequenceId") ?:
        throw RuntimeException("'rowSequenceId' argument is mandatory, but was not present!")
    // The labels have no fallback; if a label is absent, the field is null.
    val rowDimensionLabel: String? = DestinationsStringNavType.safeGet(bundle,
        "rowDimensionLabel")
    val columnDimensionLabel: String? = DestinationsStringNavType.safeGet(bundle,
        "columnDimensionLabel")
    return RowPreviewListScreenNavArgs(
      applicationId = applicationId,
      pageId = pageId,
      pageBundleId = pageBundleId,
      pivotTablePageElementId = pivotTablePageElementId,
      rowSequenceId = rowSequenceId,
      rowDimensionLabel = rowDimensionLabel,
      columnDimensionLabel = columnDimensionLabel
    )
  }

  /**
   * Mirrors the Bundle version key for key, with the same mandatory checks. When adding or
   * renaming an argument, update both methods, route, arguments and invoke together.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): RowPreviewListScreenNavArgs {
    val applicationId: ApplicationId = applicationIdNavType.get(savedStateHandle, "applicationId") ?:
        throw RuntimeException("'applicationId' argument is mandatory, but was not present!")
    val pageId: PageId = pageIdNavType.get(savedStateHandle, "pageId") ?:
        throw RuntimeException("'pageId' argument is mandatory, but was not present!")
    val pageBundleId: PageBundleId = pageBundleIdNavType.get(savedStateHandle, "pageBundleId") ?:
        throw RuntimeException("'pageBundleId' argument is mandatory, but was not present!")
    val pivotTablePageElementId: LayoutNodeId.PageElementId =
        pageElementIdNavType.get(savedStateHandle, "pivotTablePageElementId") ?:
        throw RuntimeException("'pivotTablePageElementId' argument is mandatory, but was not present!")
    val rowSequenceId: RowSequenceId = rowSequenceIdNavType.get(savedStateHandle, "rowSequenceId") ?:
        throw RuntimeException("'rowSequenceId' argument is mandatory, but was not present!")
    // As in the Bundle path, a missing label gives null rather than an error.
    val rowDimensionLabel: String? = DestinationsStringNavType.get(savedStateHandle,
        "rowDimensionLabel")
    val columnDimensionLabel: String? = DestinationsStringNavType.get(savedStateHandle,
        "columnDimensionLabel")
    return RowPreviewListScreenNavArgs(
      applicationId = applicationId,
      pageId = pageId,
      pageBundleId = pageBundleId,
      pivotTablePageElementId = pivotTablePageElementId,
      rowSequenceId = rowSequenceId,
      rowDimensionLabel = rowDimensionLabel,
      columnDimensionLabel = columnDimensionLabel
    )
  }
}
