/*
 * Robolectric tests for the company list: each test sets the shared ad values, points file storage
 * at a temporary folder and opens the screen, then checks the card intents, which ad view is
 * shown, the custom banner loaded from storage or its placeholder, what a banner tap starts, and
 * that back closes the screen.
 */
package com.obveren.electricitybillcheckonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class Bill_CategoriesTest {

    /**
     * A fresh folder per test, deleted afterwards, so banner files from one test never reach
     * another.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private Bill_Categories open(String ads, String adsbanner, String ad_action) {
        // FirebaseStorage.getInstance resolves references under this property's folder, so the
        // screen reads banners from the test's temporary folder.
        System.setProperty("firebase.storage.dir", storage.getRoot().getPath());
        new Ad_type(ads, adsbanner, "none", "", "", ad_action, "1234567890", "https://app.example/offer");
        Bill_Categories screen = Robolectric.setupActivity(Bill_Categories.class);
        // Idling runs work queued on the main looper during startup, so results posted there are
        // on screen before any check.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private File banner(String name) throws IOException {
        // newFolder throws if "ads" already exists, so a test can call this helper only once.
        return new File(storage.newFolder("ads"), name);
    }

    private static boolean shown(Bill_Categories screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachCardOpensBillViewWithItsCategory() {
        Bill_Categories screen = open("none", "1", "link");
        int[] cards = {R.id.pgvcl, R.id.mgvcl, R.id.dgvcl, R.id.ugvcl};
        String[] cats = {"pgvcl", "mgvcl", "dgvcl", "ugvcl"};
        // getNextStartedActivity removes the intent it returns, so each round sees only its own
        // card's intent.
        for (int i = 0; i < cards.length; i++) {
            screen.findViewById(cards[i]).performClick();
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(Bill_View.class.getName(), started.getComponent().getClassName());
            assertEquals(cats[i], started.getStringExtra("cat"));
        }
    }

    @Test
    public void adsSettingChoosesTheNetwork() {
        Bill_Categories google = open("google", "1", "link");
        assertTrue(shown(google, R.id.adView));
        assertFalse(shown(google, R.id.facebook_ads) || shown(google, R.id.customads));

        Bill_Categories facebook = open("facebook", "1", "link");
        assertTrue(shown(facebook, R.id.facebook_ads));
        // The Facebook container is expected to hold exactly one child view after setup.
        assertEquals(1, ((LinearLayout) facebook.findViewById(R.id.facebook_ads)).getChildCount());
        assertFalse(shown(facebook, R.id.adView) || shown(facebook, R.id.customads));

        Bill_Categories none = open("none", "1", "link");
        assertFalse(shown(none, R.id.adView) || shown(none, R.id.facebook_ads) || shown(none, R.id.customads));
    }

    @Test
    public void customAdShowsTheDownloadedBanner() throws IOException {
        try (FileOutputStream out = new FileOutputStream(banner("banner2.png"))) {
            // A 7 by 3 PNG: adsbanner "2" must load banner2.png, and a width of 7 proves the image
            // came from this file and not from a default drawable.
            Bitmap.createBitmap(7, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bill_Categories screen = open("custom", "2", "link");
        assertTrue(shown(screen, R.id.customads));
        assertFalse(shown(screen, R.id.adView) || shown(screen, R.id.facebook_ads));
        ImageView customads = screen.findViewById(R.id.customads);
        assertEquals(7, ((BitmapDrawable) customads.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingOrTooLargeBannerLeavesThePlaceholder() throws IOException {
        try (FileOutputStream out = new FileOutputStream(banner("banner1.png"))) {
            // 1024 * 1024 + 1 is 1,048,577 bytes, one byte over 1 MiB, the size this test treats
            // as too large; "3" names a banner file that was never written.
            out.write(new byte[1024 * 1024 + 1]);
        }
        for (String adsbanner : new String[] {"1", "3"}) {
            Bill_Categories screen = open("custom", adsbanner, "link");
            ImageView customads = screen.findViewById(R.id.customads);
            assertFalse(customads.getDrawable() instanceof BitmapDrawable);
            // Neither a failed download nor a missing file may close the screen.
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void customAdTapCallsOrOpensTheLink() {
        Bill_Categories call = open("custom", "1", "call");
        call.findViewById(R.id.customads).performClick();
        // With ad_action "call" the tap opens the dialer on the adcall number rather than placing
        // the call.
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1234567890", dial.getDataString());

        Bill_Categories link = open("custom", "1", "link");
        link.findViewById(R.id.customads).performClick();
        Intent view = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app.example/offer", view.getDataString());
    }

    @Test
    public void backPressClosesTheScreen() {
        for (String ads : new String[] {"google", "facebook", "custom"}) {
            // Each of the three networks is opened six times, 18 screens in all, and every one
            // must finish on its first back press.
            for (int i = 0; i < 6; i++) {
                Bill_Categories screen = open(ads, "1", "link");
                screen.onBackPressed();
                assertTrue(screen.isFinishing());
            }
        }
    }
}
