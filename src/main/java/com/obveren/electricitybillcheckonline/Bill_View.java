/*
 * Loads a company's bill site inside the app: the "cat" extra of the starting intent picks the
 * address, a WebView shows it, and the toolbar's back arrow closes the screen.
 */
package com.obveren.electricitybillcheckonline;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class Bill_View extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // "cat" is pgvcl, mgvcl, dgvcl or ugvcl, and each company's site is www.<cat>.com
        webView=findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps clicked links loading in this WebView instead of sending them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www."+getIntent().getStringExtra("cat")+".com");
    }
}
