/*
 * Shows the phrases marked viewed, read from the shared database when the view is created, and
 * adds a toolbar action that resets every viewed mark. Clearing writes to the database first and
 * then tells the published adapter to clear, so the stored and shown lists agree.
 */
package com.talvavel.turkmengeplesik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

/**
 * The viewed phrases (history), with a menu item that clears them all. The adapter is static so
 * that the phrase dialog can refresh it.
 */
public class FragmentViewed extends Fragment {

    public static RecyclerViewViewedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call the fragment's menu callbacks are not invoked and the clear item does
        // not appear.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_viewed, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_viewed_words);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerViewViewedAdapter(getActivity(), DataBaseAccess.getInstance(getActivity()).getAllViewedPhrase());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_viewed_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.clean_all_viewed) {
            // Resets the mark on every phrase row in one statement, not only on the rows shown.
            DataBaseAccess.getInstance(getActivity()).cleanAllViewed();
            adapter.clear();
            // Returning true marks the item as handled, so the call does not go on to the
            // superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
