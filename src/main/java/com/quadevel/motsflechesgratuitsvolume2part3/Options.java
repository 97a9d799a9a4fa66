package com.quadevel.motsflechesgratuitsvolume2part3;

import android.app.Activity;
import android.os.Bundle;

/**
 * Screen opened by the menu item of the same name.
 */
public class Options extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.options);
	}
}
