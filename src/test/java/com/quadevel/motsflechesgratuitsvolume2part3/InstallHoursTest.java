/*
 * Checks the hour count that the word-list and help screens read from the install file in their
 * private ToutMesFichiers directory: a fixed value with no file, the gap from the current hour
 * when the file holds an hour, and a NumberFormatException when it holds text.
 */
package com.quadevel.motsflechesgratuitsvolume2part3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class InstallHoursTest
{
	@Test
	public void listemotsCountsHoursSinceTheRecordedHour() throws IOException
	{
		Listemots screen = Robolectric.buildActivity(Listemots.class).setup().get();
		checkHours(screen, screen::GetTempsDepuisInitialisation);
	}

	@Test
	public void aideCountsHoursSinceTheRecordedHour() throws IOException
	{
		Aide screen = Robolectric.buildActivity(Aide.class).setup().get();
		checkHours(screen, screen::GetTempsDepuisInitialisation);
	}

	private static void checkHours(Activity screen, IntSupplier hours) throws IOException
	{
		// A fresh Robolectric app has no install file yet, so the count must be 9999999.
		assertEquals(9999999, hours.getAsInt());

		File file = new File(screen.getDir("ToutMesFichiers", Context.MODE_PRIVATE), "install_11241.dat");
		try (FileWriter out = new FileWriter(file))
		{
			// Writes hours since the epoch minus 5, so a current hour of 480000 is written as
			// 479995 and the count must read 5.
			out.write((System.currentTimeMillis() / 3600000 - 5) + "\n");
		}
		assertEquals(5, hours.getAsInt());

		try (FileWriter out = new FileWriter(file))
		{
			out.write("hier");
		}
		assertThrows(NumberFormatException.class, hours::getAsInt);
	}
}
