/*
 * Runs a four-choice phrase quiz. It loads the phrase list picked by the "title_no" extra and
 * shows one phrase's Lang_3 text and transcription on a card. That phrase's Lang_1 or Lang_2
 * answer goes on one of four buttons, and answers of other phrases fill the rest. A tap goes
 * through onClick to checkButton, which plays a correct or wrong animation; when it ends, the
 * counters update and setNextCard moves the shared position on, or after the last phrase shows a
 * results dialog that can restart. Sound and answer-language settings are read from DataBaseAccess
 * under key 1 on every check, and the menu toggles them.
 */
package com.talvavel.turkmengeplesik;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class ActivityPhraseFirstTest extends AppCompatActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private TextToSpeech textToSpeach;
    private DataBaseAccess dataBaseAccess;
    private Menu my_menu;
    private TextView textOnCard;
    private TextView textTranscription;
    private CardView listen_image_container;
    private TextView correct_text;
    private TextView wrong_text;
    private Button btn_1;
    private Button btn_2;
    private Button btn_3;
    private Button btn_4;
    private List<BaseModel> baseModels;
    private CardView img_correct;
    private CardView img_wrong;
    /**
     * Index into baseModels of the phrase on the card, shared by setCardAndText, checkButton and
     * setNextCard; after the last answer it equals baseModels.size() until something resets it to
     * 0.
     */
    private int position = 0;
    /**
     * Score counters, changed only when an answer animation ends and reset to 0 together with
     * position.
     */
    private int correct = 0;
    private int wrong = 0;
    /**
     * One static generator, shared by every instance, picks button slots and decoy phrases.
     */
    private static final Random RANDOM = new Random();
    /**
     * Both players are created once in onCreate and restarted on every answer while the sound
     * setting is 1.
     */
    private MediaPlayer correct_sound;
    private MediaPlayer wrong_sound;

    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase_first_test);
        // The completion listener is empty, and the banner request further down is sent without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        dataBaseAccess = DataBaseAccess.getInstance(getApplicationContext());
        Intent intent = getIntent();
        appBarLayout = findViewById(R.id.first_test_app_bar);
        toolbar = findViewById(R.id.first_test_toolbar);
        setSupportActionBar(toolbar);
        // Assumes the launching intent carries extras; both "title_text" here and "title_no" below
        // are read from them.
        getSupportActionBar().setTitle(intent.getExtras().getString("title_text"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        correct_sound = MediaPlayer.create(this, R.raw.sound_correct);
        wrong_sound = MediaPlayer.create(this, R.raw.sound_incorrect);
        baseModels = new ArrayList<>();
        // The rows are copied into a list this activity owns; an empty result would make the first
        // setCardAndText call throw at get(0).
        baseModels.addAll(dataBaseAccess.getPhraseByIndex(intent.getExtras().getInt("title_no")));
        textOnCard = findViewById(R.id.first_test_text_on_card);
        textTranscription = findViewById(R.id.first_test_text_transcription);
        listen_image_container = findViewById(R.id.first_test_listen_image_container);
        correct_text = findViewById(R.id.first_test_correct_text);
        wrong_text = findViewById(R.id.first_test_wrong_text);
        img_correct = findViewById(R.id.img_1);
        img_wrong = findViewById(R.id.img_2);
        btn_1 = findViewById(R.id.first_test_first_text);
        btn_2 = findViewById(R.id.first_test_second_text);
        btn_3 = findViewById(R.id.first_test_third_text);
        btn_4 = findViewById(R.id.first_test_fourth_text);

        // Must come after the button and text lookups, because setCardAndText writes straight into
        // btn_1..btn_4 and textOnCard.
        setCardAndText(position);

        btn_1.setOnClickListener(this);
        btn_2.setOnClickListener(this);
        btn_3.setOnClickListener(this);
        btn_4.setOnClickListener(this);

        // The card's tap listener is only attached once the engine reports a status other than
        // ERROR, so taps before that, or after a failed init, do nothing.
        textToSpeach = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    listen_image_container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            view.startAnimation(AnimationUtils.loadAnimation(ActivityPhraseFirstTest.this, R.anim.listen_animation));
                            // Speaks whatever the card currently shows in the Chinese locale;
                            // QUEUE_FLUSH drops any speech still playing from an earlier tap.
                            textToSpeach.setLanguage(Locale.CHINESE);
                            textToSpeach.speak(String.valueOf(textOnCard.getText()), TextToSpeech.QUEUE_FLUSH, null);
                        }
                    });
                }
            }
        });
        adView = findViewById(R.id.adView);
        Bundle extras = new Bundle();
        // The "max_ad_content_rating" network extra limits served ads to the G rating.
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        adView.loadAd(adRequest);
        // The banner stays in whatever visibility the layout gives it until a load succeeds or
        // fails; failure removes it from layout with GONE.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {

        // The results dialog can be cancelled without choosing an option, leaving position at
        // baseModels.size(). This guard then resets the quiz and redraws card 0 before the tap is
        // judged. The tapped button is judged on its newly set text.
        if (position >= baseModels.size()) {
            position = 0;
            wrong = 0;
            correct = 0;
            wrong_text.setText(String.valueOf(wrong));
            correct_text.setText(String.valueOf(correct));
            setCardAndText(position);
        }

        switch (view.getId()) {
            case R.id.first_test_first_text:
                checkButton(btn_1);
                break;

            case R.id.first_test_second_text:
                checkButton(btn_2);
                break;

            case R.id.first_test_third_text:
                checkButton(btn_3);
                break;

            case R.id.first_test_fourth_text:
                checkButton(btn_4);
                break;
        }
    }


    // Puts the right answer on a random button and fills the others with distinct answers of other phrases.
    public void setCardAndText(int position) {
        textOnCard.setText(baseModels.get(position).getLang_3());
        textTranscription.setText(baseModels.get(position).getTranscription());
        Button[] button_array = {btn_1, btn_2, btn_3, btn_4};
        ArrayList<Integer> buttonIntegerList = new ArrayList<>();
        ArrayList<Integer> arrayListWhatToAdd = new ArrayList<>();
        ArrayList<String> stringArrayList = new ArrayList<>();
        // Three parallel lists keep the draw distinct: arrayListWhatToAdd holds used phrase
        // indices, buttonIntegerList holds filled button slots, and stringArrayList holds answer
        // texts already shown. Each list is seeded with the correct phrase and its random slot.
        arrayListWhatToAdd.add(position);
        buttonIntegerList.add(RANDOM.nextInt(4));
        if (dataBaseAccess.getTestLanguage(1) == 0) {

            stringArrayList.add(baseModels.get(arrayListWhatToAdd.get(0)).getLang_1());
            button_array[buttonIntegerList.get(0)].setText(baseModels.get(arrayListWhatToAdd.get(0)).getLang_1());
            // Runs until all four slots are filled. Each pass draws a slot and a phrase and keeps
            // them only if the slot is free, the phrase is unused, and its text differs from every
            // shown answer. Example: the correct answer sits in slot 2; a draw of slot 2 is
            // rejected, while slot 0 with an unused phrase 3 is placed.
            while (buttonIntegerList.size() <= 3) {

                int integerButton = RANDOM.nextInt(4);
                int integerWhatToAdd = RANDOM.nextInt(baseModels.size());

                if (!buttonIntegerList.contains(integerButton) && !arrayListWhatToAdd.contains(integerWhatToAdd) && !stringArrayList.contains(baseModels.get(integerWhatToAdd).getLang_1())) {
                    buttonIntegerList.add(integerButton);
                    arrayListWhatToAdd.add(integerWhatToAdd);
                    stringArrayList.add(baseModels.get(integerWhatToAdd).getLang_1());
                    button_array[integerButton].setText(baseModels.get(integerWhatToAdd).getLang_1());
                }
            }

        } else {
            stringArrayList.add(baseModels.get(arrayListWhatToAdd.get(0)).getLang_2());
            button_array[buttonIntegerList.get(0)].setText(baseModels.get(arrayListWhatToAdd.get(0)).getLang_2());
            while (buttonIntegerList.size() <= 3) {

                int integerButton = RANDOM.nextInt(4);
                int integerWhatToAdd = RANDOM.nextInt(baseModels.size());

                if (!buttonIntegerList.contains(integerButton) && !arrayListWhatToAdd.contains(integerWhatToAdd) && !stringArrayList.contains(baseModels.get(integerWhatToAdd).getLang_2())) {
                    buttonIntegerList.add(integerButton);
                    arrayListWhatToAdd.add(integerWhatToAdd);
                    stringArrayList.add(baseModels.get(integerWhatToAdd).getLang_2());
                    button_array[integerButton].setText(baseModels.get(integerWhatToAdd).getLang_2());
                }
            }
        }
    }

    public void checkButton(final Button button) {
        // The expected answer follows the language setting as stored now, matching the field
        // setCardAndText used to label the buttons.
        String text = "";
        if (dataBaseAccess.getTestLanguage(1) == 0) {
            text = baseModels.get(position).getLang_1();
        } else {
            text = baseModels.get(position).getLang_2();
        }
        if (button.getText().equals(text)) {
            // Disabling all buttons at animation start stops a second tap from scoring or
            // advancing while this answer is still animating.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.btn_correct_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    button.setBackgroundResource(R.drawable.btn_back_correct);
                    if (dataBaseAccess.getTestSound(1) == 1) {
                        correct_sound.start();
                    }
                    setClickable(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    button.setBackgroundResource(R.drawable.btn_back_normal);
                    // Scoring and advancing wait for the animation to end, so the counter and card
                    // change only after the highlight returns to normal.
                    correct++;
                    correct_text.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_correct_animation));
                    img_correct.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_correct_animation));
                    correct_text.setText(String.valueOf(correct));
                    // The next card is drawn before the buttons are re-enabled, so the first tap
                    // afterwards is judged against the new card.
                    setNextCard();
                    setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            button.startAnimation(animation);
        } else {
            // Mirrors the correct branch with the wrong background, sound and counter; both
            // branches end in setNextCard, so each tap advances exactly one card.
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.btn_wrong_animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    button.setBackgroundResource(R.drawable.btn_back_wrong);
                    if (dataBaseAccess.getTestSound(1) == 1) {
                        wrong_sound.start();
                    }
                    setClickable(false);
                }


                @Override
                public void onAnimationEnd(Animation animation) {
                    button.setBackgroundResource(R.drawable.btn_back_normal);
                    wrong++;
                    // The wrong counter reuses the same pulse animation resource as the correct
                    // counter.
                    wrong_text.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_correct_animation));
                    img_wrong.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.img_correct_animation));
                    wrong_text.setText(String.valueOf(wrong));
                    setNextCard();
                    setClickable(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            button.startAnimation(animation);
        }
    }

    public void setNextCard() {
        // Example: with 10 phrases and position 9, position becomes 10, 10 < 10 fails, and the
        // dialog opens with position left at 10.
        position = position + 1;
        if (position < baseModels.size()) {
            setCardAndText(position);
        } else {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert_play_again);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            ImageView icon = dialog.findViewById(R.id.first_test_dialog_title_icon);
            TextView textTitle = dialog.findViewById(R.id.first_test_dialog_title_text);
            TextView textCorrect = dialog.findViewById(R.id.first_test_dialog_correct_text);
            TextView textWrong = dialog.findViewById(R.id.first_test_dialog_wrong_text);
            Button button_back = dialog.findViewById(R.id.first_test_dialog_back);
            Button button_play_again = dialog.findViewById(R.id.first_test_dialog_again);
            // More than five wrong answers swap in the thumbs-down icon and bad_result title;
            // otherwise the dialog keeps the icon and title from its layout.
            if (wrong > 5) {
                icon.setImageResource(R.drawable.ic_baseline_thumb_down_24);
                textTitle.setText(getResources().getString(R.string.bad_result));
            }
            textCorrect.setText(getResources().getString(R.string.correct_result) + " " + correct);
            textWrong.setText(getResources().getString(R.string.wrong_result) + " " + wrong);
            button_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Leaves the quiz through the normal back path once the dialog is gone.
                    onBackPressed();
                }
            });
            button_play_again.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same reset as the guard in onClick: position and counters go to 0, the
                    // counter labels are refreshed, and card 0 is redrawn before the dialog
                    // closes.
                    position = 0;
                    wrong = 0;
                    correct = 0;
                    wrong_text.setText(String.valueOf(wrong));
                    correct_text.setText(String.valueOf(correct));
                    setCardAndText(position);
                    dialog.dismiss();
                }
            });


            dialog.show();
        }
    }


    /**
     * Toggles only the four answer buttons; the listen card and menu stay active while an answer
     * animates.
     */
    public void setClickable(boolean click) {
        btn_1.setClickable(click);
        btn_2.setClickable(click);
        btn_3.setClickable(click);
        btn_4.setClickable(click);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.first_test_menu, menu);
        // Kept so onOptionsItemSelected can swap icons later. Only the 0 settings change an icon
        // here; for 1 the icons defined in the menu resource stay.
        my_menu = menu;
        if (dataBaseAccess.getTestSound(1) == 0) {
            my_menu.findItem(R.id.sound_item).setIcon(R.drawable.ic_baseline_volume_off_24);
        }
        if (dataBaseAccess.getTestLanguage(1) == 0) {
            my_menu.findItem(R.id.test_language).setIcon(R.drawable.circular_tm_flag);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sound flips between 1 and 0. checkButton reads the setting on each answer, so the change
        // applies from the next tap without a restart.
        if (item.getItemId() == R.id.sound_item) {
            if (dataBaseAccess.getTestSound(1) == 1) {
                dataBaseAccess.updateTestSound(1, 0);
                my_menu.findItem(R.id.sound_item).setIcon(R.drawable.ic_baseline_volume_off_24);
            } else {
                dataBaseAccess.updateTestSound(1, 1);
                my_menu.findItem(R.id.sound_item).setIcon(R.drawable.ic_baseline_volume_up_white);
            }
        }

        // Language flips between 0 and 1, with the matching flag icon.
        if (item.getItemId() == R.id.test_language) {
            if (dataBaseAccess.getTestLanguage(1) == 0) {
                dataBaseAccess.updateTestLanguage(1, 1);
                my_menu.findItem(R.id.test_language).setIcon(R.drawable.circular_eng_flag);

            } else {
                dataBaseAccess.updateTestLanguage(1, 0);
                my_menu.findItem(R.id.test_language).setIcon(R.drawable.circular_tm_flag);
            }
            // Relaunching with the same intent rebuilds the activity from scratch. The quiz starts
            // again at position 0 with both counters at 0, and the buttons are labelled in the new
            // language.
            Intent intent = getIntent();
            finish();
            startActivity(intent);

        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // The banner is paused before the activity pauses and resumed before super.onResume,
        // keeping the ad view in step with the activity lifecycle.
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
        // Releases the banner, the media players and the speech engine with the activity.
        adView.destroy();
        correct_sound.release();
        wrong_sound.release();
        textToSpeach.shutdown();
        super.onDestroy();
    }
}
