package com.selvabex.freevpn.browser.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvabex.freevpn.usa.R;

/**
 * The in-app browser opened by the main screen's browse button: an address entered in the field
 * loads in the WebView, with https:// put before an address that has no scheme.
 */
public class BrowserActivity extends AppCompatActivity {

    public EditText addressInput;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        addressInput = findViewById(R.id.address);
        webView = findViewById(R.id.webview);
        // Links open inside this WebView rather than in another browser app.
        webView.setWebViewClient(new WebViewClient());

        addressInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                loadAddress(addressInput.getText().toString());
                // Returning true consumes every editor action whatever its actionId, so the key
                // event is not passed on.
                return true;
            }
        });
    }

    /**
     * An empty address loads nothing.
     */
    public void loadAddress(String address) {
        // Surrounding spaces go first, so an address of only spaces counts as empty.
        String url = address.trim();
        if (url.isEmpty()) {
            return;
        }
        if (!url.contains("://")) {
            url = "https://" + url;
        }
        webView.loadUrl(url);
    }
}
