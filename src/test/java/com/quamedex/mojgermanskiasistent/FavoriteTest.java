/*
 * Robolectric tests for the favourites screen and the phrase store behind it. One test stars
 * phrases on a phrase screen and follows them onto Favorite through the menu. Another seeds the
 * store before Favorite opens and checks search, and the last drives DBSQLiteHandler directly. The
 * db handle reads back what the screens wrote.
 */
package com.quamedex.mojgermanskiasistent;

import static com.quamedex.mojgermanskiasistent.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SearchView;

import com.quamedex.mojgermanskiasistent.model.Phrasebook;
import com.quamedex.mojgermanskiasistent.sql.DBSQLiteHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    /**
     * The counts asserted below assume each test starts with an empty store.
     */
    DBSQLiteHandler db = new DBSQLiteHandler(RuntimeEnvironment.getApplication());

    @Test
    public void phrasesStarredInAListShowOnFavouritesWhereTheStarToggles() {
        // Gives every media source a 300 ms duration and no preparation delay, so tapping a row
        // can bring the player to STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        PhrasebookActivity greetings = PhrasebookTest.open("Конверзација", "", "Поздрави");
        // Stars the first and third greetings, which is why Favorite then shows two rows.
        row(greetings, R.id.recyclerPhrasebook, 0).findViewById(R.id.llFavorite).performClick();
        row(greetings, R.id.recyclerPhrasebook, 2).findViewById(R.id.llFavorite).performClick();

        shadowOf(greetings).clickMenuItem(R.id.action_favourite);
        Favorite favorite = Robolectric.buildActivity(Favorite.class, shadowOf(greetings).getNextStartedActivity()).setup().get();
        assertEquals(2, favorite.adapter.getItemCount());

        View star = row(favorite, R.id.recyclerPhrasebook, 0).findViewById(R.id.llFavorite);
        // Unstarring the first row leaves the phrase from the third greeting at the head of the
        // store.
        star.performClick();
        assertEquals("Добар ден!", db.getWords().get(0).getEnglish_phrase());
        star.performClick();
        assertEquals(2, db.getWords().size());

        row(favorite, R.id.recyclerPhrasebook, 1).findViewById(R.id.llMain).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(favorite.adapter.mp).getState());
        assertEquals(View.VISIBLE, row(favorite, R.id.recyclerPhrasebook, 1).findViewById(R.id.llGone).getVisibility());
        shadowOf(favorite).clickMenuItem(android.R.id.home);
        assertTrue(favorite.isFinishing());
    }

    @Test
    public void searchNarrowsFavouritesAndEmptyQueryRestoresThem() {
        // The store is seeded before the activity is built, since Favorite reads it only when
        // created.
        db.addWord(new Phrasebook("Здраво!", "Hallo!", R.raw.phrase));
        db.addWord(new Phrasebook("Добар ден!", "Guten Tag!", R.raw.phrase));
        db.addWord(new Phrasebook("Добро утро!", "Guten Morgen!", R.raw.phrase));
        Favorite favorite = Robolectric.setupActivity(Favorite.class);
        SearchView search = favorite.findViewById(R.id.searchView);

        // Matching lowercases both sides with Locale.ROOT. "GUTEN" finds Guten Tag and Guten
        // Morgen, "здраво" finds Здраво!, and the empty query is contained in every phrase.
        search.setQuery("GUTEN", false);
        assertEquals(2, favorite.adapter.getItemCount());
        search.setQuery("здраво", false);
        assertEquals(1, favorite.adapter.getItemCount());
        search.setQuery("", false);
        assertEquals(3, favorite.adapter.getItemCount());
    }

    @Test
    public void storeAddsReadsFindsByIdAndRemoves() {
        db.addWord(new Phrasebook("Здраво!", "Hallo!", R.raw.phrase));
        db.addWord(new Phrasebook("Довидување!", "Auf Wiedersehen!", R.raw.phrase));
        ArrayList<Phrasebook> words = db.getWords();
        assertEquals(2, words.size());
        assertEquals("Auf Wiedersehen!", words.get(1).getGerman_phrase());
        assertEquals(R.raw.phrase, words.get(1).getSound());

        // getPhrase returns the stored entry matching the given phrase, and null for one never
        // stored.
        assertEquals("Довидување!", db.getPhrase(words.get(1)).getEnglish_phrase());
        assertNull(db.getPhrase(new Phrasebook("", "", 0)));

        db.removeWord(words.get(0));
        assertEquals(1, db.getWords().size());
        assertEquals("Довидување!", db.getWords().get(0).getEnglish_phrase());
    }
}
