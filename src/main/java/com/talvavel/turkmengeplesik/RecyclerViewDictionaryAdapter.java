/*
 * Shows dictionary entries as a list of cards, one language column per row, with the column fixed
 * when the adapter is built from a value read through DataBaseAccess. The caller's list is kept as
 * the shown list and is cleared and refilled by filter, while wordList keeps a separate full copy
 * of the same entries to refill from. Tapping the heart plays an animation, then flips the entry's
 * like flag, saves it, refreshes the liked-words adapter if one exists and rebinds the row;
 * tapping the card opens DialogShowPhrase after the same animation. refreshList lets other screens
 * push a like change into this list.
 */
package com.talvavel.turkmengeplesik;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerViewDictionaryAdapter extends RecyclerView.Adapter<RecyclerViewDictionaryAdapter.ViewHolder> {

    private Context mContext;
    private List<BaseModel> listdata;
    /**
     * Highest position that has played the slide-in so far; starting at -1 lets position 0
     * animate.
     */
    private int lastPosition = -1;
    /**
     * Full unfiltered entries; filter always rebuilds the shown list from here, so it must never
     * be cleared.
     */
    private ArrayList<BaseModel> wordList;
    private DataBaseAccess dataBaseAccess;
    /**
     * Read once in the constructor: 0 shows lang_1 with tm_flag, 1 shows lang_2 with uk_flag, 2
     * shows lang_3 with chn_flag.
     */
    private int language;

    public RecyclerViewDictionaryAdapter(Context mContext, List<BaseModel> listdata) {
        this.mContext = mContext;
        // Stored by reference, so filter clears and refills the caller's own list; wordList gets
        // its own ArrayList holding the same entry objects.
        this.listdata = listdata;
        wordList = new ArrayList<>();
        wordList.addAll(listdata);
        dataBaseAccess = DataBaseAccess.getInstance(this.mContext);
        language = dataBaseAccess.getDictionaryLanguage(1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem= LayoutInflater.from(mContext).inflate(R.layout.recycler_view_dictionary_item, parent, false);
        ViewHolder holder = new ViewHolder(listItem);
        return holder;
    }



    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewDictionaryAdapter.ViewHolder holder, int position) {

        final BaseModel myListData = listdata.get(position);

        // Values other than 0, 1 and 2 leave the flag and text untouched.
        switch (language) {
            case 0:
                holder.flagImage.setImageResource(R.drawable.tm_flag);
                holder.mText.setText(myListData.getLang_1());
                break;
            case 1:
                holder.flagImage.setImageResource(R.drawable.uk_flag);
                holder.mText.setText(myListData.getLang_2());
                break;
            case 2:
                holder.flagImage.setImageResource(R.drawable.chn_flag);
                holder.mText.setText(myListData.getLang_3());
                break;
        }

        // Only a like value of 1 counts as liked; any other value shows the empty heart.
        if (myListData.getLike() == 1) {
            holder.likeImage.setImageResource(R.drawable.ic_baseline_favorite_red);
        } else {
            holder.likeImage.setImageResource(R.drawable.ic_baseline_favorite_border_24);
        }
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The flag flips only when the animation ends, so the toast, save and
                        // rebind all follow the visual feedback.
                        if (myListData.getLike() == 0) {
                            myListData.setLike(1);
                            Toast.makeText(mContext, R.string.word_added, Toast.LENGTH_LONG).show();
                        } else {
                            myListData.setLike(0);
                            Toast.makeText(mContext, R.string.word_removed, Toast.LENGTH_LONG).show();
                        }
                        dataBaseAccess.updatePhraseLike(myListData);
                        // The static adapter is null until the liked screen has built it, so the
                        // check is needed before refreshing.
                        if (FragmentLiked.adapter != null) {
                            FragmentLiked.adapter.refreshAdapter();
                        }
                        // Uses the holder's current position rather than the bind-time position,
                        // which may be stale after inserts or filtering; the entry is passed as a
                        // payload.
                        notifyItemChanged(holder.getAdapterPosition(), myListData);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(animation);


            }
        });

        setAnimation(holder.itemView, position);

        holder.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        DialogShowPhrase dialogShowPhrase = new DialogShowPhrase(mContext, myListData);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(animation);
            }
        });

    }

    /**
     * Plays the slide-in only for positions past any already animated, so scrolling back does not
     * replay it; with lastPosition 7, binding 5 does nothing, binding 8 animates and sets it to 8.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Matches by id in the full list, copies the like value onto that entry and, if the entry is
     * currently shown, rebinds its row; only the first id match is handled because of the break.
     */
    public void refreshList(BaseModel phrasesModel) {

        for (int i = 0; i < wordList.size(); i++) {
            if (phrasesModel.getId() == wordList.get(i).getId()) {
                wordList.get(i).setLike(phrasesModel.getLike());
                if (listdata.contains(wordList.get(i))) {
                    int shownPosition = listdata.indexOf(wordList.get(i));
                    listdata.set(shownPosition, wordList.get(i));
                    // notify the row at its position in the shown (possibly filtered) list
                    notifyItemChanged(shownPosition, phrasesModel);
                }
                break;
            }
        }
    }


    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mText;
        public ImageView flagImage;
        public ImageView likeImage;
        public CardView cardContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.rv_item_text);
            flagImage = itemView.findViewById(R.id.rv_item_flag);
            likeImage = itemView.findViewById(R.id.rv_item_like);
            cardContainer = itemView.findViewById(R.id.text_container);
        }
    }


    /**
     * Lowercases the query with the default locale and keeps entries whose text in the current
     * language contains it; an empty query restores every entry. For example "ab" keeps an entry
     * reading "Cab" since both compare as lowercase.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        listdata.clear();
        if (charText.length() == 0) {
            listdata.addAll(wordList);
        } else {
            switch (language) {
                case 0:
                    for (BaseModel objModel : wordList) {
                        //если содержит заданный текст
                        if (objModel.getLang_1().toLowerCase(Locale.getDefault()).contains(charText)) {
                            listdata.add(objModel);
                        }
                    }
                    break;
                case 1:
                    for (BaseModel objModel : wordList) {
                        //если содержит заданный текст
                        if (objModel.getLang_2().toLowerCase(Locale.getDefault()).contains(charText)) {
                            listdata.add(objModel);
                        }
                    }
                    break;
                // Covers language 2 and any other value, unlike onBindViewHolder which has no
                // default case.
                default:
                    for (BaseModel objModel : wordList) {
                        //если содержит заданный текст
                        if (objModel.getLang_3().toLowerCase(Locale.getDefault()).contains(charText)) {
                            listdata.add(objModel);
                        }
                    }
                    break;
            }
        }
        // The whole shown list may have changed, so a full refresh is used instead of per-item
        // notifications.
        notifyDataSetChanged();
    }
}
