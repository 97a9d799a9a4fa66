/*
 * Checks that the manifest's launch intent opens the word-list screen, and that this screen shows
 * a banner and one scrollable text of words grouped by first letter.
 */
package com.quadevel.motsflechesgratuitsvolume2part3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListemotsTest
{
	@Test
	public void launcherShowsTheWholeListGroupedByInitialLetterUnderItsBanner()
	{
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Listemots.class.getName(), launch.getComponent().getClassName());
		Listemots screen = Robolectric.buildActivity(Listemots.class, launch).setup().get();

		assertNotNull(((AdView) screen.findViewById(R.id.adView)).request);
		TextView list = screen.findViewById(R.id.textView1);
		assertTrue(list.getParent() instanceof ScrollView);
		String text = list.getText().toString();
		assertTrue(text.startsWith("AA ABS AC ACE "));
		assertTrue(text.endsWith("ZEBU ZIEUTE  \n \n"));
		// Each group ends with a space and a blank line, so splitting on that separator gives one
		// piece per initial letter; split drops the trailing empty piece after the last separator.
		String[] groups = text.split(" \n \n");
		assertEquals(21, groups.length);
		for (String group : groups)
		{
			// trim drops the space each group keeps before its separator, and then every word must
			// share the first word's initial.
			String[] words = group.trim().split(" ");
			for (String word : words)
				assertEquals(word, words[0].charAt(0), word.charAt(0));
		}
	}
}
