/*
 * Lists subcategory names; tapping one opens PhrasebookActivity, first showing the static
 * interstitial ad from SubCategory when it is loaded. The chosen index waits in num between the
 * tap and Open, because once the ad is shown, Open runs only from the ad's close callback. Open
 * passes the category name to the next screen through the static Common.subtitle.
 */
package com.quamedex.mojgermanskiasistent.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.quamedex.mojgermanskiasistent.Common.Common;
import com.quamedex.mojgermanskiasistent.PhrasebookActivity;
import com.quamedex.mojgermanskiasistent.R;
import com.quamedex.mojgermanskiasistent.SubCategory;
import com.quamedex.mojgermanskiasistent.model.Category;

import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>  {

    private ArrayList<Category> arrayListCategory = new ArrayList<>();
    private Context context;
    /**
     * Position of the last tapped row; Open reads it, possibly later, when the ad closes.
     */
    int num = 0;
    private Typeface tf;


    public SubCategoryAdapter(ArrayList<Category> arrayListCategory, Context context,Typeface tf) {
        this.arrayListCategory = arrayListCategory;
        this.context = context;
        this.tf=tf;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_main_item_sub, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The ad listener is replaced on every bind, and each replacement calls this adapter's
        // Open, so the most recently bound adapter handles the close. Closing also requests the
        // next ad so a later tap can show one.
        if (SubCategory.mInterstitialAd != null) {
            SubCategory.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    SubCategory.mInterstitialAd.loadAd(SubCategory.adRequest);


                    Open();


                }
            });
        }


        Category category = arrayListCategory.get(position);

        holder.categoryName.setText(category.getCategory_name());
        holder.categoryName.setTypeface(tf);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the ad is shown because Open may run only after it closes.
                num = position;
                // With no ad object, or an ad not yet loaded, the screen opens at once.
                if (SubCategory.mInterstitialAd != null) {
                    if (SubCategory.mInterstitialAd.isLoaded()) {

                        SubCategory.mInterstitialAd.show();

                    } else {

                        Open();

                    }
                } else {

                    Open();

                }


            }
        });




    }


    @Override
    public int getItemCount() {
        return arrayListCategory.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView categoryName;

        public ViewHolder(View itemView) {
            super(itemView);
            categoryName = itemView.findViewById(R.id.category_name);
        }
    }




    public void Open() {

        // Common.subtitle is set before the activity is started.
        Common.subtitle= arrayListCategory.get(num).getCategory_name();
        Intent intent = new Intent(context, PhrasebookActivity.class);
        context.startActivity(intent);

    }



}
