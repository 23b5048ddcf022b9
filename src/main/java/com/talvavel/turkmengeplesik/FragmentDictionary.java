/*
 * Lists every phrase from the shared database, narrows the list with the search text, and lets the
 * flag step the stored dictionary language. A single setList path sets the flag, builds a new
 * adapter, publishes it in the static field and reapplies the current query. Both the view setup
 * and the flag tap go through that path.
 */
package com.talvavel.turkmengeplesik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

/**
 * Every phrase in the dictionary language, filtered by the search view. A tap on the flag moves
 * the dictionary language on (0 Turkmen, 1 English, 2 Chinese) and rebuilds the list. The adapter
 * is static so that the other lists and the phrase dialog can refresh it.
 */
public class FragmentDictionary extends Fragment {

    /**
     * Replaced on every setList call, so other code must read the field again rather than keep an
     * older reference.
     */
    public static RecyclerViewDictionaryAdapter adapter;
    private static final int[] FLAGS = {R.drawable.tm_flag, R.drawable.uk_flag, R.drawable.chn_flag};
    private DataBaseAccess dataBaseAccess;
    private RecyclerView recyclerView;
    private ImageView flagImage;
    private SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary, container, false);
        dataBaseAccess = DataBaseAccess.getInstance(getActivity());
        recyclerView = view.findViewById(R.id.recycler_dictionary);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        flagImage = view.findViewById(R.id.searchView_item_flag);
        searchView = view.findViewById(R.id.dictionary_search_view);
        setList();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the search view; filtering already
                // happens on each change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Reads the static field at each keystroke, so typing filters whichever adapter
                // setList last installed.
                adapter.filter(newText);
                return true;
            }
        });
        flagImage.setOnClickListener(v -> {
            // The new language is saved first because setList reads it back to choose the flag;
            // for example, a stored 2 becomes (2 + 1) % 3 = 0.
            dataBaseAccess.updateDictionaryLanguage(1, (dataBaseAccess.getDictionaryLanguage(1) + 1) % FLAGS.length);
            setList();
        });
        return view;
    }

    private void setList() {
        flagImage.setImageResource(FLAGS[dataBaseAccess.getDictionaryLanguage(1)]);
        adapter = new RecyclerViewDictionaryAdapter(getActivity(), dataBaseAccess.getAllPhrase());
        recyclerView.setAdapter(adapter);
        // Reapplies the text already in the search box, so a language change keeps the new list
        // narrowed to the same query.
        adapter.filter(searchView.getQuery().toString());
    }
}
