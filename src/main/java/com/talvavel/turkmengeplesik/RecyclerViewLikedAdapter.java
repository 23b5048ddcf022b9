/*
 * Shows liked phrases as cards, each with one text and a flag picked by the stored language
 * setting, sorted in the constructor by that language's column. Removing a card clears its like in
 * the database, updates the dictionary adapter and drops the row. Tapping a card opens
 * DialogShowPhrase for its model once the press animation ends. refreshAdapter reloads the whole
 * list from the database. Rows slide in the first time their position is bound.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecyclerViewLikedAdapter extends RecyclerView.Adapter<RecyclerViewLikedAdapter.ViewHolder> {
    /**
     * Not copied, so the constructor's sort and later removals also change the list the caller
     * passed in.
     */
    private List<BaseModel> listdata;
    private Context mContext;
    private DataBaseAccess dataBaseAccess;
    private int lastPosition = -1;
    private int language;

    public RecyclerViewLikedAdapter(Context context, List<BaseModel> listdata) {
        this.mContext = context;
        dataBaseAccess = DataBaseAccess.getInstance(mContext);
        this.listdata = listdata;
        // The setting is read once with argument 1 and decides both the sort column and the
        // displayed text.
        language = dataBaseAccess.getLanguage(1);
        // Sorts with String.compareTo on the chosen column, which is case-sensitive by character
        // code: "Zebra" sorts before "apple". A null in that column throws NullPointerException,
        // and a setting outside 0 to 2 keeps the given order.
        switch (language) {
            case 0:
                Collections.sort(this.listdata, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel baseModel, BaseModel t1) {
                        return baseModel.getLang_1().compareTo(t1.getLang_1());
                    }
                });
                break;
            case 1:
                Collections.sort(this.listdata, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel baseModel, BaseModel t1) {
                        return baseModel.getLang_2().compareTo(t1.getLang_2());
                    }
                });
                break;
            case 2:
                Collections.sort(this.listdata, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel baseModel, BaseModel t1) {
                        return baseModel.getLang_3().compareTo(t1.getLang_3());
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerViewLikedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_liked_item, parent, false);
        RecyclerViewLikedAdapter.ViewHolder viewHolder = new RecyclerViewLikedAdapter.ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewLikedAdapter.ViewHolder holder, int position) {

        final BaseModel myListData = listdata.get(position);
        // Each case sets both the text and the flag; for any other value, a recycled holder keeps
        // the text and flag it had before.
        switch (language) {
            case 0:
                holder.mText.setText(myListData.getLang_1());
                holder.flagImage.setImageResource(R.drawable.tm_flag);
                break;
            case 1:
                holder.mText.setText(myListData.getLang_2());
                holder.flagImage.setImageResource(R.drawable.uk_flag);
                break;
            case 2:
                holder.mText.setText(myListData.getLang_3());
                holder.flagImage.setImageResource(R.drawable.chn_flag);
                break;
        }
        holder.removeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.listen_animation));//взять анимацию
                // The row is removed after the database write and after the dictionary refresh,
                // so those steps still see the model.
                myListData.setLike(0);
                dataBaseAccess.updatePhraseLike(myListData);
                if (FragmentDictionary.adapter != null) {
                    FragmentDictionary.adapter.refreshList(myListData);
                }
                // The bound model is removed, since the holder's adapter position is unknown
                // until the list is laid out again. notifyDataSetChanged() then redraws every
                // row, and any rows at or above lastPosition replay the slide-in.
                listdata.remove(myListData);
                notifyDataSetChanged();
            }
        });
        //get clicked word
        holder.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);//взять анимацию
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Created only after the press animation ends, using the model bound to
                        // this row.
                        DialogShowPhrase dialogShowPhrase = new DialogShowPhrase(mContext, myListData);
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                holder.cardContainer.startAnimation(animation);

            }
        });
        //делаем анимацию для каждого творения
        setAnimation(holder.itemView, position);

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Plays the slide-in only for positions above the highest one animated so far, then records
     * that position.
     */
    private void setAnimation(View itemView, int position) {
        if (position > lastPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left));
            lastPosition = position;
        }
    }

    /**
     * Clears and refills the same list object, so the shared reference stays valid. The rows come
     * in the order getLikedPhrase returns, since the constructor's sort is not run again, and
     * lastPosition is not reset.
     */
    public void refreshAdapter() {
        listdata.clear();
        listdata.addAll(dataBaseAccess.getLikedPhrase());
        notifyDataSetChanged();
    }

    /**
     * Holds the card's text, flag, remove button and tappable container, looked up once per
     * inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mText;
        public ImageView flagImage;
        public ImageView removeImage;
        public CardView cardContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.rv_item_text);
            flagImage = itemView.findViewById(R.id.rv_item_flag);
            removeImage = itemView.findViewById(R.id.rv_item_delete);
            cardContainer = itemView.findViewById(R.id.text_container);
        }
    }
}
