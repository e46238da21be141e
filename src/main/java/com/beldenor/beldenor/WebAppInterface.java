/*
 * Exposes methods that a WebView page can call from JavaScript to show toasts and to control one
 * looping background track. Every instance shares a single static MediaPlayer, so a track started
 * through one instance can be paused or released by another, or by the static back(). playSong and
 * the song methods create the player when it is missing, while onBackPressed and back release it
 * and clear the field so the next call builds a new one.
 */
package com.beldenor.beldenor;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class WebAppInterface {

    Context mContext;
    /**
     * Shared by all instances; null means no player has been made yet or the last one was
     * released.
     */
    static MediaPlayer mp;
    int i;


    /** Instantiate the interface and set the context */
    WebAppInterface(Context c) {
        mContext = c;
    }

    /** Show a toast from the web page */
    @JavascriptInterface
    public void showToast(String toast) {
        Log.v("balls","balls");
        Toast.makeText(mContext, toast, Toast.LENGTH_SHORT).show();
        }

    @JavascriptInterface
    public void playSong() {
        Log.v("Play Song","Play Song");
        // The player is created only when absent, so after pauseSong a call here resumes from the
        // paused position instead of restarting.
        if(mp == null)
        {
            Log.v("null","null");
            mp = MediaPlayer.create(mContext,R.raw.mm);
            mp.setVolume(1,1);
            mp.setLooping(true);

        }
        else
        {
            Log.v("not null","not null");
        }
        Log.v("nuts","nuts");
        mp.start();
    }

    @JavascriptInterface
    public void pauseSong() {
        Log.v("pause","pause");
        // Pausing before anything has played does nothing.
        if (mp != null) {
            mp.pause();
        }

    }
    @JavascriptInterface
    public void song1() {
        if(mp == null)
        {
            Log.v("null","null");

            mp = MediaPlayer.create(mContext, R.raw.mm);
            mp.setLooping(true);
            mp.start();
        }
        else
        {
            Log.v("song1","song1");
            // The old player is released before the field is replaced; otherwise it would keep its
            // resources, and possibly keep playing, with no reference left to stop it.
            mp.release();

            mp = MediaPlayer.create(mContext, R.raw.mm);
            mp.setLooping(true);
            mp.start();
        }

    }
    @JavascriptInterface
    public void song2() {
        if(mp == null)
        {
            Log.v("null","null");

            mp = MediaPlayer.create(mContext,R.raw.ll);
            mp.setLooping(true);
            mp.start();
        }
        else
        {
            Log.v("song2","song2");
            mp.release();

            mp = MediaPlayer.create(mContext, R.raw.ll);
            mp.setLooping(true);
            mp.start();
        }
    }
    @JavascriptInterface
    public void song3() {
        if(mp == null)
        {
            Log.v("null","null");

            mp = MediaPlayer.create(mContext,R.raw.uu);
            mp.setLooping(true);
            mp.start();
        }
        else
        {
            Log.v("song3","song3");
            mp.release();

            mp = MediaPlayer.create(mContext, R.raw.uu);
            mp.setLooping(true);
            mp.start();
        }
    }
    public void onBackPressed()
    {
        Toast.makeText(mContext, "BUTTS", Toast.LENGTH_SHORT).show();


        if (mp != null) {
            mp.release();
            // A released player can't be reused; let the next play create a new one
            mp = null;
        }
    }
    /**
     * Being static, this can stop playback without an instance, using the same release-then-null
     * rule as onBackPressed.
     */
    public static void back()
    {
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

}
