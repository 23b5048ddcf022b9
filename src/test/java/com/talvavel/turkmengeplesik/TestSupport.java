package com.talvavel.turkmengeplesik;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.lang.reflect.Field;
import java.time.Duration;

/** The host's part in the tests: a fresh app state per test, and time that moves on. */
final class TestSupport {
    private TestSupport() {
    }

    /** Statics outlive a test in Robolectric's class loader: drop them, so each test starts new. */
    static void freshStart() throws Exception {
        Field instance = DataBaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        if (instance.get(null) != null) {
            Field openHelper = DataBaseAccess.class.getDeclaredField("openHelper");
            openHelper.setAccessible(true);
            ((SQLiteOpenHelper) openHelper.get(instance.get(null))).close();
        }
        instance.set(null, null);
        FragmentDictionary.adapter = null;
        FragmentLiked.adapter = null;
        FragmentViewed.adapter = null;
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    /** Lets animations end and posted work run. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The speech engine reports that it is ready to the last TextToSpeech made. */
    static void speechEngineReady() {
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    static String lastSpoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    /** Lays out a list so that its rows are bound. */
    static void layout(RecyclerView recyclerView) {
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 5000);
    }
}
