/*
 * Shows four cards that each open Bill_View with a "cat" extra naming that card, plus one ad slot
 * chosen by the shared ads value from Ad_type. onCreate applies the saved language, inflates the
 * layout and starts both ad SDKs. It hides all three ad views, then reveals and fills one: an
 * Audience Network banner, an AdMob banner, or a custom image downloaded from Firebase Storage.
 * Each choice also preloads an interstitial, which onBackPressed shows about one time in three,
 * and the custom choice reuses the AdMob one. Tapping the custom image opens the dialer or a link,
 * as ad_action says.
 */
package com.obveren.electricitybillcheckonline;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.Locale;

public class Bill_Categories extends AppCompatActivity {


    CardView pgvcl, mgvcl, dgvcl, ugvcl, help;
    /**
     * One Intent is shared by all four card clicks; each click overwrites the "cat" extra before
     * starting, so Bill_View gets the last tapped card's name.
     */
    Intent intent = new Intent();
    /**
     * Copied from Ad_type once in onCreate; later changes to Ad_type do not change this screen's
     * ads or tap behaviour.
     */
    String ads="", adsbanner="", ad_action="", adcall="", adlink="";
    Ad_type adType=new Ad_type();
    com.facebook.ads.AdView adView1;
    ImageView customads;
    AdView adView;
    LinearLayout facebook_ads;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    InterstitialAd fbinterads;
    FirebaseStorage firebaseStorage;    // for downloading ads
    /**
     * Root of the default storage bucket; placeCustomAd resolves the banner file paths under it.
     */
    StorageReference storageReference;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated layout and the getString calls use the
        // saved language.
        loadLocale();
        setContentView(R.layout.activity_bill__categories);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        AudienceNetworkAds.initialize(this);
        customads=findViewById(R.id.customads);
        adView=findViewById(R.id.adView);
        facebook_ads=findViewById(R.id.facebook_ads);
        // All three ad views start hidden; the checks below reveal at most one, and an unknown ads
        // value leaves every slot hidden with no ad loaded.
        customads.setVisibility(View.GONE);
        adView.setVisibility(View.GONE);
        facebook_ads.setVisibility(View.GONE);
        // Set up before the ad checks because placeCustomAd uses storageReference right away.
        firebaseStorage=FirebaseStorage.getInstance();
        storageReference=firebaseStorage.getReference();
        pgvcl=findViewById(R.id.pgvcl);
        mgvcl=findViewById(R.id.mgvcl);
        dgvcl=findViewById(R.id.dgvcl);
        ugvcl=findViewById(R.id.ugvcl);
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
        ads = adType.getAds();
        adsbanner = adType.getAdsbanner();
        ad_action = adType.getAd_action();
        adcall = adType.getAdcall();
        adlink = adType.getAdlink();
        if (ads.equals("facebook")) {
            customads.setVisibility(View.GONE);
            adView.setVisibility(View.GONE);
            facebook_ads.setVisibility(View.VISIBLE);
            placeFBAds();
        }
        if (ads.equals("google")) {
            customads.setVisibility(View.GONE);
            adView.setVisibility(View.VISIBLE);
            facebook_ads.setVisibility(View.GONE);
            placeAdmobAd();
        }
        // The custom image is shown at once, while its bitmap arrives later from the download
        // callback.
        if (ads.equals("custom")) {
            customads.setVisibility(View.VISIBLE);
            adView.setVisibility(View.GONE);
            facebook_ads.setVisibility(View.GONE);
            placeCustomAd();
        }
//------------Custom Ads----------------------------------------------------------------------------
        customads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with "tel:" plus adcall filled in; it does not
                // place the call itself.
                if(ad_action.equals("call")){
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:"+adcall));
                    startActivity(callIntent);
                }
                if(ad_action.equals("link")){
                    // If no app can open the link, the exception only prints its stack trace and
                    // the tap has no visible effect.
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adlink));
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
  //----------Click Event----------------------------------------------------------------------
        pgvcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites the extra on the shared intent, so the card just tapped decides the
                // category Bill_View receives.
                intent.putExtra("cat", "pgvcl");
                intent.setClass(getApplicationContext(), Bill_View.class);
                startActivity(intent);
            }
        });
        mgvcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("cat", "mgvcl");
                intent.setClass(getApplicationContext(), Bill_View.class);
                startActivity(intent);
            }
        });
        dgvcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("cat", "dgvcl");
                intent.setClass(getApplicationContext(), Bill_View.class);
                startActivity(intent);
            }
        });
        ugvcl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.putExtra("cat", "ugvcl");
                intent.setClass(getApplicationContext(), Bill_View.class);
                startActivity(intent);
            }
        });


    }
    //--------Custom Ad----------------------------------------------------------
    private void placeCustomAd(){
        // The custom choice also preloads the AdMob interstitial, which onBackPressed shows for
        // "custom" just as for "google".
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .build());
        String adpath="";
            // Only "1", "2" and "3" pick a file; for example, adsbanner "2" loads ads/banner2.png,
            // and any other value leaves adpath empty.
            if (adsbanner.equals("1")) {
                adpath = "ads/banner1.png";

            }
            if (adsbanner.equals("2")) {
                adpath = "ads/banner2.png";
            }
            if (adsbanner.equals("3")) {
                adpath = "ads/banner3.png";
            }
            // Create a reference with an initial file path and name
            StorageReference pathReference = storageReference.child(adpath);
            // Cap passed to getBytes: 1024*1024 = 1,048,576 bytes, and a larger file ends in the
            // failure listener instead of downloading.
            final long ONE_MEGABYTE = 1024 * 1024;
            pathReference.getBytes(ONE_MEGABYTE).addOnSuccessListener(new OnSuccessListener<byte[]>() {
                @Override
                public void onSuccess(byte[] bytes) {

                    // Runs on the success callback, so the image view gets the bitmap only after
                    // the download finishes.
                    Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    customads.setImageBitmap(bmp);

                }
            }).addOnFailureListener(new OnFailureListener() {
                // A failed download leaves the image view as it was, still visible and still
                // clickable.
                @Override
                public void onFailure(@NonNull Exception exception) {
                    // Errors are ignored

                }
            });


    }
    //--------Admob----------------------------------------------------------------------------
    private void placeAdmobAd(){
        // Loads the banner into adView and only preloads the interstitial that onBackPressed may
        // show.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new
                com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .build());
    }
