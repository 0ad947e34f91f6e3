/*
 * Lists the starred phrases stored by DBSQLiteHandler in the shared phrasebook layout, and lets
 * the search field narrow them. The list is read once in onCreate and handed to FavoriteAdapter.
 * The search listener from PhrasebookActivity scans that same list and pushes each match set into
 * adapter.setFilter. Menu items go to MainActivity.onMenuItem, so Up, favourites, rate and share
 * behave as they do on the other screens.
 */
package com.quamedex.mojgermanskiasistent;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quamedex.mojgermanskiasistent.adapter.FavoriteAdapter;
import com.quamedex.mojgermanskiasistent.model.Phrasebook;
import com.quamedex.mojgermanskiasistent.sql.DBSQLiteHandler;

import java.util.ArrayList;

/**
 * The phrases saved with the star, read from DBSQLiteHandler. A phrase unstarred here stays in the
 * list, so that the next tap on its star can add it back.
 */
public class Favorite extends AppCompatActivity {

    RecyclerView recyclerView;
    FavoriteAdapter adapter;
    ArrayList<Phrasebook> arrayList;
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_phrasebook);

        recyclerView = findViewById(R.id.recyclerPhrasebook);
        searchView = findViewById(R.id.searchView);

        // The store is read only here, so stars changed on another screen show up only when this
        // screen is created again.
        arrayList = new DBSQLiteHandler(this).getWords();
        adapter = new FavoriteAdapter(arrayList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        searchView.setOnQueryTextListener(PhrasebookActivity.search(arrayList, adapter::setFilter));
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
