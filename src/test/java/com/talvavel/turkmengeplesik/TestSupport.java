package com.talvavel.turkmengeplesik;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import org.robolectric.shadows.ShadowMediaPlayer;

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

    /** Lays out a list so that its rows are bound. */
    static void layout(RecyclerView recyclerView) {
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1080, 5000);
    }
}
