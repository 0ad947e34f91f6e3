/*
 * Lists phrase pairs with a star toggle backed by DBSQLiteHandler, and plays a phrase's sound when
 * its row is tapped. On bind, checkFavouriteItem() loads the stored words and compares the German
 * text to set the star image, tag and starred flag; a star click then adds or removes the word and
 * flips all three. Tapping a row replaces the single shared MediaPlayer, starts the sound and
 * makes that row the only expanded one by re-binding the old and new expanded positions.
 * setFilter() swaps in a copy of a given list and redraws every row.
 */
package com.quamedex.mojgermanskiasistent.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quamedex.mojgermanskiasistent.R;
import com.quamedex.mojgermanskiasistent.model.Phrasebook;
import com.quamedex.mojgermanskiasistent.sql.DBSQLiteHandler;

import java.io.IOException;
import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.ViewHolder>  {

    private Context context;
    /**
     * One player is shared by all rows, so a tap on any row replaces the sound of the previous
     * one.
     */
    public MediaPlayer mp;
    private ArrayList<Phrasebook> arrayListPhrasebook = new ArrayList<>();
    /**
     * Index of the one row whose hidden section is shown; -1 means none.
     */
    private int expandedPosition = -1;

    DBSQLiteHandler dbHandler;

    public FavoriteAdapter(ArrayList<Phrasebook> arrayListPhrasebook, Context context) {

        this.arrayListPhrasebook= arrayListPhrasebook;
        this.context = context;
        dbHandler = new DBSQLiteHandler(context);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView englishPhrase;
        TextView germanPhrase;
        ImageView favorite;

        LinearLayout llgone,llMain,llFavorite;

        /**
         * Set on bind to match the star, and flipped on every star click.
         */
        boolean starred = false;

        public ViewHolder(View itemView) {
            super(itemView);

            englishPhrase = itemView.findViewById(R.id.tvEnglish);
            germanPhrase = itemView.findViewById(R.id.tvGerman);
            favorite = itemView.findViewById(R.id.imgFavorite);

            llgone= itemView.findViewById(R.id.llGone);
            llMain= itemView.findViewById(R.id.llMain);
            llFavorite= itemView.findViewById(R.id.llFavorite);

            llFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Adds only when the tag says empty and the flag is false; any other state
                    // removes. Bind sets both together, so they normally agree.
                    if (favorite.getTag().toString().equalsIgnoreCase("empty") && !starred) {

                        // The position is read at click time, so the word saved is the one the
                        // recycled row currently shows.
                        dbHandler.addWord(arrayListPhrasebook.get(getAdapterPosition()));

                        favorite.setTag("filled");
                        favorite.setImageResource(android.R.drawable.btn_star_big_on);
                    }else
                    {
                        dbHandler.removeWord(arrayListPhrasebook.get(getAdapterPosition()));

                        favorite.setTag("empty");
                        favorite.setImageResource(android.R.drawable.btn_star_big_off);
                    }
                    starred = !starred;
                }
            });

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_phrasebook_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Phrasebook phrasebook = arrayListPhrasebook.get(position);


        holder.englishPhrase.setText(phrasebook.getEnglish_phrase());
        holder.germanPhrase.setText(phrasebook.getGerman_phrase());

        // Each bind loads the full favourite list from the database and scans it, so the star
        // reflects changes made on other screens.
        if (checkFavouriteItem(phrasebook))
        {
            holder.favorite.setImageResource(android.R.drawable.btn_star_big_on);
            holder.favorite.setTag("filled");
            holder.starred = true;
        }else {

            holder.favorite.setImageResource(android.R.drawable.btn_star_big_off);
            holder.favorite.setTag("empty");
            holder.starred = false;
        }
        // Only the row at expandedPosition shows llgone. Setting it explicitly in both branches
        // clears the expanded state left over in recycled views.
        if(position==expandedPosition)
        {
            holder.llgone.setVisibility(View.VISIBLE);
        }else
        {
            holder.llgone.setVisibility(View.GONE);

        }

        holder.llMain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                // Stops and releases the previous player first, so only one sound plays at a time.
                if(mp!=null) {
                    mp.stop();
                    mp.reset();
                    mp.release();
                }
                // Plays the raw sound resource id stored on the phrase.
                mp = MediaPlayer.create(context, phrasebook.getSound());

                try {

                    mp.prepare();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mp.start();

                // Re-binds the previously expanded row so it collapses before the new one opens.
                if(expandedPosition>=0)
                {
                    notifyItemChanged(expandedPosition);

                }
                // Example: with row 2 expanded, tapping row 5 re-binds row 2 collapsed, sets
                // expandedPosition to 5, and re-binds row 5 with llgone visible.
                expandedPosition = holder.getPosition();
                notifyItemChanged(expandedPosition);

            }
        });

    }

    /**
     * Matches on the German phrase alone, stops at the first hit, and returns false when the
     * database returns null or has no match.
     */
    public boolean checkFavouriteItem(Phrasebook checkPhrasebook) {
        boolean check = false;
        ArrayList<Phrasebook> phrasebooks = dbHandler.getWords();
        if (phrasebooks != null) {
            for (Phrasebook phrasebookitem : phrasebooks) {
                if (phrasebookitem.getGerman_phrase().equals(checkPhrasebook.getGerman_phrase())) {
                    check = true;
                    break;
                }
            }

        }
        return check;
    }


    @Override
    public int getItemCount() {
        return arrayListPhrasebook.size();
    }

    /**
     * Copies the given items into a new list, so later changes to the caller's list do not reach
     * the adapter. expandedPosition is kept, so the same index stays expanded after the swap.
     */
    public void setFilter(ArrayList<Phrasebook> phrasebooks){
        arrayListPhrasebook = new ArrayList<>();
        arrayListPhrasebook.addAll(phrasebooks);
        notifyDataSetChanged();
    }
}
