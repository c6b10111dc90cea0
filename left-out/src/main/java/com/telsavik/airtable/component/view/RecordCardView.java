package com.telsavik.airtable.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.telsavik.airtable.R;
import com.telsavik.airtable.app.AirtableApp;
import com.telsavik.airtable.model.api.AppBlanket;
import com.telsavik.airtable.model.lib.api.Column;
import com.telsavik.airtable.model.api.ColumnType;
import com.telsavik.airtable.model.lib.api.Row;
import com.telsavik.airtable.model.utils.ModelUtils;
import com.telsavik.airtable.type.provider.MultipleAttachmentColumnTypeProvider;
import com.telsavik.airtable.type.provider.base.BaseColumnTypeProvider;
import com.telsavik.airtable.common.ui.utils.DipUtils;
import com.telsavik.airtable.util.StringUtils;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordCardView extends CardView {
    /**
     * Resolved at construction, so the app component must already exist.
     */
    private final StringUtils stringUtils = AirtableApp.getInstance().getComponent().stringUtils();
    private String mRowId;
    private TextView mNameView;
    private ImageView mIconView;
    private List<String> mColumnIds;
    private LinearLayout mColumnLayout;
    /**
     * Keyed by column id. The primary column and attachment columns never get an entry.
     */
    private Map<String, RecordCardColumnItem> mColumnItemsById = new HashMap<>();

    public RecordCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // These are null until inflation finishes, so getName/setName/init must not run before
        // this.
        mNameView = (TextView) findViewById(R.id.name);
        mIconView = findViewById(R.id.icon);
        mColumnLayout = (LinearLayout) findViewById(R.id.columns);
    }

    public String getName() {
        return mNameView.getText().toString();
    }

    public void setName(CharSequence name) {
        mNameView.setText(name);
    }

    /**
     * Clears all data on this view; namely, any text views and image views. For the column items, it invokes
     * each one's clearData() method.
     */
    public void clearData() {
        mNameView.setText(null);
        mIconView.setImageDrawable(null);
        mIconView.setVisibility(GONE);

        for(String id : mColumnItemsById.keySet()) {
            mColumnItemsById.get(id).clearData();
        }

        // The click listener is dropped on every clear; callers must set it again after init.
        setOnClickListener(null);
    }

    /**
     * Initializes or re-initializes this CardView using the row values and corresponding columns
     */
    public void init(Row row, List<Column> columns, AppBlanket appBlanket) {

        // Card width is the screen width minus both side paddings: 1080 - 2 * 48 = 984. It is
        // applied even when there is nothing to bind.
        int cardWidth = DipUtils.getScreenWidthPixels(getContext()) - getResources().getDimensionPixelSize(R.dimen.record_card_list_side_padding) * 2;
        setLayoutParams(new LinearLayout.LayoutParams(cardWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        // Returns without clearing, so a card given no row or columns keeps its previous content.
        if(row == null || columns == null || columns.isEmpty()) {
            return;
        }

        // An empty item map means nothing is inflated yet, so the column views must be built.
        boolean needsInit = mColumnItemsById.isEmpty();
        if (!needsInit) {
            // only compare at most the first 20 columns
            int numColumns = Math.min(Math.min(mColumnIds.size(), columns.size()), 20);
            for (int columnIndex = 0; columnIndex < numColumns; columnIndex++) {
                Column column = columns.get(columnIndex);
                // A null column forces re-inflation.
                if (column == null || !TextUtils.equals(mColumnIds.get(columnIndex), columns.get(columnIndex).id)) {
                    needsInit = true;
                    break;
                }
            }
        }
        init(row, columns, appBlanket, needsInit);
    }

    /**
     * Initializes or re-initializes this CardView using the data in the row and corresponding column
     * definitions in columns.
     *
     * @param row the row containing data for this CardView
     * @param columns the column definitions; the first one is used for the record's name.
     * @param needsInit if true, inflates in the column views; otherwise, assumes those column views
     *                  already exist and does not inflate them.
     */
    private void init(Row row, List<Column> columns, AppBlanket appBlanket, boolean needsInit) {
        mRowId = row.id;
        // Null columns are skipped, so indexes in mColumnIds shift past any null column.
        mColumnIds = copyColumnIds(columns);

        // This also hides the icon and removes the click listener before the new data is bound.
        clearData();

        if(needsInit) {
            mColumnLayout.removeAllViews();
        }

        // retrieve the name (from the primary field)
        Column primaryColumn = columns.get(0);
        ColumnType primaryColumnType = primaryColumn.type;
        String primaryColumnId = primaryColumn.id;

        BaseColumnTypeProvider primaryColumnTypeProvider = AirtableApp.getInstance().getComponent().getColumnTypeProvider(primaryColumnType);

        String name = (row.cellValuesByColumnId == null || !row.cellValuesByColumnId.containsKey(primaryColumnId))
                ? getResources().getString(R.string.unnamed_record)
                : stringUtils.collapseWhitespace("" + primaryColumnTypeProvider.convertCellValueToString(row.cellValuesByColumnId.get(primaryColumnId), primaryColumn.typeOptions, appBlanket));
        // Whitespace-only or empty names fall back to the placeholder too.
        if(TextUtils.isEmpty(name)) {
            name = getResources().getString(R.string.unnamed_record);
        }
        mNameView.setText(name);

        // Only the first attachment column supplies the icon. Attachment columns never get a
        // column item.
        boolean hasIcon = false;

        // iterate the rest of the columns and retrieve values from the row
        for(int i = 1; i < columns.size(); i++) {
            Column column = columns.get(i);
            if(column == null) {
                continue;
            }
            BaseColumnTypeProvider columnTypeProvider = AirtableApp.getInstance().getComponent().getColumnTypeProvider(column.type);
            // cellValue is null when the row has no value map or no entry for this column.
            JsonElement cellValue = row.cellValuesByColumnId != null ? row.cellValuesByColumnId.get(column.id) : null;

            if (column.type == ColumnType.MULTIPLE_ATTACHMENT) {
                if(!hasIcon) {
                    // get the first Image for the icon
                    String iconUrl = MultipleAttachmentColumnTypeProvider.getDisplayIconUrl(
                            cellValue,
                            ModelUtils.isReversedFromTypeOptions(column.typeOptions));
                    Glide.with(getContext()).load(iconUrl).into(mIconView);
                    mIconView.setVisibility(VISIBLE);

                    hasIcon = true;
                }
                continue;
            }

            // If we need to init, we're inflating this view. Re-init is done at init() level. In this case,
            // we have to init the recordCardColumnItem
            if (needsInit) {
                // Inflated without a parent; layout params exist only after addView, so the width
                // is set after adding.
                RecordCardColumnItem recordCardColumnItem = (RecordCardColumnItem) LayoutInflater.from(getContext()).inflate(R.layout.record_card_column_item, null, false);

                // initialize the item
                recordCardColumnItem.init(columnTypeProvider, cellValue, column, appBlanket);

                // add it to the layout
                mColumnLayout.addView(recordCardColumnItem);

                // The provider's desired width is in dips and is converted to pixels here.
                int itemDefaultWidth = (int) DipUtils.dipsToPixels(getContext(), columnTypeProvider.getDesiredCellWidthForCardView(column.typeOptions));
                recordCardColumnItem.getLayoutParams().width = itemDefaultWidth;

                // and store it in the column item map
                mColumnItemsById.put(column.id, recordCardColumnItem);
            } else {
                // otherwise, we re-init
                if (mColumnItemsById.containsKey(column.id)) {
                    mColumnItemsById.get(column.id).init(columnTypeProvider, cellValue, column, appBlanket);
                }
            }
        }
        // Registered on every init; each listener removes itself after one pass.
        addViewTreeObserver();
    }

    /**
     * Adds a View tree observer. When we add all the columns to the layout, it's possible, based on the
     * number of columns, that we're left with some space on the right side of the layout. So long
     * as there is at least one column, expands the right-most column by
     * (Layout.width - sum(column_view_width). This guarantees that when the layout is displayed,
     * we're left with no pale white space on the right side of the card.
     */
    private void addViewTreeObserver() {
        mColumnLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the width adjustment runs once per init.
                mColumnLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                if(mColumnLayout.getChildCount() > 0) {

                    int widthLayoutSpace = mColumnLayout.getMeasuredWidth();

                    int columnPosition;
                    // Subtracts child widths while the remaining space covers the next child. With
                    // a 900 px layout and children 300, 300, 400, it stops at index 2 with 300
                    // left.
                    for(columnPosition = 0; columnPosition < mColumnLayout.getChildCount() && widthLayoutSpace >= mColumnLayout.getChildAt(columnPosition).getMeasuredWidth(); columnPosition++) {
                        widthLayoutSpace -= mColumnLayout.getChildAt(columnPosition).getMeasuredWidth();
                    }

                    // When even the first child doesn't fit, that child still gets the leftover
                    // added and counts as kept.
                    if(columnPosition < 1) {
                        View column = mColumnLayout.getChildAt(columnPosition);
                        ViewGroup.LayoutParams columnParms = column.getLayoutParams();
                        columnParms.width += widthLayoutSpace;
                        column.setLayoutParams(columnParms);
                        columnPosition++;
                    } else {
                        // Otherwise the last child that fit absorbs the leftover: in the example
                        // above, child 1 grows from 300 to 600.
                        View column = mColumnLayout.getChildAt(columnPosition - 1);
                        ViewGroup.LayoutParams columnParms = column.getLayoutParams();
                        columnParms.width += widthLayoutSpace;
                        column.setLayoutParams(columnParms);
                    }

                    // recycle any extra views, leftover from before, if we have them, and update our map
                    if(mColumnLayout.getChildCount() > columnPosition) {
                        for(int i = columnPosition; i < mColumnLayout.getChildCount(); i++) {
                            View view = mColumnLayout.getChildAt(i);
                            mColumnItemsById.remove(view);
                        }
                    }
                }
                // Returning true lets this draw pass proceed.
                return true;
            }
        });
    }

    private List<String> copyColumnIds(List<Column> columns) {
        List<String> columnIds = new ArrayList<>();
        for(Column column : columns) {
            if (column != null) {
                columnIds.add(column.id);
            }
        }
        return columnIds;
    }
}
