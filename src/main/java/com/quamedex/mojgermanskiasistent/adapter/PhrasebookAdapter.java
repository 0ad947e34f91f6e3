/*
 * Shows English–German phrase rows, with ad rows interleaved while PhrasebookActivity.onLine is
 * set, so getItemCount, getItemViewType and phraseAt must agree on where ads fall. Tapping a row
 * plays its sound through one shared MediaPlayer and expands that row, collapsing the one expanded
 * before. Each row's star reads and writes favourites through DBSQLiteHandler, matched by English
 * phrase. setFilter swaps in a new list and redraws all rows.
 */
package com.quamedex.mojgermanskiasistent.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quamedex.mojgermanskiasistent.PhrasebookActivity;
import com.quamedex.mojgermanskiasistent.R;
import com.quamedex.mojgermanskiasistent.model.Phrasebook;
import com.quamedex.mojgermanskiasistent.sql.DBSQLiteHandler;

import java.io.IOException;
import java.util.ArrayList;

public class PhrasebookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed through phraseAt, never by adapter position directly, because ad rows take positions
     * too.
     */
    private ArrayList<Phrasebook> arrayListPhrasebook = new ArrayList<>();
    private Context context;
    DBSQLiteHandler dbHandler;
    private Typeface tf;
    /**
     * Adapter position of the expanded row, with ad slots counted; -1 means no row is expanded.
     */
    private int expandedPosition = -1;
    /**
     * One player shared by all rows; a new tap stops and releases the previous one first.
     */
    public MediaPlayer mp;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public PhrasebookAdapter(ArrayList<Phrasebook> arrayListPhrasebook, Context context,Typeface tf) {
        this.arrayListPhrasebook = arrayListPhrasebook;
        this.context = context;
        dbHandler = new DBSQLiteHandler(context);
        this.tf=tf;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {




        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ad_layout, parent, false);
            return new HeaderHolder(itemView);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_phrasebook_item, parent, false);

        return new ItemHolder(view);



    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Ad rows have nothing to bind; HeaderHolder loads their ad when it is created.
        if (!(holder instanceof HeaderHolder) ) {

            final Phrasebook phrasebook = arrayListPhrasebook.get(phraseAt(position));
            final ItemHolder itemHolder= (ItemHolder)holder;

            itemHolder.englishPhrase.setText(phrasebook.getEnglish_phrase());
            itemHolder.englishPhrase.setTypeface(tf);

            itemHolder.germanPhrase.setText(phrasebook.getGerman_phrase());
            itemHolder.germanPhrase.setTypeface(tf);


            // Reads the whole favourites table for each row that is bound.
            if (checkFavouriteItem(phrasebook)) {
                itemHolder.favorite.setImageResource(android.R.drawable.btn_star_big_on);
                itemHolder.favorite.setTag("filled");
                itemHolder.starred = true;
            } else {
                itemHolder.favorite.setImageResource(android.R.drawable.btn_star_big_off);
                itemHolder.favorite.setTag("empty");
                itemHolder.starred = false;
            }


            // Set both ways because recycled holders keep whatever visibility their last row left.
            if (position == expandedPosition) {
                itemHolder.llgone.setVisibility(View.VISIBLE);
            } else {
                itemHolder.llgone.setVisibility(View.GONE);
            }




            itemHolder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   
                    if(mp != null) {
                        mp.stop();
                        mp.reset();
                        mp.release();

                    }
                    mp = MediaPlayer.create(context, phrasebook.getSound());
                    // Prepare failures are only printed, and start still runs afterwards.
                    try{
                        mp.prepare();

                    }
                    catch (IllegalStateException e)
                    {
                        e.printStackTrace();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }


                    mp.start();

                    // Rebinds the old expanded row so it collapses before the tapped one expands.
                    if (expandedPosition >= 0) {
                        notifyItemChanged(expandedPosition);
                    }

                    expandedPosition = holder.getPosition();
                    notifyItemChanged(expandedPosition);

                   // Rebinds every row, which also refreshes each star from the database.
                   PhrasebookAdapter.this.notifyDataSetChanged();


                }
            });



        }

    }


    /**
     * True as soon as any stored favourite has the same English phrase; a null or empty list gives
     * false. German text and sound are not compared.
     */
    public boolean checkFavouriteItem(Phrasebook checkFavouriteItem) {

        boolean check=false;
        ArrayList<Phrasebook> currentList = dbHandler.getWords();
        if (currentList!=null) {
            for (Phrasebook phrasebook:currentList) {


                if (phrasebook.getEnglish_phrase().equals(checkFavouriteItem.getEnglish_phrase())) {

                    check=true;
                    break;
                }else {
                    check=false;

                }

            }

        }else {
            check=false;

        }

        return check;
    }



    @Override
    public int getItemViewType(int position) {

        // An ad row takes one slot in every 25 while online, between phrases, so none is hidden
        if (position%25 == 20 && PhrasebookActivity.onLine){

            return TYPE_HEADER;
        }

        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int size = arrayListPhrasebook.size();
        // Example: 20 phrases give 20 rows and no ad, since (20 + 3) / 24 is 0; 21 phrases give 22
        // rows with the ad at position 20; 45 phrases give 47 rows with ads at 20 and 45. An ad is
        // counted only once a phrase follows it, so none ends the list.
        return PhrasebookActivity.onLine ? size + (size + 3) / 24 : size;
    }

    /** The phrase shown at an adapter position, skipping the ad rows before it while online. */
    private int phraseAt(int position) {
        // Subtracts the ads at positions 20, 45, 70 and so on that lie before the position.
        // Example: position 21 gives 21 - 25 / 25 = 20, the phrase after the first ad; position 46
        // gives 46 - 50 / 25 = 44. Only called for non-ad positions.
        return PhrasebookActivity.onLine ? position - (position + 4) / 25 : position;
    }


    class HeaderHolder extends RecyclerView.ViewHolder {
        private AdView mAdView;
        AdRequest adRequest;

        public HeaderHolder(View itemView) {
            super(itemView);

            mAdView = itemView.findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }



    }


    public class ItemHolder extends RecyclerView.ViewHolder {

        TextView englishPhrase,germanPhrase;
        LinearLayout llgone,llMain,llFavorite;
        ImageView favorite;
        boolean starred=false;

        public ItemHolder(View itemView) {
            super(itemView);

            englishPhrase = itemView.findViewById(R.id.tvEnglish);
            germanPhrase = itemView.findViewById(R.id.tvGerman);
            favorite = itemView.findViewById(R.id.imgFavorite);
            llgone =  itemView.findViewById(R.id.llGone);
            llMain =  itemView.findViewById(R.id.llMain);
            llFavorite =  itemView.findViewById(R.id.llFavorite);


            llFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds the phrase when the star is empty and unstarred, otherwise removes it;
                    // the adapter position goes through phraseAt because ads shift positions.
                    if (favorite.getTag().toString().equalsIgnoreCase("empty") && !starred) {
                        dbHandler.addWord(arrayListPhrasebook.get(phraseAt(getAdapterPosition())));
                        favorite.setTag("filled");
                        favorite.setImageResource(android.R.drawable.btn_star_big_on);

                    } else {
                        dbHandler.removeWord(arrayListPhrasebook.get(phraseAt(getAdapterPosition())));

                        favorite.setTag("empty");
                        favorite.setImageResource(android.R.drawable.btn_star_big_off);

                    }

                    // Flipped after either branch so it keeps matching the tag for the next click.
                    starred = !starred;
                }
            });

        }

    }



    public void setFilter(ArrayList<Phrasebook>newList){
        // Copies newList into a fresh list, so later changes to the caller's list do not alter the
        // rows.
        arrayListPhrasebook=new ArrayList<>();
        arrayListPhrasebook.addAll(newList);
        notifyDataSetChanged();
    }


}
