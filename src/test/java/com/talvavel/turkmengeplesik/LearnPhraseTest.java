/*
 * Drives the learn-phrase screen under Robolectric for section 1 and compares each row with the
 * phrases read straight from the database. One test covers the toolbar title, the row count,
 * speaking, the extra text fields, liking and unliking, sharing, copying, and the speech engine
 * being shut down on destroy. The other steps the language item through all three values and
 * checks which text views each value shows. row lays the list out before looking up a holder,
 * because holders exist only for positions that have been laid out.
 */
package com.talvavel.turkmengeplesik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LearnPhraseTest {

    private ActivityController<ActivityLearnPhrase> controller;
    private ActivityLearnPhrase activity;
    private List<BaseModel> phrases;
    private DataBaseAccess dataBaseAccess;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        dataBaseAccess = DataBaseAccess.getInstance(RuntimeEnvironment.getApplication());
        // Read before the screen starts, so the expected values come from the same query the
        // activity makes.
        phrases = dataBaseAccess.getPhraseByIndex(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLearnPhrase.class);
        intent.putExtra("title_text", "Salamlaşmak");
        // The activity reads both extras: the title for the toolbar and the number for its query.
        intent.putExtra("title_no", 1);
        // setup runs the activity through create, start and resume, so the list and the menu exist
        // before each test begins.
        controller = Robolectric.buildActivity(ActivityLearnPhrase.class, intent).setup();
        activity = controller.get();
    }

    private View row(int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_learn_phrase);
        // Lays the list out so that findViewHolderForAdapterPosition finds a bound holder for the
        // position.
        TestSupport.layout(recyclerView);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void learnListsTheSectionAndLikesSharesCopiesAndSpeaks() {
        assertEquals("Salamlaşmak", ((Toolbar) activity.findViewById(R.id.learn_phrase_toolbar)).getTitle().toString());
        assertEquals(phrases.size(), ((RecyclerView) activity.findViewById(R.id.recycler_learn_phrase)).getAdapter().getItemCount());
        // one speech engine serves every row, however often the rows are bound
        int last = phrases.size() - 1;
        // Binding the last row first and row 0 after a full rebind checks that the engine is
        // created once, not once per bind.
        View lastRow = row(last);
        // Captured right after the first rows are bound, to be compared with the instance seen
        // after the rebind.
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        TestSupport.speechEngineReady();
        lastRow.findViewById(R.id.learn_phrase_listen_image).performClick();
        // The listen icon speaks the lang_3 text of its own row: the last row's text here, and row
        // 0's after the rebind.
        assertEquals(phrases.get(last).getLang_3(), TestSupport.lastSpoken());
        ((RecyclerView) activity.findViewById(R.id.recycler_learn_phrase)).getAdapter().notifyDataSetChanged();
        row(0).findViewById(R.id.learn_phrase_listen_image).performClick();
        assertEquals(phrases.get(0).getLang_3(), TestSupport.lastSpoken());
        // The same instance as before notifyDataSetChanged, so the rebind did not create a second
        // engine.
        assertEquals(speech, ShadowTextToSpeech.getLastTextToSpeechInstance());

        View row = row(0);
        BaseModel phrase = phrases.get(0);
        assertEquals(phrase.getLang_3(), text(row, R.id.learn_phrase_text_arabic).getText().toString());
        assertEquals(phrase.getTranscription(), text(row, R.id.learn_phrase_text_transcription).getText().toString());

        // The first tap sets like to 1 and saves it; idle lets queued work finish before the
        // database is read.
        row.findViewById(R.id.learn_phrase_like_image).performClick();
        TestSupport.idle();
        assertEquals(phrase.getId(), dataBaseAccess.getLikedPhrase().get(0).getId());
        // The row is looked up again before the second tap, which turns the like back to 0 and
        // leaves no liked phrase.
        row(0).findViewById(R.id.learn_phrase_like_image).performClick();
        TestSupport.idle();
        assertEquals(0, dataBaseAccess.getLikedPhrase().size());

        // Share and copy both use the four fields in this order, joined by newlines.
        String all = phrase.getLang_1() + "\n" + phrase.getLang_2() + "\n" + phrase.getLang_3() + "\n" + phrase.getTranscription();
        row(0).findViewById(R.id.learn_phrase_share_image).performClick();
        // Share starts a chooser whose wrapped intent carries the text in EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(all, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        row(0).findViewById(R.id.learn_phrase_copy_image).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(all, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy puts the text on the clipboard and shows a toast that reads Copied.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        // Destroying the activity detaches the adapter, and the engine captured earlier must then
        // report that it has been shut down.
        assertTrue(shadowOf(speech).isShutdown());
    }

    @Test
    public void languageItemCyclesTheExtraLanguageAndSavesIt() {
        Toolbar toolbar = activity.findViewById(R.id.learn_phrase_toolbar);
        BaseModel phrase = phrases.get(0);
        View row = row(0);
        // At the stored value 0, the Turkmen field shows lang_1 and the other language field is
        // hidden.
        assertEquals(phrase.getLang_1(), text(row, R.id.learn_phrase_text_turkmen).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.learn_phrase_text_russian).getVisibility());

        // performIdentifierAction reaches onOptionsItemSelected, which saves 1 and rebuilds the
        // list.
        toolbar.getMenu().performIdentifierAction(R.id.learn_phrase_language, 0);
        assertEquals(1, dataBaseAccess.getLearnPhraseLanguage(1));
        // Rows are fetched again because the rebuild installs a new adapter with new holders.
        row = row(0);
        assertEquals(phrase.getLang_2(), text(row, R.id.learn_phrase_text_russian).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.learn_phrase_text_russian).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.learn_phrase_text_turkmen).getVisibility());

        toolbar.getMenu().performIdentifierAction(R.id.learn_phrase_language, 0);
        // At 2, both language fields are hidden.
        assertEquals(2, dataBaseAccess.getLearnPhraseLanguage(1));
        row = row(0);
        assertEquals(View.GONE, row.findViewById(R.id.learn_phrase_text_russian).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.learn_phrase_text_turkmen).getVisibility());

        toolbar.getMenu().performIdentifierAction(R.id.learn_phrase_language, 0);
        // A third step wraps around to 0, and the Turkmen text is shown again.
        assertEquals(0, dataBaseAccess.getLearnPhraseLanguage(1));
        row = row(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.learn_phrase_text_turkmen).getVisibility());
        assertEquals(phrase.getLang_1(), text(row, R.id.learn_phrase_text_turkmen).getText().toString());
    }
}
