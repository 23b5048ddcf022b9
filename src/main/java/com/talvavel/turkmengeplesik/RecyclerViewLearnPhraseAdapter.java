/*
 * Binds phrase rows from a list of BaseModel to item views, always showing lang_3 and the
 * transcription plus at most one more language column chosen by a stored setting. Each row offers
 * a like toggle, sharing, copying and speech. A like change is written to the database and passed
 * on to the liked and dictionary lists through their static adapter references. One TextToSpeech
 * engine, created in the constructor, is shared by all rows; its init callback sets speechReady
 * later, and the engine is shut down when the adapter is detached. Each position slides in only
 * the first time it is bound, tracked by lastPosition.
 */
package com.talvavel.turkmengeplesik;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import java.util.List;
import java.util.Locale;

public class RecyclerViewLearnPhraseAdapter extends RecyclerView.Adapter<RecyclerViewLearnPhraseAdapter.ViewHolder> {

    /**
     * Held by reference, not copied; like toggles change its models in place, so the caller sees
     * the new like values.
     */
    private List<BaseModel> listdata;
    private Context mContext;
    private TextToSpeech textToSpeach;
    /**
     * Written only by the TextToSpeech init listener, so it stays false until that asynchronous
     * callback reports a status other than ERROR.
     */
    private boolean speechReady;
    private DataBaseAccess dataBaseAccess;
    /**
     * Highest position that has already played the slide-in; starting at -1 lets position 0
     * animate.
     */
    private int lastPosition = -1;
    /**
     * Read once here, so a later change to the stored setting is only seen by a newly built
     * adapter.
     */
    private int language;

    public RecyclerViewLearnPhraseAdapter(Context context, List<BaseModel> listdata) {
        this.mContext = context;
        this.listdata = listdata;
        dataBaseAccess = DataBaseAccess.getInstance(mContext);
        language = dataBaseAccess.getLearnPhraseLanguage(1);
        // one speech engine serves every row, and is shut down with the list
        textToSpeach = new TextToSpeech(mContext, status -> speechReady = status != TextToSpeech.ERROR);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // After shutdown the engine is not used again here; a new adapter builds its own engine.
        textToSpeach.shutdown();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_learn_phrase_item, parent, false);

        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BaseModel myListData = listdata.get(position);
        holder.textLang_1.setText(myListData.getLang_3());
        holder.text_trans.setText(myListData.getTranscription());
        // Case 0 hides textLang_2 and shows lang_1 in textLang_3, case 1 shows lang_2 in
        // textLang_2 and hides textLang_3, case 2 hides both; any other value leaves both views
        // untouched. Because language is fixed per adapter, every recycled holder gets the same
        // visibility.
        switch (language) {
            case 0:
                holder.textLang_2.setVisibility(View.GONE);
                holder.textLang_3.setText(myListData.getLang_1());
                break;
            case 1:
                holder.textLang_2.setText(myListData.getLang_2());
                holder.textLang_3.setVisibility(View.GONE);
                break;
            case 2:
                holder.textLang_2.setVisibility(View.GONE);
                holder.textLang_3.setVisibility(View.GONE);
                break;
        }

        // Only 1 counts as liked; any other value shows the outline icon.
        if (myListData.getLike() == 1) {
            holder.likeImage.setImageResource(R.drawable.ic_baseline_favorite_red);
        } else {
            holder.likeImage.setImageResource(R.drawable.ic_baseline_favorite_border_black_24);
        }
        // Listeners are set again on each bind, so a recycled holder acts on its current model
        // instead of the one it held before.
        holder.likeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);//взять анимацию
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The toggle waits for the press animation to end; 0 becomes 1, and any
                        // other value becomes 0.
                        if (myListData.getLike() == 0) {
                            myListData.setLike(1);
                            holder.likeImage.setImageResource(R.drawable.ic_baseline_favorite_red);
                            Toast.makeText(mContext, R.string.word_added, Toast.LENGTH_LONG).show();
                        } else {
                            myListData.setLike(0);
                            holder.likeImage.setImageResource(R.drawable.ic_baseline_favorite_border_black_24);
                            Toast.makeText(mContext, R.string.word_removed, Toast.LENGTH_LONG).show();
                        }
                        // Written after the in-memory change, so the database stores the new like
                        // value.
                        dataBaseAccess.updatePhraseLike(myListData);
                        // Rebinds this row with the updated model, which repaints the icon; the
                        // slide-in does not replay because the position is not above lastPosition.
                        notifyItemChanged(holder.getAdapterPosition(), myListData);
                        // The liked list is reloaded from the database, while the dictionary list
                        // only updates this one model.
                        if (FragmentLiked.adapter != null) {
                            FragmentLiked.adapter.refreshAdapter();
                        }
                        if (FragmentDictionary.adapter != null) {
                            FragmentDictionary.adapter.refreshList(myListData);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(animation);
            }
        });
        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.listen_animation));//взять анимацию
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.app_name));
                // The shared text is lang_1, lang_2, lang_3 and the transcription on separate
                // lines, whatever the language setting hides.
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        myListData.getLang_1() + "\n" +
                        myListData.getLang_2() + "\n" +
                        myListData.getLang_3() + "\n" +
                        myListData.getTranscription());
                // The chooser lets the user pick the receiving app, titled with the share string.
                mContext.startActivity(Intent.createChooser(sendIntent,
                        mContext.getResources().getString(R.string.share)));
            }
        });
        holder.copyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.listen_animation));//взять анимацию
                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard text uses the same four lines as sharing, labelled with the app
                // name.
                ClipData myClip = ClipData.newPlainText(mContext.getResources().getString(R.string.app_name),
                        myListData.getLang_1() + "\n" +
                        myListData.getLang_2() + "\n" +
                        myListData.getLang_3() + "\n" +
                        myListData.getTranscription());
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(mContext, R.string.copied, Toast.LENGTH_LONG).show();
            }
        });

        // the listen button becomes active once the speech engine is ready
        holder.listenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before the engine reports ready are ignored without feedback.
                if (speechReady) {
                    view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.listen_animation));//взять анимацию
                    // The locale is set on every tap before speaking, and QUEUE_FLUSH cuts off any
                    // speech still playing, so tapping another row starts that row's lang_3 at
                    // once.
                    textToSpeach.setLanguage(Locale.CHINESE);
                    textToSpeach.speak(myListData.getLang_3(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        setAnimation(holder.itemView, position);

    }

    /**
     * Example: the first screen binds 0 to 5, and each slides in, leaving lastPosition 5;
     * scrolling back to 3 plays nothing, while binding 6 animates and sets 6.
     */
    private void setAnimation(View itemView, int position) {
        if (position > lastPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left));
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding only sets their content
     * and listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textLang_1;
        public TextView textLang_2;
        public TextView textLang_3;
        public TextView text_trans;
        public ImageView shareImage;
        public ImageView listenImage;
        public ImageView likeImage;
        public ImageView copyImage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textLang_1 = itemView.findViewById(R.id.learn_phrase_text_arabic);
            this.textLang_2 = itemView.findViewById(R.id.learn_phrase_text_russian);
            this.textLang_3 = itemView.findViewById(R.id.learn_phrase_text_turkmen);
            this.text_trans = itemView.findViewById(R.id.learn_phrase_text_transcription);
            this.shareImage = itemView.findViewById(R.id.learn_phrase_share_image);
            this.copyImage = itemView.findViewById(R.id.learn_phrase_copy_image);
            this.likeImage = itemView.findViewById(R.id.learn_phrase_like_image);
            this.listenImage = itemView.findViewById(R.id.learn_phrase_listen_image);
        }
    }

}
