/*
 * Builds and shows a dialog for one phrase as soon as it is constructed, keeping the dialog only
 * in local scope. Opening it marks an unviewed phrase as viewed in the database, and tapping the
 * like icon stores the flipped like value. Each of these changes then refreshes the static adapter
 * of FragmentViewed, FragmentLiked or FragmentDictionary when one is set. Share and copy send the
 * same four lines read from the text views. A TextToSpeech engine is created along with the
 * dialog, enables the listen icon only once it initializes, and is shut down when the dialog is
 * dismissed.
 */
package com.talvavel.turkmengeplesik;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import java.util.Locale;

public class DialogShowPhrase {

    // variables
    private Context mContext;
    /**
     * Created for each dialog and referred to by both its init callback and the dismiss listener.
     */
    private TextToSpeech textToSpeach;
    private DataBaseAccess dataBaseAccess;

    public DialogShowPhrase(Context context, BaseModel myListData) {
        // init context
        this.mContext = context;

        //init database
        dataBaseAccess = DataBaseAccess.getInstance(mContext);

        // initialize dialog
        final Dialog dialog = new Dialog(mContext);
        // setup anaimation
        dialog.getWindow().getAttributes().windowAnimations = R.style.ShowDialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_show_phrase);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        //assign our variables
        CardView dialog_card = dialog.findViewById(R.id.dialog_card_container);
        // mark phrase as viewed
        if (myListData.getViewed() == 0) {
            myListData.setViewed(1);
            dataBaseAccess.updateViewedPhrase(myListData);
            // The null check skips the refresh when no adapter is set.
            if (FragmentViewed.adapter != null)
                FragmentViewed.adapter.refreshAdapter();
        }
        // assign text values
        TextView lang_1 = dialog.findViewById(R.id.dialog_text_lang_1);
        TextView lang_2 = dialog.findViewById(R.id.dialog_text_lang_2);
        TextView lang_3 = dialog.findViewById(R.id.dialog_text_lang_3);
        TextView transcription = dialog.findViewById(R.id.dialog_text_transcription);
        // View ids and fields are crossed: the lang_1 view shows lang_3, and the lang_3 view shows
        // lang_1.
        lang_1.setText(myListData.getLang_3());
        transcription.setText(myListData.getTranscription());
        lang_2.setText(myListData.getLang_2());
        lang_3.setText(myListData.getLang_1());

        // our image views
        ImageView share_image = dialog.findViewById(R.id.dialog_share_image);
        ImageView listen_image = dialog.findViewById(R.id.dialog_listen_image);
        ImageView like_image = dialog.findViewById(R.id.dialog_like_image);
        ImageView copy_text_image = dialog.findViewById(R.id.dialog_copy_image);
        ImageView close_dialog_image = dialog.findViewById(R.id.dialog_close_image);

        // share image onCLick
        share_image.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.listen_animation));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.app_name));
            // Read from the views, so the message order is the model's lang_3, lang_2, lang_1,
            // then the transcription.
            String shareMessage = lang_1.getText() + "\n" + lang_2.getText() + "\n" + lang_3.getText() + "\n" + transcription.getText();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            mContext.startActivity(Intent.createChooser(shareIntent, mContext.getResources().getString(R.string.share)));
        });

        // copy image onCLick
        copy_text_image.setOnClickListener(v -> {
            v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.listen_animation));
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The same four lines as the share message, with the app name as the clip label.
            ClipData clip = ClipData.newPlainText(mContext.getResources().getString(R.string.app_name), lang_1.getText() + "\n" + lang_2.getText() + "\n" + lang_3.getText() + "\n" + transcription.getText());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(mContext, R.string.copied, Toast.LENGTH_LONG).show();
        });

        // like image onCLick
        if (myListData.getLike() == 1)
            like_image.setImageResource(R.drawable.ic_baseline_favorite_red);
        else like_image.setImageResource(R.drawable.ic_baseline_favorite_border_black_24);

        // The like value flips only when the tap animation ends, 0 becoming 1 and anything else 0,
        // and the model is then written with updatePhraseLike. The liked list is refreshed as a
        // whole, while the dictionary adapter is handed the changed model.
        like_image.setOnClickListener(v -> {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // cange image corresponding to value
                    if (myListData.getLike() == 0) {
                        myListData.setLike(1);
                        like_image.setImageResource(R.drawable.ic_baseline_favorite_red);
                        Toast.makeText(mContext, R.string.word_added, Toast.LENGTH_LONG).show();
                    } else {
                        myListData.setLike(0);
                        like_image.setImageResource(R.drawable.ic_baseline_favorite_border_black_24);
                        Toast.makeText(mContext, R.string.word_removed, Toast.LENGTH_LONG).show();
                    }
                    dataBaseAccess.updatePhraseLike(myListData);

                    // update likes fragment (recycler view adapter)
                    if (FragmentLiked.adapter != null) {
                        FragmentLiked.adapter.refreshAdapter();
                    }

                    // update dictionary fragment (recycler view adapter)
                    if (FragmentDictionary.adapter != null) {
                        FragmentDictionary.adapter.refreshList(myListData);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(animation);
        });

        // textToSpeach
        textToSpeach = new TextToSpeech(mContext, status -> {
            if (status != TextToSpeech.ERROR) {
                // listen text
                listen_image.setOnClickListener(v -> {
                    v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.listen_animation));
                    // The language is set before each utterance, and QUEUE_FLUSH drops any speech
                    // still queued, so repeated taps restart the lang_3 text.
                    textToSpeach.setLanguage(Locale.CHINESE);
                    textToSpeach.speak(myListData.getLang_3(), TextToSpeech.QUEUE_FLUSH, null);
                });
            }
        });

        // close image onClick
        close_dialog_image.setOnClickListener(v -> dialog.dismiss());
        // the speech engine goes with the dialog, however it is closed
        dialog.setOnDismissListener(d -> textToSpeach.shutdown());

        dialog.show();
    }
}
