/*
 * Checks that the opening screen stores the ad values from resources and that its two buttons
 * start the company list and the about screen, with the company list reading the same stored ads
 * value.
 */
package com.obveren.electricitybillcheckonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startFillsAdTypeAndOpensBothScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // A new no-argument Ad_type returns what MainActivity stored, so the values outlive the
        // object that set them.
        Ad_type adType = new Ad_type();
        assertEquals(main.getString(R.string.ads), adType.getAds());
        assertEquals(main.getString(R.string.adsbanner), adType.getAdsbanner());
        assertEquals(main.getString(R.string.adsother), adType.getAdsother());
        assertEquals(main.getString(R.string.adlink), adType.getAdlink());

        main.findViewById(R.id.bill_categories).performClick();
        Intent bills = shadowOf(main).getNextStartedActivity();
        assertEquals(Bill_Categories.class.getName(), bills.getComponent().getClassName());
        // The company list is built from the captured intent, so it runs after MainActivity filled
        // the values.
        ActivityController<Bill_Categories> started = Robolectric.buildActivity(Bill_Categories.class, bills).setup();
        assertEquals(main.getString(R.string.ads), started.get().ads);

        main.findViewById(R.id.about).performClick();
        assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
