/*
 * Exercises the launcher under Robolectric from a fresh database. It checks the sections list
 * shown at start, the choice dialog opened by a tapped section and the activity each choice
 * starts. It also covers an interstitial whose show fails and the app-language dialog. sections
 * lays the list out so that holders exist for the first positions, and text reads a text view from
 * one of those holders.
 */
package com.talvavel.turkmengeplesik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
    }

    private static RecyclerView sections(MainActivity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_words);
        TestSupport.layout(recyclerView);
        return recyclerView;
    }

    private static String text(RecyclerView recyclerView, int position, int id) {
        return ((TextView) recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheSectionsOfTheDatabase() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recyclerView = sections(activity);
        // Three rows, matching the three sections of the shipped file.
        assertEquals(3, recyclerView.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            shown.append(text(recyclerView, i, R.id.text_russian)).append(" / ").append(text(recyclerView, i, R.id.text_turkmen)).append("; ");
        }
        // Prints every row's two texts to the test output, which helps when an expected string
        // below no longer matches.
        System.out.println("MainActivity shows: " + shown);
        assertEquals("问候", text(recyclerView, 0, R.id.text_russian));
        assertEquals("Salamlaşmak", text(recyclerView, 0, R.id.text_turkmen));
        // The icon only needs some drawable; which one it is is not checked.
        assertNotNull(((android.widget.ImageView) recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_icon)).getDrawable());
    }

    @Test
    public void tapOnASectionOpensTheChoiceAndEachChoiceStartsItsActivity() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recyclerView = sections(activity);
        // idle runs queued main-thread work before the tap, and again after it so that the dialog
        // is shown.
        TestSupport.idle();
        // Position 1 is the second section, which carries the title Restoran and the number 2.
        recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.main_card_container).performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        int[] choices = {R.id.choice_dialog_learn, R.id.choice_dialog_test_1, R.id.choice_dialog_test_2};
        Class<?>[] activities = {ActivityLearnPhrase.class, ActivityPhraseFirstTest.class, ActivityPhraseSecondTest.class};
        for (int i = 0; i < choices.length; i++) {
            // Each click dismisses the dialog and starts one activity; the views of the same
            // dialog object are clicked again for the next choice.
            dialog.findViewById(choices[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The three choices map in order to learn, first test and second test, and each
            // carries the section's title and number.
            assertEquals(activities[i].getName(), started.getComponent().getClassName());
            assertEquals("Restoran", started.getStringExtra("title_text"));
            assertEquals(2, started.getIntExtra("title_no", 0));
        }
        dialog.findViewById(R.id.choice_dialog_close_image).performClick();
        // The close image only dismisses the dialog; no activity is started.
        assertEquals(false, dialog.isShowing());
    }

    /** A loaded interstitial that can't be shown: the failure reaches its callback later. */
    private static final class UnshowableAd extends InterstitialAd {
        /**
         * Stored so that show can report the failure to whatever callback the code under test
         * registered.
         */
        private FullScreenContentCallback callback;
        private int shown;

        @Override
        public void show(Activity activity) {
            // Counts every call, so the test can tell whether the ad was shown a second time.
            shown++;
            // Posted rather than called directly, so the failure arrives after show returns, as a
            // separate main-thread task.
            new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToShowFullScreenContent(new AdError(0, "Not shown")));
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
            callback = fullScreenContentCallback;
        }
    }

    @Test
    public void anAdThatFailsToShowStillOpensTheChoiceAndIsDropped() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView recyclerView = sections(activity);
        TestSupport.idle();
        UnshowableAd ad = new UnshowableAd();
        // Replaces the adapter's field by reflection, so a tap finds a loaded ad.
        ReflectionHelpers.setField(recyclerView.getAdapter(), "mInterstitialAd", ad);
        // Two taps: the first tries the ad, and the second is expected to go straight to the
        // dialog.
        for (int tap = 0; tap < 2; tap++) {
            recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_card_container).performClick();
            // idle delivers the posted failure, after which the dialog is expected to be up.
            TestSupport.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(true, dialog != null && dialog.isShowing());
            dialog.dismiss();
            // Clears the recorded dialogs, so the next getLatestDialog sees only the dialog from
            // the next tap.
            ShadowDialog.reset();
        }
        // show ran exactly once across both taps.
        assertEquals(1, ad.shown);
    }

    @Test
    public void chineseAppLanguageIsSavedAndTheListFollowsIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavigationView navigationView = controller.get().findViewById(R.id.nav_view);
        // Opens the language dialog through the navigation item's handler.
        navigationView.getMenu().performIdentifierAction(R.id.nav_language, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks position 2, which the handler saves before rebuilding the activity.
        shadowOf(dialog.getListView()).performItemClick(2);
        // idle lets the rebuild finish before the activity is read from the controller.
        TestSupport.idle();
        MainActivity activity = controller.get();
        // The stored app language is 2, the position that was picked.
        assertEquals(2, DataBaseAccess.getInstance(activity).getLanguage(1));
        RecyclerView recyclerView = sections(activity);
        // At language 2 the Turkmen text view of a section row is hidden, and the third row shows
        // the expected string.
        assertEquals(View.GONE, recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_turkmen).getVisibility());
        assertEquals("交通", text(recyclerView, 2, R.id.text_russian));
    }
}
