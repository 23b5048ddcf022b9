/*
 * Lists phrases with the text and flag of one of three languages, picked by a stored setting that
 * the constructor reads once and also uses to sort the caller's list in place. The adapter keeps
 * that same list, so its order and any removals are shared with the caller. Tapping the remove
 * icon clears a model's viewed flag, saves it through DataBaseAccess and drops the row; tapping
 * the card plays an animation, then builds a phrase dialog.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecyclerViewViewedAdapter extends RecyclerView.Adapter<RecyclerViewViewedAdapter.ViewHolder> {
    private List<BaseModel> listdata;
    /**
     * A value of 0, 1 or 2 picks the lang_1, lang_2 or lang_3 column for both sorting and row
     * text; any other value leaves the list unsorted and the row's text and flag untouched.
     */
    private int language;
    private DataBaseAccess dataBaseAccess;

    private Context mContext;
    /**
     * Highest position that has already slid in; starting at -1 lets position 0 animate.
     */
    private int lastPosition=-1;

    public RecyclerViewViewedAdapter(Context mContext, List<BaseModel> listdata) {
        this.mContext = mContext;
        dataBaseAccess= DataBaseAccess.getInstance(mContext);
        this.listdata = listdata;
        // Read only here, so a changed setting shows up only in a newly built adapter.
        language=dataBaseAccess.getLanguage(1);
        switch (language){
            case 0:
                // String.compareTo orders by character code, so case matters, and a null text in
                // this column throws NullPointerException.
                Collections.sort(this.listdata, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel o1, BaseModel o2) {
                        return o1.getLang_1().compareTo(o2.getLang_1());
                    }
                });
                break;
            case 1:
                Collections.sort(this.listdata, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel o1, BaseModel o2) {
                        return o1.getLang_2().compareTo(o2.getLang_2());
                    }
                });
                break;
            case 2:
                Collections.sort(this.listdata, new Comparator<BaseModel>() {
                    @Override
                    public int compare(BaseModel o1, BaseModel o2) {
                        return o1.getLang_3().compareTo(o2.getLang_3());
                    }
                });
                break;
        }

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.recycler_view_viewed_item,parent,false);
        ViewHolder viewHolder=new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Captured as final so both click listeners act on this model, not on whatever later sits
        // at this position.
        final BaseModel myListData=listdata.get(position);
        switch (language){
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
            public void onClick(View v) {
                Animation removeAnim= AnimationUtils.loadAnimation(mContext,R.anim.listen_animation);
                v.startAnimation(removeAnim);
                // The flag is cleared and saved before the row is removed, so the database no
                // longer reports this phrase as viewed.
                myListData.setViewed(0);
                dataBaseAccess.updateViewedPhrase(myListData);
                // Removes the bound model itself: earlier removals shift the rows, and until the
                // list is laid out again the holder's adapter position is unknown.
                listdata.remove(myListData);
                // Rebinds every row; lastPosition is not reset, so rebound rows slide in only past
                // the highest position already shown.
                notifyDataSetChanged();
            }
        });
        holder.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation myAnim=AnimationUtils.loadAnimation(mContext,R.anim.listen_animation);
                myAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Built only when the tap animation ends, so the feedback plays first.
                        DialogShowPhrase showPhrase=new DialogShowPhrase(mContext,myListData);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                v.startAnimation(myAnim);
            }
        });
        setAnimation(holder.itemView,position);
    }
    @Override
    public int getItemCount() {
        return listdata.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mText;
        public ImageView flagImage,removeImage;
        public CardView cardContainer;

        public  ViewHolder(View itemView){
            super(itemView);
            mText=itemView.findViewById(R.id.rv_item_text);
            flagImage=itemView.findViewById(R.id.rv_item_flag);
            removeImage=itemView.findViewById(R.id.rv_item_delete);
            cardContainer=itemView.findViewById(R.id.text_container);
        }
    }
    /**
     * Slides a row in only when a higher position is bound: binding 0, 1 and 2 animates each, then
     * scrolling back to 1 animates nothing because 1 is not above 2.
     */
    private void setAnimation(View itemView,int position){
        if(position>lastPosition){
            Animation animation=AnimationUtils.loadAnimation(mContext,android.R.anim.slide_in_left);
            itemView.startAnimation(animation);
            lastPosition=position;
        }
    }

    /**
     * Refills the same list object in place; rows come in the database's order, since sorting
     * happens only in the constructor.
     */
    public void refreshAdapter(){
        listdata.clear();
        listdata.addAll(dataBaseAccess.getAllViewedPhrase());
        notifyDataSetChanged();
    }
    public void clear(){
        // Size is taken before clearing because it gives the removed range; an empty list notifies
        // a range of zero.
        int size=listdata.size();
        listdata.clear();
        notifyItemRangeRemoved(0,size);
    }
}