//--------Facebook Ads-------------------------------------------------------------------------------------------
    private void placeFBAds(){
        // Builds a 50dp-high Audience Network banner in code and adds it to the facebook_ads
        // container found by id.
        adView1 = new com.facebook.ads.AdView(this,
                getString(R.string.facebook_bannerads),
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.facebook_ads);
        adContainer.addView(adView1);
        adView1.loadAd();
        fbinterads=new InterstitialAd(this,
                getString(R.string.facebook_interads));
        // Every callback is empty, so load results and errors have no effect here; the ad is used
        // only by onBackPressed.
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
//------On Back Pressed----------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        int sh;
        // ran*3 lies in [0,3), so the cast gives 0, 1 or 2 with equal odds and only 1 shows an ad:
        // ran 0.4 gives 1.2, cast to 1, while ran 0.9 gives 2.7, cast to 2, and skips it.
        double ran = Math.random();
        sh = (int) (ran*3);
        if (sh == 1) {
            if (ads.equals("google")) {
                mInterstitialAd.show();
            }
            if (ads.equals("facebook")) {
                fbinterads.show();
            }
            // The custom choice has no interstitial of its own and uses the AdMob one created in
            // placeCustomAd.
            if (ads.equals("custom")) {
                mInterstitialAd.show();
            }
        }
        // Reached on every path, so the screen closes whether or not an ad was shown.
        super.onBackPressed();
    }
//---------for languages------------------------------------------------------------------------------------------------------------------------------------------
    private void setLocale(String lang) {
        // Changes both the JVM default locale and the base context's resource configuration, so
        // later string lookups use this language.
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
        // Uses "en" when nothing has been saved yet, for example on first launch.
        String language = prefs.getString("lang", "en");
        setLocale(language);
    }
}
