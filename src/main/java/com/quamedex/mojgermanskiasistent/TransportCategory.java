/*
 * Shows a portrait list of topics for one mode of travel, picked by the shared Common.subtitle,
 * which CategoryAdapterTransport sets before starting this screen. onCreate puts Common.title and
 * Common.subtitle in the action bar and loads a banner ad only when a network is present. It then
 * calls subcategory() to choose a fixed string array and wraps each entry in a Category for
 * SubCategoryAdapter. The options menu opens favourites, the store page or a share chooser.
 * Leaving through the home button or back clears Common.subtitle and Common.commonTitle, so the
 * next screen starts from empty values.
 */
package com.quamedex.mojgermanskiasistent;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.quamedex.mojgermanskiasistent.Common.Common;
import com.quamedex.mojgermanskiasistent.adapter.SubCategoryAdapter;
import com.quamedex.mojgermanskiasistent.model.Category;

import java.util.ArrayList;

public class TransportCategory extends AppCompatActivity {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    SubCategoryAdapter adapter ;
    ArrayList<Category> arrayList = new ArrayList<>();

    LinearLayout bannerMainScreen;
    private AdView mAdView;
    AdRequest adRequest;

    /**
     * Set only by subcategory(); it stays null when the subtitle matches none of the four travel
     * modes.
     */
    String[] subCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main_new);

        recyclerView = findViewById(R.id.recyclerCategory);

        bannerMainScreen = findViewById(R.id.bannerMainScreen);

        ActionBar ab = getSupportActionBar();
        ab.setTitle(Common.title);
        ab.setSubtitle(Common.subtitle);

        // With no network the whole banner container is hidden and no ad is requested, so mAdView
        // stays null in that case.
        if (!isOnline()) {
            bannerMainScreen.setVisibility(View.GONE);
        } else {
            mAdView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // Must run before the loop below, since subCategory is only assigned inside this call.
        subcategory();

        if (subCategory != null ) {
            for (String category : subCategory
            ) {
                Category newCat = new Category(category);
                arrayList.add(newCat);
            }
        }else {
            finish();
        }

        // The bold font is loaded from assets on each create and handed to the adapter for every
        // row.
        Typeface tf = Typeface.createFromAsset(getAssets(), Common.FONT_PATH);

        adapter = new SubCategoryAdapter(arrayList, this, tf);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Maps the exact subtitle text to its topic list. The comparison is exact, so any other
     * subtitle leaves subCategory unchanged. The four strings differ, so at most one branch
     * assigns. For example, subtitle "Со брод" gives a two-entry list.
     */
    private void subcategory() {
        String commonSt = Common.subtitle;

        if (commonSt.equals("Со автомобил")){
            subCategory = new String[] {"Општо", "Инструкции за возење", "Навигација", "На бензиска станица", "Паркинг",
                    "Изнајмување на автомобил", "Дефекти на автомобил", "Во авто сервис", "Сообраќајна несреќа", "Сообраќаен прекршок", "Автостоп" };
        }
        if (commonSt.equals("Со воз")){
            subCategory = new String[] {"Општо", "Биро за информации", "Билети", "На перон", "Во воз", "Контрола на билети"};
        }
        if (commonSt.equals("Со авион")){
            subCategory = new String[] {"Информации за лет", "Резервирање на авионски билет", "Пријавување / Check in", "Во авион", "По пристигнување"};
        }
        if (commonSt.equals("Со брод")){
            subCategory = new String[] {"Општо", "На брод"};
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main,menu);

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Always returns true, even for ids that no case handles.
        switch (item.getItemId())
        {
            // The home button clears the same shared fields as onBackPressed so the parent list
            // does not keep a stale subtitle.
            case  android.R.id.home:
                Common.subtitle ="";
                Common.commonTitle="";

                finish();
                break;

            case R.id.action_favourite:
                startActivity(new Intent(TransportCategory.this,Favorite.class));
                break;

            case R.id.action_rate:

                // Tries the store app's market scheme first. If no activity handles it, the catch
                // opens the web page for the same package.
                Uri uri = Uri.parse("market://details?id=" + "com.quamedex.mojgermanskiasistent");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.quamedex.mojgermanskiasistent")));
                }
                break;

            case R.id.share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);

                sendIntent.putExtra(Intent.EXTRA_TEXT, "Мој Германски Асистент https://play.google.com/store/apps/details?id=com.quamedex.mojgermanskiasistent");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Испрати на..."));
                break;
        }
        return true;
    }

    /**
     * Online here means only that getActiveNetworkInfo() returned a non-null object.
     */
    private boolean isOnline() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo == null) {
            return false;
        }

        return true;
    }

    /**
     * Back clears the shared subtitle and group name before closing, the same as the home button.
     */
    @Override
    public void onBackPressed() {
        Common.subtitle ="";
        Common.commonTitle="";
        finish();
    }
}
