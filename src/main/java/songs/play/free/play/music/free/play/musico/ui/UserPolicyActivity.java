/*
 * Mirrors the privacy page for the user policy: the same empty web clients and key routing, with
 * its own layout and a LinearLayout as the web container. The page address comes from a decoded
 * string.
 */
package songs.play.free.play.music.free.play.musico.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

public class UserPolicyActivity extends AppCompatActivity {
    /**
     * Null until onCreate builds it; onKeyDown dereferences it.
     */
    public AgentWeb               agentWeb     = null;

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };

    /**
     * Progress hook left empty, so page progress shows only through the default indicator
     * requested below.
     */
    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

    };

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PrimaryResIds.activityUserPolicy);
        findViewById(ViewIds.backButton).setOnClickListener(this::onBackClick);
        LinearLayout parentView = findViewById(ViewIds.webContainer);

        String url = StringDecoder.decode(new byte[]{}, new byte[]{});

        // go(url) starts loading once the view is attached at match-parent size in both directions
        // and both clients are set.
        agentWeb = AgentWeb
                .with(this)
                .setAgentWebParent(parentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(url);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        // Reached when AgentWeb leaves the key unhandled; for back this finishes the activity as
        // usual.
        return super.onKeyDown(keyCode, event);
    }
}
