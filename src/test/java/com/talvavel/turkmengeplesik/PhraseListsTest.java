/*
 * Drives MainActivity's drawer to open the dictionary, favourites and history lists, then checks
 * each list against what DataBaseAccess returns and what the screens write back. Each test starts
 * from freshStart, so the database singleton and the fragments' static adapters are new. Most
 * steps go click, idle, lay out, read. Where a count is read from FragmentViewed.adapter or
 * FragmentLiked.adapter, that fragment is opened first so its static adapter exists. Rows are read
 * through their view holders, and icons through the shadow drawable's resource id.
 */
package com.talvavel.turkmengeplesik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;

/** The phrase dialog, the dictionary, favourites and history, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PhraseListsTest {

    private MainActivity activity;
    private DataBaseAccess dataBaseAccess;

    @Before
    public void setUp() throws Exception {
        // Must run before the activity is built: it closes and drops the previous test's
        // DataBaseAccess and clears the fragments' static adapters, which would otherwise carry
        // over into this test.
        TestSupport.freshStart();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Used directly by the tests to set state behind the screens and to check what the screens
        // stored.
        dataBaseAccess = DataBaseAccess.getInstance(activity);
    }

    /**
     * Selects a drawer item as if tapped, idles so the fragment switch and its animation finish,
     * then finds the list by id in the activity's whole view tree.
     */
    private RecyclerView open(int navId, int listId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
        TestSupport.idle();
        return activity.findViewById(listId);
    }

    /**
     * Lays the list out first because findViewHolderForAdapterPosition only finds bound holders;
     * without it the lookup gives null and itemView throws.
     */
    private static View row(RecyclerView recyclerView, int position) {
        TestSupport.layout(recyclerView);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView recyclerView, int position) {
        return ((TextView) row(recyclerView, position).findViewById(R.id.rv_item_text)).getText().toString();
    }

    /**
     * Returns the R.drawable id the shadowed drawable was created from, so icons and flags are
     * compared by resource rather than by pixels.
     */
    private static int image(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Idles after the click so posted work, such as a dialog opening or a list refreshing, has run
     * before the caller asserts.
     */
    private static void tap(View view, int id) {
        view.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static String dialogText(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Likes the phrase in the database only, without the UI, so a list opened afterwards loads it
     * as a favourite.
     */
    private void like(BaseModel phrase) {
        phrase.setLike(1);
        dataBaseAccess.updatePhraseLike(phrase);
    }

    /**
     * Opening a phrase from the dictionary writes it to history once, and every dialog button acts
     * on that phrase.
     */
    @Test
    public void phraseDialogFromADictionaryRowMarksViewedLikesSharesCopiesSpeaksAndCloses() {
        BaseModel phrase = dataBaseAccess.getAllPhrase().get(0);
        // Opened only so FragmentViewed.adapter is built; the history counts below read it while
        // the dictionary is on screen.
        open(R.id.nav_history, R.id.recycler_view_viewed_words);
        RecyclerView dictionary = open(R.id.nav_dictionary, R.id.recycler_dictionary);
        tap(row(dictionary, 0), R.id.text_container);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog lists the languages in reverse: its first field carries lang_3 and its third
        // lang_1.
        assertEquals(phrase.getLang_3(), dialogText(dialog, R.id.dialog_text_lang_1));
        assertEquals(phrase.getLang_2(), dialogText(dialog, R.id.dialog_text_lang_2));
        assertEquals(phrase.getLang_1(), dialogText(dialog, R.id.dialog_text_lang_3));
        assertEquals(phrase.getId(), dataBaseAccess.getAllViewedPhrase().get(0).getId());
        // Opening the dialog alone marks the phrase viewed, and the history adapter is updated as
        // well as the database.
        assertEquals(1, FragmentViewed.adapter.getItemCount());

        // The like icon toggles: the first tap likes the phrase and turns the dictionary row's
        // heart red, the second unlikes it and restores the bordered icon.
        tap(dialog.getWindow().getDecorView(), R.id.dialog_like_image);
        assertEquals(phrase.getId(), dataBaseAccess.getLikedPhrase().get(0).getId());
        assertEquals(R.drawable.ic_baseline_favorite_red, image(row(dictionary, 0), R.id.rv_item_like));
        tap(dialog.getWindow().getDecorView(), R.id.dialog_like_image);
        assertEquals(0, dataBaseAccess.getLikedPhrase().size());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, image(row(dictionary, 0), R.id.rv_item_like));

        // Share and copy both carry this text: lang_3, lang_2, lang_1 and the transcription, one
        // per line.
        String shown = phrase.getLang_3() + "\n" + phrase.getLang_2() + "\n" + phrase.getLang_1() + "\n" + phrase.getTranscription();
        dialog.findViewById(R.id.dialog_share_image).performClick();
        // Sharing starts a chooser, so the text sits on the Intent wrapped under EXTRA_INTENT, not
        // on the started Intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(shown, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        dialog.findViewById(R.id.dialog_copy_image).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The engine is reported ready before listen is tapped; the phrase spoken is the dialog's
        // first field, lang_3.
        TestSupport.speechEngineReady();
        dialog.findViewById(R.id.dialog_listen_image).performClick();
        assertEquals(phrase.getLang_3(), TestSupport.lastSpoken());

        // Taken before closing, since closing the dialog is expected to shut this engine down.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        tap(dialog.getWindow().getDecorView(), R.id.dialog_close_image);
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(speech).isShutdown());
        // Opening the same phrase again leaves one history entry in both the database and the
        // adapter, so a repeat view adds nothing.
        tap(row(dictionary, 0), R.id.text_container);
        assertEquals(1, dataBaseAccess.getAllViewedPhrase().size());
        assertEquals(1, FragmentViewed.adapter.getItemCount());
    }

    /**
     * Each flag tap moves the dictionary language on by one, 0 to 1 to 2 and back to 0, and the
     * row text, both flags and the search all follow it.
     */
    @Test
    public void dictionaryFiltersPerLanguageLikesRowsAndTheFlagCyclesTheLanguage() {
        List<BaseModel> all = dataBaseAccess.getAllPhrase();
        RecyclerView dictionary = open(R.id.nav_dictionary, R.id.recycler_dictionary);
        SearchView searchView = activity.findViewById(R.id.dictionary_search_view);
        View flag = activity.findViewById(R.id.searchView_item_flag);
        int[] flags = {R.drawable.tm_flag, R.drawable.uk_flag, R.drawable.chn_flag};
        String[] queries = {"TAKSI", "taxi", "出租车"};
        // Index i gives the text for dictionary language i, matching flags[i] and queries[i].
        List<Function<BaseModel, String>> texts = List.of(BaseModel::getLang_1, BaseModel::getLang_2, BaseModel::getLang_3);
        for (int language = 0; language < 3; language++) {
            assertEquals(language, dataBaseAccess.getDictionaryLanguage(1));
            assertEquals(all.size(), dictionary.getAdapter().getItemCount());
            assertEquals(texts.get(language).apply(all.get(0)), rowText(dictionary, 0));
            assertEquals(flags[language], image(row(dictionary, 0), R.id.rv_item_flag));
            assertEquals(flags[language], image(activity.getWindow().getDecorView(), R.id.searchView_item_flag));
            // Each query is written in the current language and is expected to leave exactly one
            // row, the phrase at index 13, shown in that language.
            searchView.setQuery(queries[language], false);
            assertEquals(1, dictionary.getAdapter().getItemCount());
            assertEquals(texts.get(language).apply(all.get(13)), rowText(dictionary, 0));
            searchView.setQuery("", false);
            assertEquals(all.size(), dictionary.getAdapter().getItemCount());
            flag.performClick();
        }
        // Three taps bring the language back to its start.
        assertEquals(0, dataBaseAccess.getDictionaryLanguage(1));

        // Opened only so FragmentLiked.adapter exists for the count check after the like tap.
        open(R.id.nav_liked, R.id.recycler_view_liked_words);
        dictionary = open(R.id.nav_dictionary, R.id.recycler_dictionary);
        // The row's heart toggles the like directly, with no dialog; a second tap on the same row
        // removes it again.
        tap(row(dictionary, 3), R.id.rv_item_like);
        assertEquals(all.get(3).getId(), dataBaseAccess.getLikedPhrase().get(0).getId());
        assertEquals(1, FragmentLiked.adapter.getItemCount());
        tap(row(dictionary, 3), R.id.rv_item_like);
        assertEquals(0, dataBaseAccess.getLikedPhrase().size());
    }

    /**
     * Favourites show the app language's text, sorted by that text, with that language's flag.
     */
    @Test
    public void favouritesAreSortedAndShownInTheAppLanguage() {
        List<BaseModel> all = dataBaseAccess.getAllPhrase();
        // Mutable because it is re-sorted for each language to give the expected order.
        List<BaseModel> liked = new ArrayList<>(List.of(all.get(0), all.get(7), all.get(12)));
        for (BaseModel phrase : liked) {
            like(phrase);
        }
        int[] flags = {R.drawable.tm_flag, R.drawable.uk_flag, R.drawable.chn_flag};
        List<Function<BaseModel, String>> texts = List.of(BaseModel::getLang_1, BaseModel::getLang_2, BaseModel::getLang_3);
        for (int language = 0; language < 3; language++) {
            // Set before opening favourites so the fragment loads its rows in this language.
            dataBaseAccess.updateLanguage(1, language);
            RecyclerView favourites = open(R.id.nav_liked, R.id.recycler_view_liked_words);
            // Expected order is plain String order of the shown text, so the same three phrases
            // may come out in a different order per language.
            liked.sort(Comparator.comparing(texts.get(language)));
            for (int i = 0; i < liked.size(); i++) {
                assertEquals(texts.get(language).apply(liked.get(i)), rowText(favourites, i));
            }
            assertEquals(flags[language], image(row(favourites, 0), R.id.rv_item_flag));
        }
    }

    /**
     * Deleting a favourite removes it from the list and from the liked phrases; tapping the
     * remaining text opens the phrase dialog.
     */
    @Test
    public void favouritesRemoveARowAndOpenTheDialog() {
        List<BaseModel> all = dataBaseAccess.getAllPhrase();
        like(all.get(1));
        like(all.get(2));
        RecyclerView favourites = open(R.id.nav_liked, R.id.recycler_view_liked_words);
        // The row left afterwards shows all.get(2), so the first row's delete unliked all.get(1).
        tap(row(favourites, 0), R.id.rv_item_delete);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(1, dataBaseAccess.getLikedPhrase().size());
        assertEquals(all.get(2).getLang_1(), rowText(favourites, 0));
        tap(row(favourites, 0), R.id.text_container);
        assertEquals(all.get(2).getLang_3(), dialogText(ShadowDialog.getLatestDialog(), R.id.dialog_text_lang_1));
    }

    /**
     * History deletes rows one at a time, and the toolbar's clean-all empties it.
     */
    @Test
    public void historyRemovesOneAndCleansAll() {
        // Marks every phrase of section 2 viewed; the count below shows that section holds five.
        for (BaseModel phrase : dataBaseAccess.getPhraseByIndex(2)) {
            phrase.setViewed(1);
            dataBaseAccess.updateViewedPhrase(phrase);
        }
        RecyclerView history = open(R.id.nav_history, R.id.recycler_view_viewed_words);
        assertEquals(5, history.getAdapter().getItemCount());
        // Both rows are captured while positions 0 and 1 are bound to the first two phrases.
        View first = row(history, 0);
        View second = row(history, 1);
        // the second tap comes before the list is laid out again
        first.findViewById(R.id.rv_item_delete).performClick();
        second.findViewById(R.id.rv_item_delete).performClick();
        TestSupport.idle();
        // Each captured delete removed a different phrase: five become three in both the adapter
        // and the database.
        assertEquals(3, history.getAdapter().getItemCount());
        assertEquals(3, dataBaseAccess.getAllViewedPhrase().size());
        // History rows open the same phrase dialog; it is dismissed so no dialog is showing for
        // the clean-all step.
        tap(row(history, 0), R.id.text_container);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        ((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu().performIdentifierAction(R.id.clean_all_viewed, 0);
        // No idle follows clean-all, so the list and the database must both be empty at once.
        assertEquals(0, history.getAdapter().getItemCount());
        assertEquals(0, dataBaseAccess.getAllViewedPhrase().size());
    }
}
