/*
 * Shows a RecyclerView row for each Datum of the given list, with the category name as the row's
 * text. Rows use the platform's one-line list item; the holder finds its single TextView once, and
 * each bind refills it.
 */
package com.valreren.lasr.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valreren.lasr.model.Category.Datum;

import java.util.ArrayList;

/**
 * One row per category, showing its name.
 */
public class AllCategoryAdapter extends RecyclerView.Adapter<AllCategoryAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<Datum> datumArrayList;

    public AllCategoryAdapter(Activity activity, ArrayList<Datum> datumArrayList) {
        this.activity = activity;
        // The list is kept, not copied, so later changes to it show once the adapter is notified.
        this.datumArrayList = datumArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtName.setText(datumArrayList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return datumArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;

        ViewHolder(View itemView) {
            super(itemView);
            // android.R.id.text1 is the TextView of simple_list_item_1.
            txtName = itemView.findViewById(android.R.id.text1);
        }
    }
}
