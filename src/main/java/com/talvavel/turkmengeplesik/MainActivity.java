/*
 * Sets up the toolbar, the drawer toggle and the navigation listener, then shows the sections list
 * on a first start. Each navigation item builds a new fragment and replaces whatever is in the
 * container. The language item instead opens a single-choice dialog preselected with the stored
 * language. It saves the pick to the settings row and rebuilds the activity.
 */
package com.talvavel.turkmengeplesik;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.talvavel.turkmengeplesik.data.DataBaseAccess;

/**
 * The launcher: a drawer over the sections list. Each drawer item swaps the fragment shown in the
 * container; the language item saves the app language and rebuilds the screen.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer, and syncState draws its
        // icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // after a rebuild the fragment manager restores the fragment that was shown
        if (savedInstanceState == null) {
            showFragment(new FragmentMain());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace removes the fragment currently in the container, so one screen is attached there
        // at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The drawer is closed first so that it does not cover the new screen.
        drawerLayout.closeDrawers();
        int id = item.getItemId();
        if (id == R.id.nav_titles) {
            showFragment(new FragmentMain());
        } else if (id == R.id.nav_dictionary) {
            showFragment(new FragmentDictionary());
        } else if (id == R.id.nav_liked) {
            showFragment(new FragmentLiked());
        } else if (id == R.id.nav_history) {
            showFragment(new FragmentViewed());
        } else if (id == R.id.nav_language) {
            DataBaseAccess dataBaseAccess = DataBaseAccess.getInstance(this);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.set_language)
                    .setSingleChoiceItems(R.array.languages_array, dataBaseAccess.getLanguage(1), (dialog, which) -> {
                        dataBaseAccess.updateLanguage(1, which);
                        dialog.dismiss();
                        // Saving comes before recreate so that the rebuilt screen is created after
                        // the new language has been written.
                        recreate();
                    })
                    .show();
        }
        // Returning true shows the item as selected in every branch, including the language
        // dialog.
        return true;
    }
}
