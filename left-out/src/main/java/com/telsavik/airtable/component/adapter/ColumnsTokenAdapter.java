/*
 * Shows the active table's columns as picker rows, in the order the active view gives them.
 * getItemViewType puts each row into one of two types, and onBindViewHolder reads that type back
 * to choose styling and click action. A tap on a valid column stores its id on the fragment and
 * advances it. A column whose formula is in error is greyed out, has no chevron, and only shows a
 * toast when tapped.
 */
package com.telsavik.airtable.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.fragment.ViewFilterTokenFragment;
import com.telsavik.airtable.model.AirtableView;
import com.telsavik.airtable.model.Column;
import com.telsavik.airtable.usersession.MobileSessionManager;

import java.util.List;

public class ColumnsTokenAdapter extends AbstractViewFilterTokenAdapter {

    /**
     * Both type codes inflate the same layout in onCreateViewHolder, so the type changes only how
     * a row is bound.
     */
    private int TYPE_DEFAULT = 0;
    private int TYPE_INVALID_FORMULAIC_COLUMN = 1;

    private List<Column> mColumns;

    public ColumnsTokenAdapter(final ViewFilterTokenFragment fragment) {
        super(fragment);
        // The column list is taken from the session once, here; nothing in this adapter reloads
        // it, so getItemCount stays at the size read now.
        AirtableView activeView = MobileSessionManager.getInstance().getActiveView();
        mColumns = MobileSessionManager.getInstance().getActiveTable().getColumnOrder(activeView);
    }

    @Override
    public int getItemViewType( final int position) {
        Column column = mColumns.get(position);
        if (column.isFormulaicColumnInError()) {
            return TYPE_INVALID_FORMULAIC_COLUMN;
        } else {
            return TYPE_DEFAULT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_filter_config_columns_token_list_item, parent, false);
        return new ColumnItemViewHolder(relativeLayout);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        ColumnItemViewHolder viewHolder = (ColumnItemViewHolder) holder;

        final Context context = viewHolder.chevronImageView.getContext();
        // The type is recomputed from the current column. Both branches set the text colour, the
        // chevron visibility and the click listener, so a recycled holder keeps none of a previous
        // row's styling or action.
        int itemViewType = getItemViewType(position);
        final Column column = mColumns.get(position);
        viewHolder.columnNameTextView.setText(column.name);

        if (itemViewType == TYPE_DEFAULT) {
            viewHolder.columnNameTextView.setTextColor(ContextCompat.getColor(context,
                    R.color.filter_item_enabled_text_color));
            viewHolder.chevronImageView.setVisibility(View.VISIBLE);
            final String columnId = column.id;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    // The choice is stored on the fragment before next is called, so the column id
                    // is already set when the fragment advances.
                    mFragment.setColumnId(columnId);
                    next();
                }
            });
        } else if (itemViewType == TYPE_INVALID_FORMULAIC_COLUMN) {
            viewHolder.columnNameTextView.setTextColor(ContextCompat.getColor(context,
                    R.color.filter_item_disabled_text_color));
            viewHolder.chevronImageView.setVisibility(View.GONE);
            // Invalid rows keep a click listener, so a tap shows the explanatory toast instead of
            // doing nothing.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick( View v) {
                    Toast.makeText(context, R.string.cannot_filter_on_invalid_column_toast,
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mColumns.size();
    }

    public class ColumnItemViewHolder extends RecyclerView.ViewHolder {

        public TextView columnNameTextView;
        public ImageView chevronImageView;

        /**
         * Both views are looked up once per holder by the shared ids text_view and image_view.
         */
        public ColumnItemViewHolder( RelativeLayout relativeLayout) {
            super(relativeLayout);
            columnNameTextView = relativeLayout.findViewById(R.id.text_view);
            chevronImageView = relativeLayout.findViewById(R.id.image_view);
        }
    }
}
