package com.telsavik.airtable.type.provider.base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.telsavik.airtable.R;
import com.telsavik.airtable.activity.metadata.EditSingleColumnActivity;
import com.telsavik.airtable.model.api.AppBlanket;
import com.telsavik.airtable.model.api.Column;
import com.telsavik.airtable.model.api.ColumnConfigRendererOptions;
import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.model.api.DisplayType;
import com.telsavik.airtable.model.api.FilterOperator;
import com.telsavik.airtable.model.api.FilterOperatorConfig;
import com.telsavik.airtable.model.api.NewColumnConfig;
import com.telsavik.airtable.model.api.SummaryFunctionInputType;
import com.telsavik.airtable.model.session.MobileSessionManager;
import com.telsavik.airtable.type.provider.ColumnTypeProviderFactory;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Abstract class for all column type providers.
 *
 * This class provides defined behavior for data type based column access from within the mobile
 * app.
 */
public abstract class BaseColumnTypeProvider {

    public final static String TAG = "BaseColumnTypeProvider";

    /**
     * One shared set backs every provider that does not override the summary input types, so
     * callers must not modify the returned set.
     */
    private static final HashSet<SummaryFunctionInputType> DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES =
            new HashSet<SummaryFunctionInputType>() {
                {
                    add(SummaryFunctionInputType.DEFAULT);
                }
            };

    protected final ColumnType mType;
    protected final Context context;
    protected ColumnTypeProviderFactory columnTypeProviderFactory;

    protected BaseColumnTypeProvider(ColumnType type, Context ctx, ColumnTypeProviderFactory factory) {
        // A null type falls back to UNKNOWN, so mType is never null after construction.
        if (type == null) {
            this.mType = ColumnType.UNKNOWN;
        } else {
            this.mType = type;
        }
        this.context = ctx;
        this.columnTypeProviderFactory = factory;
    }

    /**
     * Method to construct the filter operator configs, keyed by filter operator.
     *
     * @param typeOptions
     */
    public abstract LinkedHashMap<FilterOperator, FilterOperatorConfig> getFilterOperatorConfigs(Column.TypeOptions typeOptions);

    /**
     * Rebuilds the whole config map on each call; returns null when the operator is not in the map
     * for these type options.
     */
    public FilterOperatorConfig getFilterOperatorConfigForFilterOperator(Column.TypeOptions typeOptions, FilterOperator filterOperator) {
        LinkedHashMap<FilterOperator, FilterOperatorConfig> filterOperatorConfigs =
                getFilterOperatorConfigs(typeOptions);
        return filterOperatorConfigs.get(filterOperator);
    }

    /**
     * Method to allow the enclosing type to understand what type of array is contained within this column
     *
     * @param opts the type options to use when computing this
     * @return
     */
    public ColumnType getArrayTypeVariantColumnType(Column.TypeOptions opts) {
        // Only meaningful when isArrayTypeCellValue is true; non-array providers report UNKNOWN.
        return ColumnType.UNKNOWN;
    }

    /**
     * Whether or not this is an array type column's cell value.
     *
     * @param opts
     * @return
     */
    public boolean isArrayTypeCellValue(Column.TypeOptions opts) {
        return false;
    }

    /**
     * This checks whether or not this type can be grouped.
     *
     * @param opts the type options of the column
     * @return True by default
     */
    public boolean canBeGrouped(Column.TypeOptions opts) {
        return true;
    }

    /**
     * Sorting is allowed by default; subclasses opt out per type options.
     */
    public boolean canBeSorted(Column.TypeOptions opts) {
        return true;
    }

    /**
     * The summary function input types this column supports; the default set by default.
     */
    public Set<SummaryFunctionInputType> getSupportedSummaryFunctionInputTypes(Column.TypeOptions opts) {
        // The same shared instance is returned on every call.
        return DEFAULT_SUMMARY_FUNCTION_INPUT_TYPES;
    }

    /**
     * Method to convert a cell value into a human readable string.
     *
     * @param rawValue the raw cell value
     * @return the converted value
     */
    public abstract CharSequence convertCellValueToString(JsonElement rawValue, Column.TypeOptions typeOptions, AppBlanket appBlanket);

    /**
     * Method to convert a java primitive data form into the API specified cell value format.
     *
     * @return the cell value form of the primitive AS A JSONELEMENT
     */
    public abstract JsonElement convertJavaRepresentationToJsonElement(Object javaObject);

    /**
     * Controls whether the cell value depends on the app blanket.
     *
     * @param columnOpts
     * @return
     */
    public boolean doesCellValueDependOnAppBlanket(Column.TypeOptions columnOpts) {
        return false;
    }

    /**
     * Method to retrieve the height in pixels of a record item card.
     *
     * @param opts the type options to use when computing this
     * @return
     */
    public int getRecordItemCardHeight(Column.TypeOptions opts, Resources res) {
        // Uses the default row height resource regardless of the type options; subclasses override
        // for taller cards.
        return res.getDimensionPixelSize(R.dimen.record_item_default_row_height);
    }

    /**
     * Method to obtain the desired cell width for the card view.
     *
     * @return the desired width for a card renderer
     */
    public abstract int getDesiredCellWidthForCardView(Column.TypeOptions opts);

    /**
     * Obtain a view to represent this column data type. This may be called every time a bindview is reached for an
     * associated cellvalue - do not do heavyweight work here.
     *
     * @return
     */
    public abstract View getCardView(Context context, JsonElement cellValue, Column.TypeOptions typeOptions, AppBlanket appBlanket);

