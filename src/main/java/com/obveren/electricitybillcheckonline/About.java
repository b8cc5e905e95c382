/*
 * Shows an about screen with an app info line, an email link and a toolbar back arrow, and fills
 * one ad slot chosen by the shared adsother value from Ad_type. onCreate first applies the saved
 * language, then inflates the layout and starts both ad SDKs. It hides both banner containers,
 * then reveals and loads only the one whose name matches. That place method also preloads an
 * interstitial, which onBackPressed shows about one time in three before leaving; the same
 * adsother value, read once in onCreate, decides which interstitial it shows.
 */
package com.obveren.electricitybillcheckonline;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Locale;

public class About extends AppCompatActivity {


    private Intent fb=new Intent();
    private Intent insta =new Intent();
    private Intent twit =new Intent();
    TextView version;
    ImageView whatsapp, facebook, inta, email;
    AdView adView;
    /**
     * Copied once from the static Ad_type value in onCreate; only "facebook" and "google" load
     * ads, and any other value leaves both slots hidden.
     */
    String adsother="";
    Ad_type adType=new Ad_type();
    com.facebook.ads.AdView adView1;
    LinearLayout facebook_ads;
    /**
     * Built only by placeFBAds, and only when adsother is "facebook".
     */
    InterstitialAd fbinterads;
    /**
     * Built only by placeAdmobAd, and only when adsother is "google".
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout and the getString calls below resolve text in
        // the saved language.
        loadLocale();
        setContentView(R.layout.activity_about);
        // Both ad SDKs are started before any banner or interstitial is requested by the place
        // methods.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AudienceNetworkAds.initialize(this);
        version=findViewById(R.id.version);
        String vers=getString(R.string.app_info)+" "+"8.0";
        version.setText(vers);
        email=findViewById(R.id.email);
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });
        adView=findViewById(R.id.adView);
        facebook_ads=findViewById(R.id.facebook_ads);
        // Both containers start hidden; the checks below reveal at most one, so an unknown network
        // name shows no ad space at all.
        adView.setVisibility(View.GONE);
        facebook_ads.setVisibility(View.GONE);
   //---------Ads Check-----------------------------------------------------------------------
        adsother=adType.getAdsother();
        if (adsother.equals("facebook")) {
            adView.setVisibility(View.GONE);
            facebook_ads.setVisibility(View.VISIBLE);
            placeFBAds();
        }
        if (adsother.equals("google")) {
            adView.setVisibility(View.VISIBLE);
            facebook_ads.setVisibility(View.GONE);
            placeAdmobAd();
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // With the navigation listener below, the toolbar arrow goes through onBackPressed, so it
        // gets the same chance of an interstitial as the system back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    //--------Admob----------------------------------------------------------
    private void placeAdmobAd(){
        // Loads the banner into the adView slot and only preloads the interstitial; it is shown
        // later by onBackPressed.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new
                com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }
    //--------Facebook----------------------------------------------------------
    private void placeFBAds(){
        // Builds a 50dp-high Audience Network banner in code and adds it to the container with id
        // facebook_ads, the same view held in the facebook_ads field.
        adView1 = new com.facebook.ads.AdView(this,
                getString(R.string.facebook_bannerads),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.facebook_ads);
        adContainer.addView(adView1);
        adView1.loadAd();
        fbinterads=new InterstitialAd(this,
                getString(R.string.facebook_interads));
        // Every callback is empty, so load results and errors have no effect here; the loaded ad
        // is used only by onBackPressed.
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        // Load an ad
        fbinterads.loadAd(
                fbinterads.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }
    //------------on Back Pressed-----------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        int sh;
        // Math.random is in [0,1), so ran*3 truncates to 0, 1 or 2 with equal odds and only 1
        // shows an ad: ran 0.5 gives 1.5, cast to 1, and shows one, while ran 0.2 gives 0.6, cast
        // to 0, and skips it.
        double ran = Math.random();
        sh = (int) (ran*3);
        if (sh == 1) {
            if (adsother.equals("google")) {
                mInterstitialAd.show();
            }
            if (adsother.equals("facebook")) {
                fbinterads.show();
            }
        }
        // Reached on every path, so the screen closes whether or not an ad was shown.
        super.onBackPressed();
    }

    private void sendEmail() {
        // ACTION_SENDTO with a mailto URI offers only apps that handle email addresses, with the
        // subject prefilled.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:feedback@app.example"));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Help/Feedback Solar Bill Calculator");
        try {
            startActivity(Intent.createChooser(emailIntent, "Send email using..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(About.this, "No email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
//---------for languages-------------------------------------------------------
    private void setLocale(String lang) {
        // Sets both the JVM default locale and the base context's resource configuration, so
        // strings read afterwards use the chosen language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        //for save to preference
        SharedPreferences.Editor editor = getSharedPreferences("Language", MODE_PRIVATE).edit();
        editor.putString("lang", lang);
        editor.apply();

    }

    private void loadLocale() {
        SharedPreferences prefs = getSharedPreferences("Language", MODE_PRIVATE);
        // Falls back to "en" when no language has been saved yet, for example on first launch.
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }
}
