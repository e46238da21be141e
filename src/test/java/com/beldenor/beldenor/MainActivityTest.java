/*
 * Robolectric tests that build MainActivity, pull its WebView and the "Android" interface out of
 * shadows, then drive the interface's methods. They check the toast text and the state of the
 * static shared MediaPlayer through its shadow.
 */
package com.beldenor.beldenor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.State.*;

import android.media.MediaPlayer;
import android.webkit.WebView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    MainActivity activity;
    WebView webView;
    WebAppInterface app;

    @Before
    public void setUp() {
        // Every data source reports a 1000 ms duration with no preparation delay, so shadow
        // players can be prepared and started without real media.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new MediaInfo(1000, 0));
        // The player is static and outlives each activity, so it is cleared to keep one test's
        // player out of the next.
        WebAppInterface.mp = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = (WebView) shadowOf(activity).getContentView();
        app = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
    }

    /**
     * Checks that the shared player holds the given raw resource, loops and is started, and
     * returns it so callers can compare identity.
     */
    MediaPlayer assertPlaying(int track) {
        MediaPlayer mp = WebAppInterface.mp;
        assertEquals(track, shadowOf(mp).getSourceResId());
        assertTrue(mp.isLooping());
        assertEquals(STARTED, shadowOf(mp).getState());
        return mp;
    }

    @Test
    public void start() throws Exception {
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNotNull(app);
        activity.getAssets().open("index.html");
    }

    @Test
    public void showToast() {
        app.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playPauseResume() {
        // Pausing with no player does nothing and leaves it null.
        app.pauseSong();
        assertNull(WebAppInterface.mp);
        app.playSong();
        MediaPlayer mp = assertPlaying(R.raw.mm);
        app.pauseSong();
        assertEquals(PAUSED, shadowOf(mp).getState());
        app.playSong();
        // Resuming reuses the same player rather than building a new one.
        assertSame(mp, assertPlaying(R.raw.mm));
    }

    @Test
    public void songsSwitchTracks() {
        Runnable[] songs = {app::song1, app::song2, app::song3};
        int[] tracks = {R.raw.mm, R.raw.ll, R.raw.uu};
        MediaPlayer old = null;
        // Four rounds run song1, song2, song3, then song1 again (i % 3 gives 0, 1, 2, 0), checking
        // that each switch ends the previous player and that the fourth round wraps back to
        // R.raw.mm.
        for (int i = 0; i < 4; i++) {
            songs[i % 3].run();
            if (old != null) assertEquals(END, shadowOf(old).getState());
            old = assertPlaying(tracks[i % 3]);
        }
    }

    @Test
    public void backPress() {
        app.playSong();
        MediaPlayer mp = WebAppInterface.mp;
        // Goes through MainActivity to the interface, which must toast, end and clear the player
        // before the activity finishes.
        activity.onBackPressed();
        assertEquals("BUTTS", ShadowToast.getTextOfLatestToast());
        assertEquals(END, shadowOf(mp).getState());
        assertNull(WebAppInterface.mp);
        assertTrue(activity.isFinishing());
        app.playSong();
        // Because mp was cleared, playSong must build a fresh player.
        assertNotSame(mp, assertPlaying(R.raw.mm));
    }

    @Test
    public void staticBack() {
        app.playSong();
        MediaPlayer mp = WebAppInterface.mp;
        // The static back() ends and clears the player without any activity call.
        WebAppInterface.back();
        assertEquals(END, shadowOf(mp).getState());
        assertNull(WebAppInterface.mp);
    }
}