    /**
     * Obtain a preview view for the column config.
     */
    public abstract View getColumnConfigPreviewView(Context context, PercentFrameLayout parent, DisplayType displayType,
                                                    Column.TypeOptions typeOptions);

    /**
     * Obtain a view for the detail view representation of a cell.
     *
     * @return
     */
    public abstract DetailViewRenderer obtainDetailViewRenderer(AppCompatActivity ctx, String tableId, String columnId,
                                                                         boolean isViewFilterTokenEditor, DisplayType displayType,
                                                                         Column.TypeOptions typeOptions, AppBlanket appBlanket,
                                                                         JsonElement cellValue, OnCellValueSetCallback onCellValueSet);

    /**
     * Obtain the callback invoked when a cell value is set.
     */
    public abstract OnCellValueSetCallback obtainOnCellValueSetCallback(String tableId, String rowId, String columnId,
                                                                        Column.TypeOptions typeOptions);

    /**
     * Obtains a detail view renderer for the cell at the given row and column, reading the current cell value.
     *
     * @return
     */
    public DetailViewRenderer obtainDetailViewRenderer(AppCompatActivity ctx, String tableId, String rowId, Column column, AppBlanket appBlanket) {
        // Reads the live cell value from the session's table data at call time, so the table must
        // already be loaded for tableId.
        JsonElement cellValue = MobileSessionManager.getInstance()
                .getTableComponentById(tableId).tableDataManager().getCellValue(rowId, column.id);
        return obtainDetailViewRendererForDetailView(
            ctx,
            tableId,
            column.id,
            column.displayType,
            column.typeOptions,
            appBlanket,
            cellValue,
            obtainOnCellValueSetCallback(tableId, rowId, column.id, column.typeOptions)
        );
    }

    /**
     * Detail view variant, not a view filter token editor.
     *
     * @return
     */
    public DetailViewRenderer obtainDetailViewRendererForDetailView(AppCompatActivity ctx, String tableId, String columnId,
                                                                    DisplayType displayType,
                                                                    Column.TypeOptions typeOptions, AppBlanket appBlanket,
                                                                    JsonElement cellValue, OnCellValueSetCallback onCellValueSet) {
        // Same as the abstract renderer call with the filter token editor flag forced to false.
        return obtainDetailViewRenderer(ctx, tableId, columnId,false, displayType, typeOptions, appBlanket, cellValue, onCellValueSet);
    }


    /**
     * Filter config variant, used as a view filter token editor.
     *
     * @return
     */
    public DetailViewRenderer obtainDetailViewRendererForFilterConfig(AppCompatActivity ctx, String tableId, String columnId,  DisplayType displayType,
                                                      Column.TypeOptions typeOptions, AppBlanket appBlanket,
                                                      JsonElement cellValue, OnCellValueSetCallback onCellValueSet) {
        // Same as the abstract renderer call with the filter token editor flag forced to true.
        return obtainDetailViewRenderer(ctx, tableId, columnId,true, displayType, typeOptions, appBlanket, cellValue, onCellValueSet);
    }

    /**
     * Method to obtain a column config renderer which provides all UI needed to build a new column config.
     *
     * @param activity
     * @param column
     * @return a config renderer implementation.
     */
    public abstract ColumnConfigRenderer obtainColumnConfigRenderer(EditSingleColumnActivity activity, Column column,
                                                                     ColumnConfigRendererOptions rendererOpts);

    /**
     * Renders the UI for configuring a column.
     */
    public static abstract class ColumnConfigRenderer {

        /**
         * @return Whether or not the user has supplied enough data to create a column.
         */
        public abstract boolean sufficientOptionsSet();


        /**
         * Get the most up to date column config from the ui.
         * @return
         */
        public abstract NewColumnConfig getNewColumnConfig();

        /**
         * Method to obtain the views for this column config renderer
         *
         * @return a list of individual views which can be inserted directly into the view.
         */

        public abstract List<View> getViews();

        /**
         * Get the column config in some serialized form
         *
         * @return the saved column representation in bundle form
         */
        public abstract Bundle obtainSavedColumnConfig();

        /**
         * Apply a saved column config to this view.
         */
        public abstract void applySavedColumnConfig(Bundle col);

    }

    /**
     * Base class for detail view rendering of a cell.
     */
    public static abstract class DetailViewRenderer {
        protected Column.TypeOptions mOpts;
        protected String mApplicationId;

        /*
        Whether this renderer is used as a view filter token editor
         */
        protected boolean mIsViewFilterTokenEditor;

        protected String mTableId;

        protected String mColumnId;

        /**
         * Looks up the table through the session manager, so the table must be known to the
         * session before a renderer is built.
         */
        public DetailViewRenderer(String tableId, String columnId, boolean isViewFilterTokenEditor, Column.TypeOptions opts) {
            mIsViewFilterTokenEditor = isViewFilterTokenEditor;
            mOpts = opts;
            mApplicationId = MobileSessionManager.getInstance()
                    .getTableById(tableId).applicationId;
            mTableId = tableId;
            mColumnId = columnId;
        }
        /**
         * Method implementations should provide to obtain the view to be injected.
         * @return
         */
        public abstract View getView();

        /**
         * Called when the cell data changes.
         */
        public abstract void onDataChanged(JsonElement data, AppBlanket appBlanket);

        /**
         * Called when edit permission changes so the renderer can switch between editable and read
         * only states.
         */
        public abstract void onPermissionChanged();

        public abstract void onColorChanged();

        /**
         * Override to respond to a view paused event.
         */
        public void onViewPaused() {
        }

    }

}
