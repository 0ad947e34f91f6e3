/*
 * Builds the home list by pairing each entry of category with the icon at the same index, then
 * hands them to CategoryAdapter with one font loaded from assets. A banner ad is requested only
 * when isOnline reports a network; otherwise the banner container is hidden. The two static
 * helpers also serve other screens. onMenuItem gives Favorite and PhrasebookActivity the same menu
 * handling, and isOnline decides whether PhrasebookActivity shows its ad row.
 */
package com.quamedex.mojgermanskiasistent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quamedex.mojgermanskiasistent.Common.Common;
import com.quamedex.mojgermanskiasistent.adapter.CategoryAdapter;
import com.quamedex.mojgermanskiasistent.model.CategoryTransport;

import java.util.ArrayList;

/**
 * The main screen: the 12 sections, each with its icon. CategoryAdapter routes a tap by position,
 * so the order below is the one it expects: 3 is travel, 11 emergencies.
 */
public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    CategoryAdapter adapter;
    ArrayList<CategoryTransport> arrayList = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    LinearLayout bannerMainScreen;
    private AdView mAdView;
    AdRequest adRequest;

    /**
     * A tap stores the row's name in Common.title, and PhrasebookActivity builds its phrases.txt
     * header from that field, so a renamed entry must still match the file's headers.
     */
    String[] category = {"Конверзација", "Корисни алатки", "Гости", "Патување", "Хотел", "Ресторан", "Услуги",
            "Продавници", "Здравје", "Култура", "Активности", "Итни случаи"};

    // icon[i] belongs to category[i].
    int[] icon = {R.drawable.conversation, R.drawable.tools, R.drawable.guests, R.drawable.travel, R.drawable.hotel,
            R.drawable.restaurant, R.drawable.services, R.drawable.shops, R.drawable.health, R.drawable.culture,
            R.drawable.activities, R.drawable.emergency};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main_new);

        recyclerView = findViewById(R.id.recyclerCategory);
        bannerMainScreen = findViewById(R.id.bannerMainScreen);

        // Offline, mAdView is never looked up and stays null, and the banner layout is removed
        // from the screen rather than left empty.
        if (!isOnline(this)) {
            bannerMainScreen.setVisibility(View.GONE);
        } else {
            mAdView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // The loop is driven by category.length, so icon needs at least as many entries or this
        // throws ArrayIndexOutOfBoundsException; both arrays hold 12.
        for (int i = 0; i < category.length; i++) {
            arrayList.add(new CategoryTransport(category[i], icon[i]));
        }

        // The font is loaded once and shared by every row through the adapter.
        Typeface typeface = Typeface.createFromAsset(getAssets(), Common.FONT_PATH);
        adapter = new CategoryAdapter(arrayList, MainActivity.this, typeface);
        // Adapter changes never resize the list view itself, and the twelve rows here never
        // change.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onMenuItem(this, item.getItemId());
        return true;
    }

    /**
     * Up, favourites, rate and share of menu_main, for this screen, PhrasebookActivity and
     * Favorite. Up just closes the screen; this one shows none.
     */
    static void onMenuItem(Activity activity, int id) {
        // Ids not matched below fall through and do nothing, yet onOptionsItemSelected still
        // reports them as handled.
        switch (id) {
            case android.R.id.home:
                // Favorite and the phrase screens are started on top of an earlier screen, so
                // finishing returns there.
                activity.finish();
                break;

            case R.id.action_favourite:
                activity.startActivity(new Intent(activity, Favorite.class));
                break;

            case R.id.action_rate:
                // Falls back to the web store page if no app handles market: links.
                Uri uri = Uri.parse("market://details?id=com.quamedex.mojgermanskiasistent");
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    // This second start is not wrapped, so if nothing opens web links either, the
                    // ActivityNotFoundException reaches the caller.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.quamedex.mojgermanskiasistent")));
                }
                break;

            case R.id.share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Мој Германски Асистент https://play.google.com/store/apps/details?id=com.quamedex.mojgermanskiasistent");
                shareIntent.setType("text/plain");
                // The chooser asks for a target on each share instead of going to a remembered
                // default app.
                activity.startActivity(Intent.createChooser(shareIntent, "Испрати на..."));
                break;
        }
    }

    /**
     * True when any active network exists, connected or not, as on the other screens.
     */
    static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
}
