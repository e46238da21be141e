/*
 * Hosts a WebView that loads the bundled index.html with JavaScript on and exposes a
 * WebAppInterface to its scripts as "Android"; back presses reach that interface before the
 * default handling finishes the activity.
 */
package com.beldenor.beldenor;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MainActivity extends Activity {

    WebAppInterface webAppInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webAppInterface = new WebAppInterface(this);
        webView.addJavascriptInterface(webAppInterface, "Android");
        webView.loadUrl("file:///android_asset/index.html");
        setContentView(webView);
    }

    @Override
    public void onBackPressed() {
        // Called before super so the interface acts while the activity is still live; the tests
        // expect it to stop the player.
        webAppInterface.onBackPressed();
        super.onBackPressed();
    }
}
