package com.quamedex.mojgermanskiasistent;

import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamedex.mojgermanskiasistent.Common.Common;
import com.quamedex.mojgermanskiasistent.adapter.PhrasebookAdapter;
import com.quamedex.mojgermanskiasistent.model.Phrasebook;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The phrases of the section chosen by Common.title, Common.commonTitle and Common.subtitle
 * together, since several sections share a subsection name.
 */
public class PhrasebookActivity extends AppCompatActivity {

    /**
     * Set from the network state before the adapter is made. While online, PhrasebookAdapter puts
     * an ad row in the list.
     */
    public static boolean onLine;

    RecyclerView recyclerView;
    PhrasebookAdapter adapter;
    ArrayList<Phrasebook> arrayList = new ArrayList<>();
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_phrasebook);

        recyclerView = findViewById(R.id.recyclerPhrasebook);
        searchView = findViewById(R.id.searchView);

        ActionBar ab = getSupportActionBar();
        ab.setTitle(Common.title);
        ab.setSubtitle(Common.subtitle);

        onLine = MainActivity.isOnline(this);

        readPhrases();

        Typeface tf = Typeface.createFromAsset(getAssets(), Common.FONT_PATH_REGULAR);
        adapter = new PhrasebookAdapter(arrayList, this, tf);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        searchView.setOnQueryTextListener(search(arrayList, adapter::setFilter));
    }

    /**
     * Reads assets/phrases.txt: a line "[title > commonTitle > subtitle]", empty parts left out,
     * starts a section, and each line after it holds one phrase, Macedonian TAB German.
     */
    private void readPhrases() {
        String section = "[" + Common.title;
        if (!Common.commonTitle.isEmpty()) section += " > " + Common.commonTitle;
        if (!Common.subtitle.isEmpty()) section += " > " + Common.subtitle;
        section += "]";

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("phrases.txt"), StandardCharsets.UTF_8))) {
            boolean inSection = false;
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("[")) {
                    inSection = line.equals(section);
                } else if (inSection && line.contains("\t")) {
                    String[] phrase = line.split("\t");
                    arrayList.add(new Phrasebook(phrase[0], phrase[1], R.raw.phrase));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * On each change of the search field, hands setFilter the phrases whose Macedonian or German
     * text contains the typed text, ignoring case; an empty field gives them all.
     */
    static SearchView.OnQueryTextListener search(final ArrayList<Phrasebook> phrases, final Consumer<ArrayList<Phrasebook>> setFilter) {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                String text = newText.toLowerCase(Locale.ROOT);
                ArrayList<Phrasebook> newList = new ArrayList<>();
                for (Phrasebook phrasebook : phrases) {
                    if (phrasebook.getEnglish_phrase().toLowerCase(Locale.ROOT).contains(text)
                            || phrasebook.getGerman_phrase().toLowerCase(Locale.ROOT).contains(text)) {
                        newList.add(phrasebook);
                    }
                }
                setFilter.accept(newList);
                return true;
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MainActivity.onMenuItem(this, item.getItemId());
        return true;
    }
}
