/*
 * Binds top-level categories (a name and an icon) into rows and sends a tapped row to the next
 * screen according to its list position. Data reaches the next screen only through the static
 * Common fields: the tapped name becomes Common.title. Position 11 opens PhrasebookActivity and
 * position 3 opens SubCategoryTransport, both after clearing Common.subtitle. Every other position
 * opens SubCategory and leaves the subtitle as it was.
 */
package com.quamedex.mojgermanskiasistent.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamedex.mojgermanskiasistent.Common.Common;
import com.quamedex.mojgermanskiasistent.PhrasebookActivity;
import com.quamedex.mojgermanskiasistent.R;
import com.quamedex.mojgermanskiasistent.SubCategory;
import com.quamedex.mojgermanskiasistent.SubCategoryTransport;
import com.quamedex.mojgermanskiasistent.model.CategoryTransport;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder>
{
    private Context context;

    private Typeface tf;

    /**
     * The initial empty list is replaced by the constructor argument, so the adapter reads the
     * caller's list object directly.
     */
    private ArrayList<CategoryTransport> arrayListCategory = new ArrayList<>();

    public CategoryAdapter(ArrayList<CategoryTransport> arrayListItem, Context context, Typeface tf)
    {
        this.arrayListCategory = arrayListItem;
        this.context = context;
        this.tf = tf;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_main_item1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {

        final CategoryTransport category = arrayListCategory.get(position);

        holder.categoryName.setText(category.getCategory_name());
        // The typeface is set on every bind because recycled rows keep whatever their views last
        // had.
        holder.categoryName.setTypeface(tf);

        holder.icon.setImageResource(category.getImage_icon());

    }

    @Override
    public int getItemCount() {
        return arrayListCategory.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {

        TextView categoryName;
        ImageView icon;

        public ViewHolder(View itemView)
        {
            super(itemView);

            categoryName = itemView.findViewById(R.id.category_name);
            icon = itemView.findViewById(R.id.img);

            // The listener is attached once per holder, and the row's position is read at click
            // time, so it follows whichever item the recycled view now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position = getAdapterPosition();

                    CategoryTransport clickedCategory = arrayListCategory.get(position);

                    // Routing goes by index, not by name. If the order of the list passed in
                    // changes, a different entry will open the phrasebook or the transport screen.
                    if(position==11) {
                        Common.title = clickedCategory.getCategory_name();
                        Common.subtitle = "";
                        Intent intent = new Intent(context, PhrasebookActivity.class);
                        context.startActivity(intent);
                    }else if(position==3){
                        Common.title = clickedCategory.getCategory_name();
                        Common.subtitle = "";
                        Intent intent = new Intent(context, SubCategoryTransport.class);
                        context.startActivity(intent);
                    }else {
                        Common.title = clickedCategory.getCategory_name();
                        Intent intent = new Intent(context, SubCategory.class);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
