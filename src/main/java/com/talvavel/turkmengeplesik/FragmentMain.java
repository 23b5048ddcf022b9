/*
 * Builds the sections list from the shared database, ordered by section id, and leaves tap
 * handling to its adapter.
 */
package com.talvavel.turkmengeplesik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

/**
 * The sections list; a tap on a section opens its test-choice dialog.
 */
public class FragmentMain extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_words);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The sections are read once per view creation, so changed data shows only after the view
        // is built again.
        recyclerView.setAdapter(new RecyclerViewMainAdapter(getActivity(), DataBaseAccess.getInstance(getActivity()).getSections()));
        return view;
    }
}
