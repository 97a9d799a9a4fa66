package com.quadevel.motsflechesgratuitsvolume2part3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stats.StatsServer;

/**
 * Starts the app under Robolectric, its host here, the way Android does: the manifest's launcher
 * screen, with the stats stand-in as the stats server. It asserts nothing: it prints the app's log
 * and the text the screen shows, and writes a picture of the screen under target/. Its name is
 * outside surefire's test patterns, so only the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		ShadowLog.stream = System.out;
		StatsServer stats = new StatsServer();
		stats.useAsProxy();

		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
		// A few seconds of the screen's life: its stats ping goes out after one second.
		for (int i = 0; i < 60; i++)
		{
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		stats.stop();

		View window = screen.getWindow().getDecorView();
		System.out.println("\nThe screen " + launcher.getSimpleName() + " shows:");
		printTexts(window);

		DisplayMetrics size = screen.getResources().getDisplayMetrics();
		window.measure(MeasureSpec.makeMeasureSpec(size.widthPixels, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(size.heightPixels, MeasureSpec.EXACTLY));
		window.layout(0, 0, size.widthPixels, size.heightPixels);
		Bitmap picture = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		File png = new File("target", launcher.getSimpleName() + ".png");
		try (OutputStream out = new FileOutputStream(png))
		{
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("\nPicture of the screen: " + png.getAbsolutePath());
	}

	private static void printTexts(View view)
	{
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
