/*
 * Lists the travel subtopics with an icon each, following the same flow as SubCategory. The action
 * bar is labelled from Common, a banner ad is loaded when a network is active or its container
 * hidden, and an interstitial that finishes this screen on close is preloaded. subcategory()
 * yields names only for the title Патування's counterpart Патување; each name is paired with the
 * drawable at the same index in icon, wrapped in CategoryTransport and rendered by
 * CategoryAdapterTransport. The menu mirrors SubCategory's.
 */
package com.quamedex.mojgermanskiasistent;

import android.content.ActivityNotFoundException;
import android.content.Context;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.quamedex.mojgermanskiasistent.Common.Common;
import com.quamedex.mojgermanskiasistent.adapter.CategoryAdapterTransport;
import com.quamedex.mojgermanskiasistent.model.CategoryTransport;

import java.util.ArrayList;

public class SubCategoryTransport extends AppCompatActivity {

    RecyclerView recyclerView;
    CategoryAdapterTransport adapter;
    ArrayList<CategoryTransport> arrayList = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    LinearLayout bannerMainScreen;
    String subCategory[];

    //Reklama
    public static InterstitialAd mInterstitialAd;
    public static AdRequest adRequest;
    private AdView mAdView;

    ActionBar ab;

    /**
     * Eight drawables matched to subPatuvanje by position, from car for Со автомобил through
     * customs for Царина; the loop indexes this array, so the names array must be no longer than
     * it.
     */
    int[] icon = {R.drawable.car, R.drawable.taxi, R.drawable.train,R.drawable.plane,R.drawable.boat,R.drawable.local_transport,R.drawable.border,R.drawable.customs};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Uses a different layout from SubCategory, so the banner container and AdView ids differ
        // too.
        setContentView(R.layout.activity_main_new);

        recyclerView = findViewById(R.id.recyclerCategory);
        bannerMainScreen = findViewById(R.id.bannerMainScreen);

        ab = getSupportActionBar();
        // As in SubCategory, Common.title must be non-null here because subcategory() calls equals
        // on it.
        ab.setTitle(Common.title);
        ab.setSubtitle(Common.subtitle);


        if (!isOnline()) {
            bannerMainScreen.setVisibility(View.GONE);
        } else {
            mAdView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }


        // Interstitial ad
        mInterstitialAd = new InterstitialAd(SubCategoryTransport.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));

        AdRequest.Builder builder = new AdRequest.Builder();
        // The test device is registered on the interstitial request only.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                // Closing the interstitial also finishes this screen.
                SubCategoryTransport.this.finish();
            }
        });

        mInterstitialAd.loadAd(builder.build());


        subcategory();

        if (subCategory != null) {
            // i keeps the position, so each name gets the icon at the same index: at i = 2, Со воз
            // gets R.drawable.train.
            int i = 0;
            for (String category : subCategory) {
                CategoryTransport cat = new CategoryTransport(category, icon[i]);
                arrayList.add(cat);
                i++;
            }
        } else {
            // finish() does not stop onCreate; the adapter below is still built, over an empty
            // list.
            finish();
        }
        // The font path comes from Common here rather than from a local constant.
        Typeface typeface = Typeface.createFromAsset(getAssets(), Common.FONT_PATH);
        adapter = new CategoryAdapterTransport(arrayList, SubCategoryTransport.this, typeface);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }



    /**
     * Only Патување is recognised; any other title leaves subCategory null, and onCreate then
     * finishes the activity.
     */
    private void subcategory(){
        if(Common.title.equals("Патување")){

            String[] subPatuvanje = {"Со автомобил", "Со Такси","Со воз","Со авион","Со брод","Со локален транспорт",
                    "Граничен премин","Царина"};
            subCategory = subPatuvanje;

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            case android.R.id.home:
                Common.subtitle = "";
                // Clears the shared subtitle and commonTitle before closing, leaving Common.title
                // as is.
                Common.commonTitle = "";
                finish();

                break;


            case R.id.action_favourite:
                startActivity(new Intent(SubCategoryTransport.this, Favorite.class));
                break;

            case R.id.action_rate:
                Uri uri = Uri.parse("market://details?id=com.quamedex.mojgermanskiasistent");

                Intent myApp = new Intent(Intent.ACTION_VIEW, uri);

                try {
                    // Tries the store app first and opens the web page on
                    // ActivityNotFoundException.
                    startActivity(myApp);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.quamedex.mojgermanskiasistent")));

                }
                break;


            case R.id.share:

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Мој Германски Асистент https://play.google.com/store/apps/details?id=com.quamedex.mojgermanskiasistent");
                shareIntent.setType("text/plain");
                startActivity(Intent.createChooser(shareIntent, "Испрати на..."));

                break;

        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Any active network counts as online; a null result means there is none.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {

            return true;

        }
        return false;
    }


}
