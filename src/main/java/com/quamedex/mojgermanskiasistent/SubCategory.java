/*
 * Lists the subtopics of the topic held in the static Common.title. onCreate labels the action bar
 * from Common, then shows a banner ad when a network is active or hides its container otherwise.
 * It also starts loading an interstitial, kept in a public static field, whose closing finishes
 * this screen. subcategory() then picks a hard-coded name array by title, each name becomes a
 * Category, and SubCategoryAdapter renders them with a bundled bold font. The options menu handles
 * up navigation, favourites, store rating and sharing.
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
import com.quamedex.mojgermanskiasistent.adapter.SubCategoryAdapter;
import com.quamedex.mojgermanskiasistent.model.Category;

import java.util.ArrayList;

public class SubCategory extends AppCompatActivity {

    RecyclerView recyclerView;
    SubCategoryAdapter adapter;
    ArrayList<Category> arrayList = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    LinearLayout bannerSubCategory;
    /**
     * Set by subcategory(); stays null when Common.title matches none of its topics.
     */
    String subCategory[];

    //Reklama
    public static InterstitialAd mInterstitialAd;
    /**
     * Static, so it is shared by every instance and replaced each time one is created while
     * online.
     */
    public static AdRequest adRequest;
    private AdView mAdView;


    ActionBar ab;

    public static final String FONT_PATH = "fonts/PFBeauSansPro-Bold.ttf";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main_sub);

        recyclerView = findViewById(R.id.recyclerCategory);
        bannerSubCategory = findViewById(R.id.bannerSubCategory);

        // Common.title must be non-null before this activity is created, since subcategory() calls
        // equals on it.
        ab = getSupportActionBar();
        ab.setTitle(Common.title);
        ab.setSubtitle(Common.subtitle);


        // proveri ako ima net
        //dokolku nema AdView se sokriva
        if (!isOnline()) {
            // GONE removes the banner container from layout, so the list takes its space instead
            // of leaving a gap.
            bannerSubCategory.setVisibility(View.GONE);
        } else {
            mAdView = findViewById(R.id.adViewConVoj);
            adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }





        // Interstitial ad
        mInterstitialAd = new InterstitialAd(SubCategory.this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial));

        AdRequest.Builder builder = new AdRequest.Builder();
        // Only the interstitial request carries this test device; the banner request above is
        // built without it.
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {

                // Closing the interstitial ends this screen as well, returning to whatever is
                // below it on the back stack.
                SubCategory.this.finish();
            }
        });

        mInterstitialAd.loadAd(builder.build());


        // Must run before the loop below, which reads the array it sets.
        subcategory();

        if (subCategory != null) {
            // Each name becomes one row in array order; for the title Здравје, the four names give
            // four rows starting with На лекар.
            for (String category : subCategory) {
                Category cat = new Category(category);
                arrayList.add(cat);
            }

        } else {
            // finish() does not return from onCreate; the setup below still runs and binds an
            // empty list until the activity closes.
            finish();
        }

        Typeface typeface = Typeface.createFromAsset(getAssets(), FONT_PATH);
        adapter = new SubCategoryAdapter(arrayList, SubCategory.this, typeface);
        // The RecyclerView's own size does not depend on its item count, so adapter changes need
        // not trigger a full relayout.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Matches Common.title by exact string equality against ten topics, each in its own if; the
     * titles are distinct, so at most one assigns subCategory. Патување is not listed here;
     * SubCategoryTransport handles it.
     */
    private void subcategory(){

        if(Common.title.equals("Конверзација")) {

            // Twenty conversation subtopics; the array order is the on-screen order.
            String[] subKonverzacija = {"Поздрави","Запознавање","Прашања" ,"Збогување","Разбирање","Благодарност","Извинувања",
                    "Согласување","Несогласување","Задоволство","Незадоволство и лутина","Вознемиреност","Изненадување","Жалење","Уверување",
                    "Грешки","Двоумење","Совет","Барања / Молби","Одбрана"};
            subCategory = subKonverzacija;
        }

        if(Common.title.equals("Корисни алатки")){

            String[] subAlatki = {"Време","Денови, месеци","Време (атмосферско)","Броеви","Придавки"};
            subCategory = subAlatki;

        }

        if (Common.title.equals("Гости")){

            String[] subGosti = {"Покана","Посета","Семејство","Лични податоци"};
            subCategory = subGosti;

        }

        if (Common.title.equals("Хотел")){
            String[] subHotel = {"Резервација","Рецепција","Пополнување на формулар","Сместување","Услуги","Пораки","Угостителство","Поплаќи","Одјавување"};
            subCategory = subHotel;

        }

        if(Common.title.equals("Ресторан")){

            // Nineteen restaurant subtopics, running from general phrases through the courses to
            // the bill and complaints.
            String[] subRestoran = {"Општо","На маса","Мени","Јадење","Пијалоци","Предјадења","Супи","Риба и морска храна","Месо","Додаток / гарнир","Зеленчук","Овошје","Билки и зачини","Десерт",
            "Безалкохолни пијалоци","Алкохолни пијалоци","Специјална храна","Сметка","Жалби"};
            subCategory = subRestoran;

        }


        if ((Common.title.equals("Услуги"))){
            String[] subUslugi = {"Банка","Пошта","Телефон"};
            subCategory = subUslugi;
        }


        if(Common.title.equals("Продавници")){

            String[] subProdavnicii = {"Општо","Во продавница","Супермаркет","Аптека","Дрогерија","Продавница за облека","Продавница за чевли","Книжарница / Продавница за канцелариски материјали",
            "Спортска опрема","Електрични апарати"};
            subCategory = subProdavnicii;
        }

        if((Common.title.equals("Здравје"))){

            String[] subZdravje = {"На лекар","Кај стоматолог","Кај очен лекар","Прва помош"};
            subCategory = subZdravje;
        }


        if((Common.title.equals("Култура"))){

            String[] subKultura = {"Театар","Музика","Кино","Радио и телевизија","Книги","Туристички атракции"};
            subCategory = subKultura;
        }

        if((Common.title.equals("Активности"))){

            String[] subAktivnosti = {"Општо","Велосипедизам","Фудбал","Тенис","Пливање","Зимски спортови","Атлетика"};
            subCategory= subAktivnosti;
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


            // The up arrow clears Common.subtitle and Common.commonTitle before closing;
            // Common.title is left unchanged.
            case android.R.id.home:
                Common.subtitle = "";
                Common.commonTitle = "";
                finish();

                break;

            case R.id.action_favourite:
                startActivity(new Intent(SubCategory.this, Favorite.class));
                break;

            case R.id.action_rate:
                // The market: scheme opens the store app; if nothing handles it, the catch falls
                // back to the store's web page in a browser.
                Uri uri = Uri.parse("market://details?id=com.quamedex.mojgermanskiasistent");

                Intent myApp = new Intent(Intent.ACTION_VIEW, uri);

                try {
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
        // Returns true for every item, including ids not handled above, so the superclass never
        // processes them.
        return true;
    }

    /**
     * Online means the system reports an active network; getActiveNetworkInfo returns null when
     * there is none, and the connection state itself is not checked.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {

            return true;

        }
        return false;
    }
}
