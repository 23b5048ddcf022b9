/*
 * Starts ActivityPhraseFirstTest and ActivityPhraseSecondTest for a section and plays them by
 * tapping answer buttons whose labels are matched against that section's phrases from
 * DataBaseAccess. The first quiz shows lang_3 on the card and offers lang_1 answers, and the
 * second does the reverse; storing test language 1 puts lang_2 in place of lang_1. Each tap counts
 * as right or wrong and moves the card on, and after the last card a result dialog reports the
 * counts. Sound and test language are toggled from the toolbar and kept in the database, so a
 * relaunch picks them up.
 */
package com.talvavel.turkmengeplesik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * The four answer buttons of each quiz; answer and labels scan them in this order.
     */
    private static final int[] FIRST_BUTTONS = {R.id.first_test_first_text, R.id.first_test_second_text, R.id.first_test_third_text, R.id.first_test_fourth_text};
    private static final int[] SECOND_BUTTONS = {R.id.second_test_first_text, R.id.second_test_second_text, R.id.second_test_third_text, R.id.second_test_fourth_text};

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
    }

    /**
     * Launches with the title_text and title_no extras, title_no carrying the section number.
     * Setup takes the activity to resumed, and idling runs posted work such as the ad load's
     * failure callback. The controller is returned so a test can destroy the activity later.
     */
    private static <T extends Activity> ActivityController<T> started(Class<T> activityClass, int sectionNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
        intent.putExtra("title_text", "Section");
        intent.putExtra("title_no", sectionNo);
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        TestSupport.idle();
        return controller;
    }

    private static <T extends Activity> T start(Class<T> activityClass, int sectionNo) {
        return started(activityClass, sectionNo).get();
    }

    /**
     * The section's phrases in the order their cards are expected to appear.
     */
    private static List<BaseModel> phrases(int sectionNo) {
        return DataBaseAccess.getInstance(RuntimeEnvironment.getApplication()).getPhraseByIndex(sectionNo);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A set, so a repeated label would shrink it below four.
     */
    private static Set<String> labels(Activity activity, int[] buttons) {
        Set<String> labels = new HashSet<>();
        for (int id : buttons) {
            labels.add(text(activity, id));
        }
        return labels;
    }

    /** Taps the button that carries the answer, or one that doesn't, and lets the animation end. */
    private static void answer(Activity activity, int[] buttons, String answer, boolean right) {
        // With right true this taps the first button showing the answer; with false, the first
        // showing anything else. If no button qualifies, nothing is tapped and the counters stay
        // as they were.
        for (int id : buttons) {
            if (text(activity, id).equals(answer) == right) {
                ((Button) activity.findViewById(id)).performClick();
                TestSupport.idle();
                return;
            }
        }
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The first quiz opens on the section's first phrase and offers four different lang_1 answers
     * from that section, one of them right.
     */
    @Test
    public void firstQuizScoresEachTapMovesOnAndSpeaksTheCard() {
        List<BaseModel> phrases = phrases(2);
        ActivityPhraseFirstTest activity = start(ActivityPhraseFirstTest.class, 2);
        assertEquals(phrases.get(0).getLang_3(), text(activity, R.id.first_test_text_on_card));
        assertEquals(phrases.get(0).getTranscription(), text(activity, R.id.first_test_text_transcription));
        Set<String> answers = new HashSet<>();
        for (BaseModel phrase : phrases) {
            answers.add(phrase.getLang_1());
        }
        Set<String> labels = labels(activity, FIRST_BUTTONS);
        assertEquals(4, labels.size());
        assertTrue(answers.containsAll(labels));
        assertTrue(labels.contains(phrases.get(0).getLang_1()));

        // A right tap and then a wrong one each raise their own counter and move the card to the
        // next phrase.
        answer(activity, FIRST_BUTTONS, phrases.get(0).getLang_1(), true);
        assertEquals("1", text(activity, R.id.first_test_correct_text));
        assertEquals(phrases.get(1).getLang_3(), text(activity, R.id.first_test_text_on_card));
        answer(activity, FIRST_BUTTONS, phrases.get(1).getLang_1(), false);
        assertEquals("1", text(activity, R.id.first_test_wrong_text));
        assertEquals(phrases.get(2).getLang_3(), text(activity, R.id.first_test_text_on_card));

        // The engine is made ready before the listen tap, which speaks the current card's lang_3.
        TestSupport.speechEngineReady();
        activity.findViewById(R.id.first_test_listen_image_container).performClick();
        assertEquals(phrases.get(2).getLang_3(), TestSupport.lastSpoken());
        // AdView.loadAd always reports a failure on the main looper, and the quiz is expected to
        // hide the banner once it hears it.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    /**
     * The second quiz shows lang_1 on the card and takes lang_3 answers, and destroying it
     * releases both sound players.
     */
    @Test
    public void secondQuizAsksLang3AnswersForTheCard() {
        List<BaseModel> phrases = phrases(3);
        ActivityController<ActivityPhraseSecondTest> controller = started(ActivityPhraseSecondTest.class, 3);
        ActivityPhraseSecondTest activity = controller.get();
        assertEquals(phrases.get(0).getLang_1(), text(activity, R.id.second_test_text_on_card));
        Set<String> labels = labels(activity, SECOND_BUTTONS);
        assertEquals(4, labels.size());
        assertTrue(labels.contains(phrases.get(0).getLang_3()));

        answer(activity, SECOND_BUTTONS, phrases.get(0).getLang_3(), false);
        assertEquals("1", text(activity, R.id.second_test_wrong_text));
        answer(activity, SECOND_BUTTONS, phrases.get(1).getLang_3(), true);
        assertEquals("1", text(activity, R.id.second_test_correct_text));
        assertEquals(phrases.get(2).getLang_1(), text(activity, R.id.second_test_text_on_card));
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        // The players are read by field name before destroy; ShadowMediaPlayer's END state means
        // each was released.
        MediaPlayer[] sounds = {ReflectionHelpers.getField(activity, "correct_sound"), ReflectionHelpers.getField(activity, "wrong_sound")};
        controller.destroy();
        for (MediaPlayer sound : sounds) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
        }
    }

    /**
     * Section 2 has five phrases: three right and two wrong give the good title, Again restarts
     * from zero, and Back finishes the quiz.
     */
    @Test
    public void resultDialogCountsThenAgainResetsAndBackLeaves() {
        List<BaseModel> phrases = phrases(2);
        ActivityPhraseFirstTest activity = start(ActivityPhraseFirstTest.class, 2);
        for (int i = 0; i < phrases.size(); i++) {
            // i < 3 makes the first three answers right and the last two wrong.
            answer(activity, FIRST_BUTTONS, phrases.get(i).getLang_1(), i < 3);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Good result!", dialogText(dialog, R.id.first_test_dialog_title_text));
        assertEquals("Correct: 3", dialogText(dialog, R.id.first_test_dialog_correct_text));
        assertEquals("Wrong: 2", dialogText(dialog, R.id.first_test_dialog_wrong_text));

        // Again closes the dialog and resets both counters and the card to the first phrase, with
        // no idle needed.
        dialog.findViewById(R.id.first_test_dialog_again).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("0", text(activity, R.id.first_test_correct_text));
        assertEquals("0", text(activity, R.id.first_test_wrong_text));
        assertEquals(phrases.get(0).getLang_3(), text(activity, R.id.first_test_text_on_card));

        for (int i = 0; i < phrases.size(); i++) {
            answer(activity, FIRST_BUTTONS, phrases.get(i).getLang_1(), true);
        }
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Correct: 5", dialogText(dialog, R.id.first_test_dialog_correct_text));
        // After five of five right the dialog still opens, and Back finishes the activity.
        dialog.findViewById(R.id.first_test_dialog_back).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * All six answers of section 1 are wrong, and the dialog gives the bad title.
     */
    @Test
    public void moreThanFiveWrongGiveTheBadResultAndATapAfterCancelRestarts() {
        List<BaseModel> phrases = phrases(1);
        ActivityPhraseSecondTest activity = start(ActivityPhraseSecondTest.class, 1);
        for (int i = 0; i < phrases.size(); i++) {
            answer(activity, SECOND_BUTTONS, phrases.get(i).getLang_3(), false);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Try once more!", dialogText(dialog, R.id.first_test_dialog_title_text));
        assertEquals("Wrong: 6", dialogText(dialog, R.id.first_test_dialog_wrong_text));

        // The dialog is cancelled rather than answered with Again, yet the next tap is still
        // scored on a restarted quiz.
        dialog.cancel();
        ((Button) activity.findViewById(SECOND_BUTTONS[0])).performClick();
        TestSupport.idle();
        String counts = text(activity, R.id.second_test_correct_text) + text(activity, R.id.second_test_wrong_text);
        // The first button may carry the right answer or a wrong one, so the tap gives correct 1
        // and wrong 0 or the reverse; joined that reads "10" or "01".
        assertTrue(counts.equals("10") || counts.equals("01"));
        // The card moved from the first phrase to the second, so the quiz was back at its start
        // before the tap was scored.
        assertEquals(phrases.get(1).getLang_1(), text(activity, R.id.second_test_text_on_card));
    }

    /**
     * Toolbar items flip the stored sound and test language; a language change finishes the quiz
     * and relaunches it.
     */
    @Test
    public void menuTogglesSoundAndAnswerLanguageAndTheRelaunchUsesIt() {
        List<BaseModel> phrases = phrases(2);
        DataBaseAccess dataBaseAccess = DataBaseAccess.getInstance(RuntimeEnvironment.getApplication());
        ActivityPhraseFirstTest activity = start(ActivityPhraseFirstTest.class, 2);
        Toolbar toolbar = activity.findViewById(R.id.first_test_toolbar);
        // Sound starts at 1 after freshStart: the first tap stores 0 and the second 1 again.
        toolbar.getMenu().performIdentifierAction(R.id.sound_item, 0);
        assertEquals(0, dataBaseAccess.getTestSound(1));
        toolbar.getMenu().performIdentifierAction(R.id.sound_item, 0);
        assertEquals(1, dataBaseAccess.getTestSound(1));

        // Test language goes from 0 to 1, and the activity finishes after starting its own
        // relaunch.
        toolbar.getMenu().performIdentifierAction(R.id.test_language, 0);
        assertEquals(1, dataBaseAccess.getTestLanguage(1));
        assertTrue(activity.isFinishing());
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        // The relaunch Intent is built into a new activity whose answers now come from lang_2.
        ActivityPhraseFirstTest again = Robolectric.buildActivity(ActivityPhraseFirstTest.class, relaunch).setup().get();
        assertTrue(labels(again, FIRST_BUTTONS).contains(phrases.get(0).getLang_2()));
        // The second quiz reads the same stored language, so its card shows lang_2.
        ActivityPhraseSecondTest second = start(ActivityPhraseSecondTest.class, 2);
        assertEquals(phrases.get(0).getLang_2(), text(second, R.id.second_test_text_on_card));

        Toolbar secondToolbar = second.findViewById(R.id.second_test_toolbar);
        // From the second quiz the language goes back to 0, and its sound toggle stores 0 from the
        // 1 the first quiz left.
        secondToolbar.getMenu().performIdentifierAction(R.id.test_language, 0);
        assertEquals(0, dataBaseAccess.getTestLanguage(1));
        secondToolbar.getMenu().performIdentifierAction(R.id.sound_item, 0);
        assertEquals(0, dataBaseAccess.getTestSound(1));
    }
}
