package com.obveren.electricitybillcheckonline;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Bill_ViewTest {

    @Test
    public void loadsThePageOfItsCompany() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Bill_View.class).putExtra("cat", "dgvcl");
        // setupActivity would start the screen without the extra; passing the intent makes
        // getIntent in onCreate return it.
        Bill_View view = Robolectric.buildActivity(Bill_View.class, intent).setup().get();
        WebView webView = view.findViewById(R.id.webview);
        assertEquals("https://www.dgvcl.com", shadowOf(webView).getLastLoadedUrl());
    }
}
