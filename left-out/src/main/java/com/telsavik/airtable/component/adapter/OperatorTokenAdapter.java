/*
 * Shows the filter operators allowed for one column of the active table. The constructor looks the
 * column up by id, starts with an empty list, and asks the provider for the column's type which
 * operators its type options allow. The callback replaces the list and calls notifyDataSetChanged.
 * Each row shows the operator's readable name and a chevron unless the operator's comparison value
 * type is EMPTY, and a tap stores the operator on the fragment and advances it.
 */
package com.telsavik.airtable.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsavik.airtable.R;
import com.telsavik.airtable.component.fragment.ViewFilterTokenFragment;
import com.telsavik.airtable.model.Column;
import com.telsavik.airtable.model.Operator;
import com.telsavik.airtable.usersession.MobileSessionManager;
import com.telsavik.airtable.type.ColumnTypeProviderManager;

import java.util.ArrayList;
import java.util.List;

public class OperatorTokenAdapter extends AbstractViewFilterTokenAdapter {

    private Column mColumn;
    private List<Operator> mOperators;

    public OperatorTokenAdapter(ViewFilterTokenFragment fragment, String columnId) {
        super(fragment);

        // columnId must name a column in the active table's data manager, because mColumn's type
        // and typeOptions are read on the lines that follow.
        mColumn = MobileSessionManager.getInstance().getActiveTable().getDataManager().getColumn(columnId);

        // The list exists before the request is made, so getItemCount is 0 until the callback
        // fills it, whenever that happens. Clearing before addAll means a repeated callback
        // replaces the rows instead of appending to them.
        mOperators = new ArrayList<>();
        ColumnTypeProviderManager.getInstance(mColumn.type).possibleOperatorValuesForTypeOptions(mColumn.typeOptions, new ValueCallback<List<Operator>>() {
            @Override
            public void onReceiveValue( List<Operator> operators) {
                mOperators.clear();
                mOperators.addAll(operators);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_filter_config_operator_tokens_list_item, parent, false);
        return new OperatorTokenViewHolder(relativeLayout);
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        OperatorTokenViewHolder viewHolder = (OperatorTokenViewHolder) holder;

        // The bound operator is captured by the listener below, so a tap stores exactly the
        // operator whose name this row shows.
        final Operator operator = mOperators.get(holder.getAdapterPosition());
        viewHolder.operatorNameTextView.setText(operator.humanReadableValue);

        // Visibility is set in both branches so a recycled holder never keeps the previous row's
        // chevron state.
        if (operator.comparisonValueType == Operator.FilterComparisonValueType.EMPTY) {
            viewHolder.chevronImageView.setVisibility(View.GONE);
        } else {
            viewHolder.chevronImageView.setVisibility(View.VISIBLE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFragment.setOperator(operator);
                next();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOperators.size();
    }

    public class OperatorTokenViewHolder extends RecyclerView.ViewHolder {

        public TextView operatorNameTextView;
        public ImageView chevronImageView;

        public OperatorTokenViewHolder( RelativeLayout relativeLayout) {
            super(relativeLayout);
            operatorNameTextView = relativeLayout.findViewById(R.id.text_view);
            chevronImageView = relativeLayout.findViewById(R.id.image_view);
        }
    }
}
