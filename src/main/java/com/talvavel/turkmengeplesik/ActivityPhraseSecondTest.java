/*
 * Runs a multiple-choice quiz over the phrases of one section. Each card shows a phrase in one of
 * two languages, and four buttons offer lang_3 values, one of which belongs to the card. onCreate
 * loads the section from DataBaseAccess and draws the first card. A tap goes through onClick to
 * checkButton, whose animation listener updates the counters and calls setNextCard, which either
 * draws the next card or opens the play-again dialog. The fields position, correct and wrong are
 * shared by all these steps and reset together, while the sound and test-language settings are
 * read from the database on each use and changed from the options menu.
 */
package com.talvavel.turkmengeplesik;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Serves as the click listener for all four answer buttons, which onClick tells apart by view id.
 */
public class ActivityPhraseSecondTest extends AppCompatActivity implements View.OnClickListener {

    private DataBaseAccess dataBaseAccess;
    /**
     * Phrases of the chosen section, in the order DataBaseAccess returns them; cards are asked in
     * this order, and the wrong answers are drawn from the same list.
     */
    private List<BaseModel> baseModels;
    /**
     * One generator shared by every instance, used both to place the right answer and to pick the
     * distractors.
     */
    private static final Random RANDOM = new Random();
    private TextView textOnCard, correct_text, wrong_text;
    /**
     * position is the index in baseModels of the card on screen and equals baseModels.size() once
     * the last card is answered; correct and wrong count answers since the last reset.
     */
    private int position = 0, correct = 0, wrong = 0;
    private Button btn_1, btn_2, btn_3, btn_4;
    private CardView img_correct, img_wrong;
    private MediaPlayer correct_sound, wrong_sound;
    private Menu myMenu;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase_second_test);

        // The initialization result is ignored, and the banner request below is sent without
        // waiting for it.
        MobileAds.initialize(this, initializationStatus -> {
        });

        dataBaseAccess = DataBaseAccess.getInstance(getApplicationContext());
        Intent intent = getIntent();

        // toolbar
        appBarLayout = findViewById(R.id.second_test_app_bar);
        toolbar = findViewById(R.id.second_test_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The activity needs extras holding title_text and title_no; with no extras getExtras
        // returns null and this call throws.
        actionBar.setTitle(intent.getExtras().getString("title_text"));
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        correct_sound = MediaPlayer.create(ActivityPhraseSecondTest.this, R.raw.sound_correct);
        wrong_sound = MediaPlayer.create(ActivityPhraseSecondTest.this, R.raw.sound_incorrect);

        // get what section should be randomized
        baseModels = new ArrayList<>();
        // Loads the phrases of the section numbered title_no; the list needs at least one phrase
        // for the first card and at least four distinct lang_3 values for setCardAndText to
        // finish.
        baseModels.addAll(dataBaseAccess.getPhraseByIndex(intent.getExtras().getInt("title_no")));

        // assign default text
        textOnCard = findViewById(R.id.second_test_text_on_card);
        correct_text = findViewById(R.id.second_test_correct_text);
        wrong_text = findViewById(R.id.second_test_wrong_text);
        img_correct = findViewById(R.id.img_1);
        img_wrong = findViewById(R.id.img_2);

        // init buttons
        btn_1 = findViewById(R.id.second_test_first_text);
        btn_2 = findViewById(R.id.second_test_second_text);
        btn_3 = findViewById(R.id.second_test_third_text);
        btn_4 = findViewById(R.id.second_test_fourth_text);

        setCardAndText(position);

        // set onClickListeners
        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);

        // Banner Ad
        adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // max_ad_content_rating G asks AdMob for ads rated for general audiences only.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);

        // if ad was loaded or not
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // if finished section
        if (position >= baseModels.size()) {
            // reassign position and set new text
            position = 0;
            wrong = 0;
            correct = 0;
            wrong_text.setText("" + wrong);
            correct_text.setText("" + correct);
            setCardAndText(position);
        }
        // A view with any other id is ignored.
        switch (v.getId()) {
            case R.id.second_test_first_text:
                checkButton(btn_1);
                break;
            case R.id.second_test_second_text:
                checkButton(btn_2);
                break;
            case R.id.second_test_third_text:
                checkButton(btn_3);
                break;
            case R.id.second_test_fourth_text:
                checkButton(btn_4);
                break;
        }
    }

    /**
     * Fills the card and the four buttons for baseModels[position]. The right lang_3 goes on a
     * random button, then the loop draws random button slots and phrase indexes and keeps a pair
     * only if the slot is free, the index unused and its lang_3 not yet shown. Example: with
     * position 2 and a first draw of 1, btn_2 shows phrase 2's lang_3; a later draw of (1, 5) is
     * dropped because slot 1 is taken, and (3, 7) fills btn_4 if phrase 7's lang_3 differs. The
     * loop ends only after four distinct lang_3 values are placed.
     */
    public void setCardAndText(int position) {
        // assign first text
        if (dataBaseAccess.getTestLanguage(1) == 0)
            textOnCard.setText(baseModels.get(position).getLang_1());
        else textOnCard.setText(baseModels.get(position).getLang_2());
        // assign buttons text
        Button[] buttons = new Button[4];
        buttons[0] = btn_1;
        buttons[1] = btn_2;
        buttons[2] = btn_3;
        buttons[3] = btn_4;
        // arrayList for words and index
        ArrayList<Integer> indexInteger = new ArrayList<>();
        ArrayList<Integer> buttonsInteger = new ArrayList<>();
        ArrayList<String> lang_3_String = new ArrayList<>();
        // assign values to ids
        buttonsInteger.add(RANDOM.nextInt(4));
        indexInteger.add(position);
        lang_3_String.add(baseModels.get(indexInteger.get(0)).getLang_3());
        // assign corresponding text for the button id
        buttons[buttonsInteger.get(0)].setText(baseModels.get(indexInteger.get(0)).getLang_3());

        // Runs until buttonsInteger holds four slots, that is, until every button has text for
        // this card.
        while (buttonsInteger.size() <= 3) {
            int buttonId = RANDOM.nextInt(4);
            int indexId = RANDOM.nextInt(baseModels.size());
            // Keeping the lang_3 texts distinct is what lets checkButton's text comparison match
            // exactly one button.
            if (!buttonsInteger.contains(buttonId) && !indexInteger.contains(indexId) && !lang_3_String.contains(baseModels.get(indexId).getLang_3())) {
                buttonsInteger.add(buttonId);
                indexInteger.add(indexId);
                lang_3_String.add(baseModels.get(indexId).getLang_3());
                // assign corresponding text for the button id
                buttons[buttonId].setText(baseModels.get(indexId).getLang_3());
            }
        }
    }

    /**
     * Judges a tap by comparing the button's text with the current card's lang_3, then plays the
     * matching animation. All buttons are made unclickable when the animation starts and clickable
     * again when it ends, so one card cannot be answered twice.
     */
    public void checkButton(Button button) {
        if (button.getText().equals(baseModels.get(position).getLang_3())) {
            // animate button
            Animation correctAnimation = AnimationUtils.loadAnimation(ActivityPhraseSecondTest.this, R.anim.btn_correct_animation);
            correctAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    button.setBackgroundResource(R.drawable.btn_back_correct);
                    // if sounds on we make sound
                    if (dataBaseAccess.getTestSound(1) == 1)
                        correct_sound.start();
                    setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The score and the move to the next card happen only at animation end, after
                    // the button's normal background is restored.
                    button.setBackgroundResource(R.drawable.btn_back_normal);
                    // increase correct counter
                    correct++;
                    // animate check and set text
                    correct_text.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_correct_animation));
                    img_correct.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_correct_animation));
                    correct_text.setText("" + correct);
                    // setNextCard runs before the buttons are re-enabled, so taps resume only once
                    // the next card's text is in place.
                    setNextCard();
                    setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            button.startAnimation(correctAnimation);
        } else {
            // animate button
            Animation wrongAnimation = AnimationUtils.loadAnimation(ActivityPhraseSecondTest.this, R.anim.btn_wrong_animation);
            wrongAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    button.setBackgroundResource(R.drawable.btn_back_wrong);
                    // if sounds on we make sound
                    if (dataBaseAccess.getTestSound(1) == 1)
                        wrong_sound.start();
                    setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    button.setBackgroundResource(R.drawable.btn_back_normal);
                    // increase wrong counter
                    wrong++;
                    // animate check and set text
                    wrong_text.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_correct_animation));
                    img_wrong.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_correct_animation));
                    wrong_text.setText("" + wrong);
                    // Same order as in the correct branch: count, show the score, draw the next
                    // card, then unblock the buttons.
                    setNextCard();
                    setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            button.startAnimation(wrongAnimation);
        }
    }

    /**
     * Switches all four answer buttons together and is used to block taps while an answer
     * animation runs.
     */
    public void setClickable(boolean boo) {
        btn_1.setClickable(boo);
        btn_2.setClickable(boo);
        btn_3.setClickable(boo);
        btn_4.setClickable(boo);
    }


    /**
     * Advances position and draws the next card while cards remain; otherwise it leaves position
     * equal to baseModels.size() and shows the result dialog.
     */
    public void setNextCard() {
        position++;
        if (position < baseModels.size()) {
            setCardAndText(position);
        } else {
            // build alert dialog with custom layout
            final Dialog dialog = new Dialog(ActivityPhraseSecondTest.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert_play_again);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            ImageView dialog_icon = dialog.findViewById(R.id.first_test_dialog_title_icon);
            TextView dialog_title = dialog.findViewById(R.id.first_test_dialog_title_text);
            TextView dialog_correct_text = dialog.findViewById(R.id.first_test_dialog_correct_text);
            TextView dialog_wrong_text = dialog.findViewById(R.id.first_test_dialog_wrong_text);
            Button dialog_back = dialog.findViewById(R.id.first_test_dialog_back);
            Button dialog_again = dialog.findViewById(R.id.first_test_dialog_again);

            // set data of dialog
            if (wrong > 5) {
                dialog_icon.setImageResource(R.drawable.ic_baseline_thumb_down_24);
                dialog_title.setText(getResources().getString(R.string.bad_result));
            }
            dialog_correct_text.setText(getResources().getString(R.string.correct_result) + " " + correct);
            dialog_wrong_text.setText(getResources().getString(R.string.wrong_result) + " " + wrong);

            // Back closes the dialog and leaves the activity through onBackPressed.
            dialog_back.setOnClickListener(v -> {
                dialog.dismiss();
                onBackPressed();
            });

            // Again resets the same state as the end-of-section branch in onClick and redraws card
            // 0 in this activity.
            dialog_again.setOnClickListener(v -> {
                // reassign position and set question
                position = 0;
                wrong = 0;
                correct = 0;
                wrong_text.setText("" + wrong);
                correct_text.setText("" + correct);
                setCardAndText(position);
                // dismiss dialog
                dialog.dismiss();
            });

            dialog.show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Icons follow the stored settings: sound 0 shows the volume-off icon and language 0 the
        // circular_tm_flag icon, and otherwise the menu resource's icons stay.
        getMenuInflater().inflate(R.menu.first_test_menu, menu);
        // Kept so that onOptionsItemSelected can change the icons later.
        myMenu = menu;
        if (dataBaseAccess.getTestSound(1) == 0)
            menu.findItem(R.id.sound_item).setIcon(R.drawable.ic_baseline_volume_off_24);
        if (dataBaseAccess.getTestLanguage(1) == 0)
            menu.findItem(R.id.test_language).setIcon(R.drawable.circular_tm_flag);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.sound_item) {
            // Each tap flips the stored sound setting between 1 and 0 and changes the icon to
            // match, and checkButton reads the new value on the next answer.
            if (dataBaseAccess.getTestSound(1) == 1) {
                // set sound off
                dataBaseAccess.updateTestSound(1, 0);
                // set icon sound off
                myMenu.findItem(R.id.sound_item).setIcon(R.drawable.ic_baseline_volume_off_24);
            } else {
                // set sound on
                dataBaseAccess.updateTestSound(1, 1);
                // set icon sound on
                myMenu.findItem(R.id.sound_item).setIcon(R.drawable.ic_baseline_volume_up_white);
            }
        }
        // Toggling flips the stored language between 0 and 1, then restarts the activity with its
        // own intent, so title_text and title_no carry over and the new card language applies from
        // card 0 with the counters reset.
        if (item.getItemId() == R.id.test_language) {
            // if turkmen language is on set to english
            if (dataBaseAccess.getTestLanguage(1) == 0) {
                // set english language on
                dataBaseAccess.updateTestLanguage(1, 1);
                // set icon english flag
                myMenu.findItem(R.id.test_language).setIcon(R.drawable.circular_eng_flag);
            } else {
                // set turkmen language on
                dataBaseAccess.updateTestLanguage(1, 0);
                // set icon turkmen flag
                myMenu.findItem(R.id.test_language).setIcon(R.drawable.circular_tm_flag);
            }
            // restart activity
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // adView is forwarded every lifecycle call so the banner pauses, resumes and is released
        // with the activity, as are the media players.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        adView.resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        correct_sound.release();
        wrong_sound.release();
        super.onDestroy();
    }
}
