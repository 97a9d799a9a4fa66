/*
 * Stand-in for the banner of Google's ads SDK, which the registries here don't serve; an ad service
 * is not rebuilt. It is a plain band (a TextView styled by the layout) that keeps the request it was
 * given and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView
{
	/** The last request handed to loadAd, null before. */
	public AdRequest request;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest)
	{
		request = adRequest;
	}
}
