/*
 * Shows a bottom-sheet picker for select-type cell values and keeps its chosen option ids in step
 * with the cell. The static start method puts the select type, the chosen ids and the column
 * options JSON into the fragment's argument bundle, then shows the sheet. onCreateView reads them
 * back, decodes the column options with the injected Json, and installs an adapter wired to the
 * session manager's cell-value callback. updateCellValue later refreshes that adapter's selection
 * from the current cell value. The adapter also gets this::dismiss; the one-argument dismiss
 * stores an undoable action before closing.
 */
package com.telsavik.airtable.component.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.telsavik.airtable.component.adapter.SelectPickerFlowLayoutItemsAdapter;
import com.telsavik.airtable.component.fragment.bottomsheet.record.RecordCellEditBottomSheetFragment;
import com.telsavik.airtable.component.view.airtableviews.grid.UndoableAction;
import com.telsavik.airtable.component.view.airtableviews.grid.row.RecordDetails;
import com.telsavik.airtable.lib.OrderedHashSet;
import com.telsavik.airtable.lib.kotlinxjson.KotlinxJsonExtKt;
import com.telsavik.airtable.model.lib.api.ColumnTypeOptions;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

public class SelectFlowLayoutFragment extends FlowLayoutFragment {

  /**
   * Bundle keys shared by safeSetArguments and the readers below. The value under EXTRA_SELECT_IDS
   * is stored and read as a String array.
   */
  private static final String EXTRA_SELECT_TYPE = "select_type";
  private static final String EXTRA_SELECT_IDS = "select_json_data";
  private static final String EXTRA_COLUMN_OPTIONS = "column_options";

  public static RecordCellEditBottomSheetFragment start(
      AppCompatActivity fragmentActivity,
      int selectType,
      String[] optionIds,
      String columnOptions,
      RecordDetails recordDetails,
      boolean isFasterCellEdit,
      boolean isViewFilterTokenEditor) {
    // Both safeSetArguments and the block below write only into a Bundle that already exists. When
    // getArguments() returns null, none of these values are stored and onCreateView returns the
    // bare view.
    SelectFlowLayoutFragment selectPickerFlowLayoutFragment = new SelectFlowLayoutFragment();
    selectPickerFlowLayoutFragment.safeSetArguments(selectType, optionIds, columnOptions);
    if (selectPickerFlowLayoutFragment.getArguments() != null) {
      selectPickerFlowLayoutFragment.getArguments().putParcelable(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_RECORD_DETAILS, recordDetails);
      selectPickerFlowLayoutFragment
          .getArguments()
          .putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_FASTER_CELL_EDIT, isFasterCellEdit);
      selectPickerFlowLayoutFragment
          .getArguments()
          .putBoolean(RecordCellEditBottomSheetFragment.ARGUMENT_KEY_IS_VIEW_FILTER_TOKEN_EDITOR, isViewFilterTokenEditor);
    }
    // The sheet is shown through the activity's support fragment manager under a fixed tag, and
    // the same instance is returned to the caller.
    selectPickerFlowLayoutFragment.show(
        fragmentActivity.getSupportFragmentManager(), "flow_layout_fragment_tag");

    return selectPickerFlowLayoutFragment;
  }

  /**
   * Writes the three values under the keys above only when an argument bundle is present, and does
   * nothing otherwise.
   */
  protected void safeSetArguments(int selectType, String[] optionIds, String columnOptions) {
    Bundle bundle = getArguments();
    if (bundle != null) {
      bundle.putInt(EXTRA_SELECT_TYPE, selectType);
      bundle.putStringArray(EXTRA_SELECT_IDS, optionIds);
      bundle.putString(EXTRA_COLUMN_OPTIONS, columnOptions);
    }
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments == null) {
      return view;
    }

    // Falls back to type 1 when no type was stored. updateCellValue reads the same key with
    // getInt's default of 0 instead.
    int selectType = arguments.getInt(EXTRA_SELECT_TYPE, 1);
    String[] chosenSelectIdsArray = arguments.getStringArray(EXTRA_SELECT_IDS);
    // The ids are added in the order they appear in the stored array.
    OrderedHashSet<String> chosenSelectIds = new OrderedHashSet<>();
    for (String id : chosenSelectIdsArray) {
      chosenSelectIds.add(id);
    }

    // The column options travel as a JSON string and are decoded here into ColumnTypeOptions with
    // the injected Json instance.
    ColumnTypeOptions columnOptionsObject = (ColumnTypeOptions)
        KotlinxJsonExtKt.javaDecodeFromString(
            json, ColumnTypeOptions.class, arguments.getString(EXTRA_COLUMN_OPTIONS));
    // The adapter receives the row id from the record details that start stored, and this::dismiss
    // as its closing callback.
    SelectPickerFlowLayoutItemsAdapter adapter =
        new SelectPickerFlowLayoutItemsAdapter(
            mParentActivity,
            selectType,
            chosenSelectIds,
            columnOptionsObject,
            mobileSessionManager.getOnCellValueSetCallback(),
            getRecordDetails().getRowId(),
            this::dismiss);
    mFlowLayoutRecyclerView.setAdapter(adapter);
    mFlowLayoutRecyclerView.sendSearchQuery(null);
    return view;
  }

  @Override
  protected void updateCellValue() {
    // Runs only for faster cell edit with arguments present; otherwise the adapter keeps the
    // selection it was built with.
    if (getArguments() != null && isFasterCellEdit()) {
      int selectType = getArguments().getInt(EXTRA_SELECT_TYPE);
      JsonElement cellValue = getCellValue();
      List<String> ids;
      // Type 2 stores a single id as a string rather than a list
      if (selectType == 2) {
        // Example: type 2 with a cell value of "optA" gives ids [optA]. When asStringOrNull yields
        // null or an empty string, the list stays empty and nothing is selected.
        ids = new ArrayList<>();
        String singleSelectId = KotlinxJsonExtKt.asStringOrNull(cellValue);
        if (!TextUtils.isEmpty(singleSelectId)) {
          ids.add(singleSelectId);
        }
      } else {
        // Any other select type reads the cell value as a list of strings through
        // asStringListOrEmpty.
        ids = KotlinxJsonExtKt.asStringListOrEmpty(cellValue);
      }
      OrderedHashSet<String> chosenSelectIds = new OrderedHashSet<>();
      for (String option : ids) {
        chosenSelectIds.add(option);
      }
      SelectPickerFlowLayoutItemsAdapter adapter =
          (SelectPickerFlowLayoutItemsAdapter) mFlowLayoutRecyclerView.getAdapter();
      // When no adapter is attached yet, the new selection is not applied.
      if (adapter != null) {
        adapter.updateSelectedIds(chosenSelectIds);
      }
    }
  }

  /**
   * Stores the undoable action first so that it is already set when the no-argument dismiss closes
   * the sheet.
   */
  private void dismiss(UndoableAction undoableAction) {
    setUndoableAction(undoableAction);
    dismiss();
  }

  @Override
  protected int getSearchBoxHintTextResourceId() {
    return com.telsavik.airtable.R.string.select_options_search_box_hint;
  }
}
