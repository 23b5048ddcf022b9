/*
 * Shows the phrases whose like mark is 1, read once from the shared database when the view is
 * created, and publishes their adapter in a static field.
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
 * The liked phrases. The adapter is static so that the other lists and the phrase dialog can
 * refresh it.
 */
public class FragmentLiked extends Fragment {

    /**
     * Set anew each time the view is created, so it holds the adapter of the latest view only.
     */
    public static RecyclerViewLikedAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_liked, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_liked_words);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecyclerViewLikedAdapter(getActivity(), DataBaseAccess.getInstance(getActivity()).getLikedPhrase());
        recyclerView.setAdapter(adapter);
        return view;
    }
}
