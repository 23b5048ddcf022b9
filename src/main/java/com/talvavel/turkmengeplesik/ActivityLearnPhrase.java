/*
 * Shows one section's phrases in a vertical list read from the shared database, and lets a toolbar
 * item step a stored language setting. That setting picks the item's flag and decides what each
 * rebuilt row shows. The section number and the toolbar title come from the launching intent's
 * extras. The list is rebuilt from that same number each time the setting changes.
 */
package com.talvavel.turkmengeplesik;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

/**
 * Lists the phrases of the section given by the "title_no" extra. The menu item moves the
 * learn-phrase language on (0 Turkmen, 1 English, 2 none) and rebuilds the list.
 */
public class ActivityLearnPhrase extends AppCompatActivity {

    /**
     * Indexed by the stored learn-phrase language, so its length of 3 is also the modulus of the
     * cycle.
     */
    private static final int[] FLAGS = {R.drawable.circular_tm_flag, R.drawable.circular_eng_flag, R.drawable.circular_chn_flag};
    private DataBaseAccess dataBaseAccess;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_phrase);
        dataBaseAccess = DataBaseAccess.getInstance(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.learn_phrase_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getIntent().getExtras().getString("title_text"));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        recyclerView = findViewById(R.id.recycler_learn_phrase);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setList();
    }

    private void setList() {
        // Builds a fresh adapter from a new database read each time, so the rows pick up the
        // current setting; the previous adapter is simply replaced.
        recyclerView.setAdapter(new RecyclerViewLearnPhraseAdapter(this, dataBaseAccess.getPhraseByIndex(getIntent().getExtras().getInt("title_no"))));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.learn_phrase_menu, menu);
        // The icon comes from the stored value when the menu is built, so a reopened screen shows
        // the saved choice.
        menu.findItem(R.id.learn_phrase_language).setIcon(FLAGS[dataBaseAccess.getLearnPhraseLanguage(1)]);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.learn_phrase_language) {
            // Steps 0 to 1 to 2 and back to 0: for a stored 2, (2 + 1) % 3 gives 0.
            int language = (dataBaseAccess.getLearnPhraseLanguage(1) + 1) % FLAGS.length;
            // Saved before the list is rebuilt, because the new rows are built after the setting
            // has changed.
            dataBaseAccess.updateLearnPhraseLanguage(1, language);
            item.setIcon(FLAGS[language]);
            setList();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // detaching the adapter shuts its speech engine down
        recyclerView.setAdapter(null);
        super.onDestroy();
    }
}
