/*
 * Opens the options menu of the word-list and help screens, checks each item's title and the
 * screen it starts, and then checks the titles that the Options and Plus screens open under.
 */
package com.quadevel.motsflechesgratuitsvolume2part3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenusTest
{
	/**
	 * ITEMS and OPENED are parallel arrays: the item at index i must start the class at the same
	 * index.
	 */
	private static final int[] ITEMS = { R.id.menu_options, R.id.menu_aide, R.id.menu_plus };
	private static final Class<?>[] OPENED = { Options.class, Aide.class, Plus.class };

	@Test
	public void bothScreensMenusOpenOptionsAideAndPlus()
	{
		for (Class<? extends Activity> screen : new Class[] { Listemots.class, Aide.class })
		{
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			ShadowActivity shadow = shadowOf(activity);
			Menu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			assertEquals("Options", menu.findItem(R.id.menu_options).getTitle());
			assertEquals("Aide", menu.findItem(R.id.menu_aide).getTitle());
			assertEquals("Plus", menu.findItem(R.id.menu_plus).getTitle());
			for (int i = 0; i < ITEMS.length; i++)
			{
				// getNextStartedActivity takes the intent off the started list, so each check sees
				// only the intent from this click.
				shadow.clickMenuItem(ITEMS[i]);
				Intent opened = shadow.getNextStartedActivity();
				assertEquals(OPENED[i].getName(), opened.getComponent().getClassName());
			}
			// Any other item goes to Activity's default, which opens nothing.
			assertFalse(shadow.clickMenuItem(android.R.id.home));
			// Null also shows that the three earlier intents were all consumed, so the default
			// click added none.
			assertNull(shadow.getNextStartedActivity());
		}
	}

	@Test
	public void optionsAndPlusOpenUnderTheirTitles()
	{
		assertEquals("Options", Robolectric.buildActivity(Options.class).setup().get().getTitle());
		assertEquals("Plus", Robolectric.buildActivity(Plus.class).setup().get().getTitle());
	}
}
