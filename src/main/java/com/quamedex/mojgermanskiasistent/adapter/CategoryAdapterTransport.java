/*
 * Binds travel-mode rows. On a tap it either opens TransportCategory for the four modes that have
 * topic lists, or opens PhrasebookActivity for the tapped entry, possibly after an interstitial
 * ad. The four mode names are matched by exact text and copied into Common.commonTitle and
 * Common.subtitle. For other rows the tapped index is stored in num. Open() is called at once when
 * no interstitial exists or none is loaded; otherwise the ad is shown, and its onAdClosed listener
 * reloads the ad and then calls Open().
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

import com.google.android.gms.ads.AdListener;
import com.quamedex.mojgermanskiasistent.Common.Common;
import com.quamedex.mojgermanskiasistent.PhrasebookActivity;
import com.quamedex.mojgermanskiasistent.R;
import com.quamedex.mojgermanskiasistent.SubCategoryTransport;
import com.quamedex.mojgermanskiasistent.TransportCategory;
import com.quamedex.mojgermanskiasistent.model.CategoryTransport;

import java.util.ArrayList;

public class CategoryAdapterTransport extends RecyclerView.Adapter<CategoryAdapterTransport.ViewHolder>
{

    private Context context;

    private Typeface tf;

    private ArrayList<CategoryTransport> arrayListCategory = new ArrayList<>();

    public CategoryAdapterTransport(ArrayList<CategoryTransport> arrayListItem, Context context, Typeface tf)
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

        // The ad listener is set again on every bind, each time replacing the last one. It
        // captures no position and relies on num, so binding order does not matter.
        if (SubCategoryTransport.mInterstitialAd != null) {
            SubCategoryTransport.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    SubCategoryTransport.mInterstitialAd.loadAd(SubCategoryTransport.adRequest);
                    Open();
                }
            });
        }

        final CategoryTransport category = arrayListCategory.get(position);

        holder.categoryName.setText(category.getCategory_name());
        holder.categoryName.setTypeface(tf);

        holder.icon.setImageResource(category.getImage_icon());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The index is kept in a field because Open() may run later from the ad-close
                // callback, after this click handler has returned.
                num = position;

                    if (category.getCategory_name().equals("Со автомобил") || category.getCategory_name().equals("Со воз") || category.getCategory_name().equals("Со авион") || category.getCategory_name().equals("Со брод")){
                        Common.commonTitle = category.getCategory_name();
                        Common.subtitle = category.getCategory_name();
                        Intent intent = new Intent(context, TransportCategory.class);
                        context.startActivity(intent);
                    }
                else {
                    // The ad is shown only when it exists and is loaded. In both other cases the
                    // phrasebook opens directly, with no ad.
                    if (SubCategoryTransport.mInterstitialAd != null) {
                        if (SubCategoryTransport.mInterstitialAd.isLoaded()) {
                            SubCategoryTransport.mInterstitialAd.show();
                        } else {
                            Open();
                        }
                    }else {
                        Open();
                    }
                }
            }
        });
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

        }
    }
    /**
     * Index of the last tapped row, read by Open(). It is 0 until a row is tapped.
     */
    int num = 0;

    /**
     * Sets the subtitle to the name at num and starts the phrasebook. For example, tapping row 2
     * sets num to 2, the ad closes, and Open() publishes row 2's name.
     */
    public void Open() {
            Common.subtitle = arrayListCategory.get(num).getCategory_name();
            Intent intent = new Intent(context, PhrasebookActivity.class);
            context.startActivity(intent);
    }
}
