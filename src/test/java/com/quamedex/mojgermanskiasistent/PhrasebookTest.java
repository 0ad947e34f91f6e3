/*
 * Robolectric tests of the phrase screen: picking a section out of phrases.txt, playing and
 * expanding a row, starring, search, and the ad row that appears only online. open sets all three
 * Common fields and builds the screen, since readPhrases matches its header on all of them. phrase
 * reads the text shown in a row's tvEnglish view, which holds the Macedonian side.
 */
package com.quamedex.mojgermanskiasistent;

import static com.quamedex.mojgermanskiasistent.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import com.quamedex.mojgermanskiasistent.Common.Common;
import com.quamedex.mojgermanskiasistent.sql.DBSQLiteHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PhrasebookTest {

    /**
     * Setting all three matters, because a stale commonTitle or subtitle from an earlier test
     * would select a different header.
     */
    static PhrasebookActivity open(String title, String commonTitle, String subtitle) {
        Common.title = title;
        Common.commonTitle = commonTitle;
        Common.subtitle = subtitle;
        return Robolectric.setupActivity(PhrasebookActivity.class);
    }

    static String phrase(PhrasebookActivity activity, int position) {
        return ((TextView) row(activity, R.id.recyclerPhrasebook, position).findViewById(R.id.tvEnglish)).getText().toString();
    }

    @Test
    public void sectionsSharingASubsectionNameListTheirOwnPhrases() {
        // Both sections name a subsection Општо. The headers still differ as [Ресторан > Општо]
        // and [Патување > Со автомобил > Општо], since the empty commonTitle is left out.
        PhrasebookActivity restaurant = open("Ресторан", "", "Општо");
        assertEquals(3, restaurant.adapter.getItemCount());
        assertEquals("Можете ли да препорачате добар ресторан?", phrase(restaurant, 0));

        PhrasebookActivity car = open("Патување", "Со автомобил", "Општо");
        assertEquals(3, car.adapter.getItemCount());
        assertEquals("Каде е автопатот?", phrase(car, 0));
        // The German side is the part after the tab.
        assertEquals("Wo ist die Autobahn?", car.arrayList.get(0).getGerman_phrase());

        // With both parts empty, the header is just [Итни случаи].
        assertEquals("Помош!", phrase(open("Итни случаи", "", ""), 0));
    }

    @Test
    public void tapPlaysAndExpandsAndStarAddsThenRemoves() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(300, 0));
        PhrasebookActivity greetings = open("Конверзација", "", "Поздрави");

        // Only the tapped row expands; its neighbour stays collapsed.
        row(greetings, R.id.recyclerPhrasebook, 1).findViewById(R.id.llMain).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(greetings.adapter.mp).getState());
        assertEquals(R.raw.phrase, shadowOf(greetings.adapter.mp).getSourceResId());
        View row = row(greetings, R.id.recyclerPhrasebook, 1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.llGone).getVisibility());
        assertEquals(View.GONE, row(greetings, R.id.recyclerPhrasebook, 0).findViewById(R.id.llGone).getVisibility());

        DBSQLiteHandler db = new DBSQLiteHandler(greetings);
        row.findViewById(R.id.llFavorite).performClick();
        assertEquals("Guten Morgen!", db.getWords().get(0).getGerman_phrase());
        row.findViewById(R.id.llFavorite).performClick();
        assertTrue(db.getWords().isEmpty());

        // After this tap the phrase is stored again, so two taps on a freshly opened screen must
        // end with exactly one entry, not a duplicate.
        row.findViewById(R.id.llFavorite).performClick();
        View star = row(open("Конверзација", "", "Поздрави"), R.id.recyclerPhrasebook, 1).findViewById(R.id.llFavorite);
        star.performClick();
        star.performClick();
        assertEquals(1, db.getWords().size());
    }

    @Test
    public void searchNarrowsPhrasesAndEmptyQueryRestoresThem() {
        PhrasebookActivity greetings = open("Конверзација", "", "Поздрави");
        SearchView search = greetings.findViewById(R.id.searchView);

        search.setQuery("MORGEN", false);
        assertEquals(1, greetings.adapter.getItemCount());
        assertEquals("Добро утро!", phrase(greetings, 0));
        search.setQuery("добра", false);
        assertEquals(2, greetings.adapter.getItemCount());
        search.setQuery("", false);
        // 24 is the full list plus the ad row, as counted in the online test below.
        assertEquals(24, greetings.adapter.getItemCount());
    }

    @Test
    public void adRowOnlyWhileOnline() {
        PhrasebookActivity greetings = open("Конверзација", "", "Поздрави");
        assertTrue(PhrasebookActivity.onLine);
        // Online, the ad occupies position 20 and pushes that phrase to 21. Starring position 21
        // must store the phrase, not the ad.
        assertEquals(R.id.adView, row(greetings, R.id.recyclerPhrasebook, 20).getId());
        assertEquals(24, greetings.adapter.getItemCount());
        assertEquals("Среќен Божиќ!", phrase(greetings, 21));
        row(greetings, R.id.recyclerPhrasebook, 21).findViewById(R.id.llFavorite).performClick();
        assertEquals("Среќен Божиќ!", new DBSQLiteHandler(greetings).getWords().get(0).getEnglish_phrase());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Offline there is no ad row, so the same phrase moves up to position 20.
        shadowOf(cm).setActiveNetworkInfo(null);
        greetings = open("Конверзација", "", "Поздрави");
        assertFalse(PhrasebookActivity.onLine);
        assertEquals("Среќен Божиќ!", phrase(greetings, 20));
    }
}
