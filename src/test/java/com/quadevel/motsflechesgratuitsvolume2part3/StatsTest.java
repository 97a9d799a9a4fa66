/*
 * Runs the screens against the local stats server, reached as the HTTP proxy, and checks four
 * things: each screen's ping is counted, its answer is kept in retour_DownloadTask and logged
 * under Listemots.TAG, a stopped server yields NO_CONNECT, and destroying a screen ends its timer
 * thread.
 */
package com.quadevel.motsflechesgratuitsvolume2part3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import stats.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class StatsTest
{
	/**
	 * useAsProxy sets JVM-wide properties, so clearing them after each test keeps one test's proxy
	 * out of the next.
	 */
	@After
	public void noProxy()
	{
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void eachScreenPingsTheStatsServerAndLogsItsAnswer() throws Exception
	{
		StatsServer server = new StatsServer();
		server.useAsProxy();
		try
		{
			Listemots liste = Robolectric.buildActivity(Listemots.class).setup().get();
			// The server answers with the Apli value, a space and its count, so the kept answer
			// starts with the value and a space.
			awaitLoggedAnswer(() -> liste.retour_DownloadTask, "11241_Liste_Mots ");
			assertTrue(server.seen("11241_Liste_Mots") >= 1);
			assertTrue(liste.retour_DownloadTask.matches("11241_Liste_Mots \\d+"));

			Aide aide = Robolectric.buildActivity(Aide.class).setup().get();
			awaitLoggedAnswer(() -> aide.retour_DownloadTask, "11241_Aide ");
			assertTrue(server.seen("11241_Aide") >= 1);
			assertTrue(aide.retour_DownloadTask.matches("11241_Aide \\d+"));
		}
		finally
		{
			server.stop();
		}
	}

	@Test
	public void withNoServerTheScreenLogsNoConnect() throws Exception
	{
		// Starting and then stopping the server leaves the proxy pointing at a closed port, so the
		// screen's connection fails.
		StatsServer stopped = new StatsServer();
		stopped.useAsProxy();
		stopped.stop();

		Listemots liste = Robolectric.buildActivity(Listemots.class).setup().get();
		awaitLoggedAnswer(() -> liste.retour_DownloadTask, "NO_CONNECT");
	}

	@Test
	public void closingAScreenStopsItsStatsTimer() throws Exception
	{
		for (Class<? extends Activity> screen : Arrays.asList(Listemots.class, Aide.class))
		{
			Set<Thread> before = Thread.getAllStackTraces().keySet();
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			// Threads that exist after setup but not before, and carry java.util.Timer's default
			// name, are the screen's timers; exactly one must appear.
			Set<Thread> timers = new HashSet<>(Thread.getAllStackTraces().keySet());
			timers.removeAll(before);
			timers.removeIf(t -> !t.getName().startsWith("Timer-"));
			assertEquals(1, timers.size());

			controller.destroy();
			for (Thread timer : timers)
			{
				timer.join(500);
				assertFalse(timer.isAlive());
			}
		}
	}

	/** Waits for the screen to keep an answer that starts with start, and to log it under its tag. */
	private static void awaitLoggedAnswer(Supplier<String> kept, String start) throws InterruptedException
	{
		// Polls for up to 20 seconds, idling the main looper on each round so that work posted to
		// the main thread runs.
		long deadline = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < deadline)
		{
			shadowOf(Looper.getMainLooper()).idle();
			String answer = kept.get();
			if (answer.startsWith(start) && ShadowLog.getLogsForTag(Listemots.TAG).stream().anyMatch(l -> l.msg.equals(answer)))
				return;
			Thread.sleep(50);
		}
		fail("no answer starting with " + start);
	}
}
