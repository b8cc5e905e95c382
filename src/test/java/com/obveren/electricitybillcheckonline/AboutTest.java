/*
 * Robolectric tests for the about screen: each sets the shared ad values and opens the screen,
 * then checks which ad view is visible, the version line, the feedback mail intent, the toast
 * shown when no mail app exists, and the language applied from saved preferences.
 */
package com.obveren.electricitybillcheckonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private About open(String adsother) {
        // Only adsother varies between calls; the values must be in place before setupActivity
        // runs onCreate.
        new Ad_type("none", "1", adsother, "", "", "link", "", "");
        return Robolectric.setupActivity(About.class);
    }

    private static boolean shown(About screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsVersionAndTheChosenAds() {
        About google = open("google");
        assertEquals(google.getString(R.string.app_info) + " 8.0", ((TextView) google.findViewById(R.id.version)).getText().toString());
        assertTrue(shown(google, R.id.adView));
        assertFalse(shown(google, R.id.facebook_ads));

        About facebook = open("facebook");
        assertTrue(shown(facebook, R.id.facebook_ads));
        assertFalse(shown(facebook, R.id.adView));

        About none = open("none");
        assertFalse(shown(none, R.id.adView) || shown(none, R.id.facebook_ads));
    }

    @Test
    public void emailIconSendsFeedbackMail() {
        About about = open("none");
        about.findViewById(R.id.email).performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in its EXTRA_INTENT extra, so the address and
        // subject are read from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@app.example", mail.getDataString());
        assertEquals("Help/Feedback Solar Bill Calculator", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void noMailAppShowsAToast() {
        About about = open("none");
        // With activity checking on, Robolectric's startActivity throws ActivityNotFoundException
        // when nothing resolves the intent, which makes the email click take its no-client path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.email).performClick();
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedLanguageIsAppliedOnCreate() {
        // French is set first so the English result can only come from the screen: with no saved
        // "lang", onCreate switches the default to "en".
        Locale.setDefault(Locale.FRENCH);
        open("none");
        assertEquals("en", Locale.getDefault().getLanguage());
        RuntimeEnvironment.getApplication().getSharedPreferences("Language", Context.MODE_PRIVATE)
                .edit().putString("lang", "gu").commit();
        // commit wrote synchronously, so this second open already reads "gu" from the "Language"
        // file.
        open("none");
        assertEquals("gu", Locale.getDefault().getLanguage());
    }
}
