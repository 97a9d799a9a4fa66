/*
 * Stand-in for the ad request of Google's ads SDK, which the registries here don't serve: it carries
 * nothing, it only stands for one request.
 */
package com.google.android.gms.ads;

public class AdRequest
{
	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
