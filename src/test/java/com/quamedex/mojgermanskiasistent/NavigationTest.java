/*
 * Robolectric tests that walk the app's screens, from the splash through sections to phrases and
 * the menu. Screens pass the chosen section through the static fields of Common. Tests therefore
 * set those fields before building a screen and read them after a tap, while Rows.tap reports
 * which screen a row starts. The network state is the emulated default unless a test clears it.
 */
package com.quamedex.mojgermanskiasistent;

import static com.quamedex.mojgermanskiasistent.Rows.count;
import static com.quamedex.mojgermanskiasistent.Rows.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.quamedex.mojgermanskiasistent.Common.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void splashIgnoresBackAndOpensMainAfterThreeSeconds() throws InterruptedException {
        Splash splash = Robolectric.setupActivity(Splash.class);
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // Polls in real time every 100 ms for the three-second handoff, with a ten-second cap so a
        // splash that never finishes fails the assertion instead of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainListsTwelveSectionsAndRoutesByRow() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(12, count(main, R.id.recyclerCategory));
        // The banner is visible because the emulated connectivity reports an active network by
        // default.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerMainScreen).getVisibility());

        // Rows route to different screen types: 0 to SubCategory, 3 to SubCategoryTransport and 11
        // straight to phrases. Each tap also stores the row's name in Common.title.
        assertEquals(SubCategory.class.getName(), tap(main, R.id.recyclerCategory, 0));
        assertEquals("Конверзација", Common.title);
        assertEquals(SubCategoryTransport.class.getName(), tap(main, R.id.recyclerCategory, 3));
        assertEquals("Патување", Common.title);
        assertEquals(PhrasebookActivity.class.getName(), tap(main, R.id.recyclerCategory, 11));
        assertEquals("Итни случаи", Common.title);
    }

    @Test
    public void sectionListsItsSubsectionsAndUnknownTitleFinishes() {
        // SubCategory picks its rows from Common.title, so the field must be set before the screen
        // is built.
        Common.title = "Хотел";
        SubCategory hotel = Robolectric.setupActivity(SubCategory.class);
        assertEquals(9, count(hotel, R.id.recyclerCategory));
        assertEquals(PhrasebookActivity.class.getName(), tap(hotel, R.id.recyclerCategory, 1));
        assertEquals("Рецепција", Common.subtitle);

        // A title with no matching section finishes the screen at once.
        Common.title = "Непознато";
        assertTrue(Robolectric.setupActivity(SubCategory.class).isFinishing());
    }

    @Test
    public void travelModesOpenTransportListsOrPhrases() {
        Common.title = "Патување";
        SubCategoryTransport travel = Robolectric.setupActivity(SubCategoryTransport.class);
        assertEquals(8, count(travel, R.id.recyclerCategory));

        // Row 0 leads to another list of transport subsections and stores the mode in
        // Common.commonTitle. Row 1 opens phrases directly and stores Common.subtitle instead.
        assertEquals(TransportCategory.class.getName(), tap(travel, R.id.recyclerCategory, 0));
        assertEquals("Со автомобил", Common.commonTitle);
        // The static interstitial of SubCategoryTransport reports loaded after that tap.
        assertTrue(SubCategoryTransport.mInterstitialAd.isLoaded());
        assertEquals(PhrasebookActivity.class.getName(), tap(travel, R.id.recyclerCategory, 1));
        assertEquals("Со Такси", Common.subtitle);
    }

    @Test
    public void transportModeListsSubsectionsAndBackOrUpClears() {
        Common.title = "Патување";
        // The chained assignment gives commonTitle and subtitle the same mode name.
        Common.commonTitle = Common.subtitle = "Со воз";
        TransportCategory train = Robolectric.setupActivity(TransportCategory.class);
        assertEquals(6, count(train, R.id.recyclerCategory));
        // A nonzero result means the Up arrow is shown on this screen.
        assertNotEquals(0, train.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(PhrasebookActivity.class.getName(), tap(train, R.id.recyclerCategory, 2));
        assertEquals("Билети", Common.subtitle);

        // Back finishes the screen and resets both Common fields to empty strings.
        train.onBackPressed();
        assertTrue(train.isFinishing());
        assertEquals("", Common.subtitle);
        assertEquals("", Common.commonTitle);

        Common.commonTitle = Common.subtitle = "Со брод";
        train = Robolectric.setupActivity(TransportCategory.class);
        shadowOf(train).clickMenuItem(android.R.id.home);
        assertTrue(train.isFinishing());
        // The concatenation is empty only if Up cleared both fields as well.
        assertEquals("", Common.subtitle + Common.commonTitle);
    }

    @Test
    public void menuOpensFavouritesRatesAndShares() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity shadow = shadowOf(main);

        shadow.clickMenuItem(R.id.action_favourite);
        assertEquals(Favorite.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.action_rate);
        // With activity checks off, the market link is recorded as started even though nothing
        // handles it.
        assertEquals("market://details?id=com.quamedex.mojgermanskiasistent", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());

        // Where no store app takes market: links, the web page opens.
        shadowOf(main.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an unresolved intent throw
        // ActivityNotFoundException. Only the web link gets a handler, so the market start throws
        // and the fallback runs.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.quamedex.mojgermanskiasistent"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadow.clickMenuItem(R.id.action_rate);
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void noNetworkHidesTheBanner() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network makes MainActivity.isOnline return false.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.bannerMainScreen).getVisibility());
    }
}
