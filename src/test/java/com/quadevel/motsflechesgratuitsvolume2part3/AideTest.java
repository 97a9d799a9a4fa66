/*
 * Builds the help screen under Robolectric and checks that it hands its banner an ad request and
 * loads the volume's help page in its WebView with JavaScript turned on.
 */
package com.quadevel.motsflechesgratuitsvolume2part3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AideTest
{
	@Test
	public void loadsTheVolumeHelpPageWithJavaScriptUnderItsBanner()
	{
		Aide screen = Robolectric.buildActivity(Aide.class).setup().get();

		// AdView keeps the last request given to loadAd, so a non-null request shows the screen
		// asked for a banner.
		assertNotNull(((AdView) screen.findViewById(R.id.adView)).request);
		WebView page = screen.findViewById(R.id.webview1);
		assertTrue(page.getSettings().getJavaScriptEnabled());
		assertEquals("http://www.puzzle-help.example/app/aide.php?volume=11241", shadowOf(page).getLastLoadedUrl());
	}
}
