/*
 * Declares platform requests for ads, refreshing, sharing and extra setup.
 */
package com.teltavel.basket;

public interface IActivityRequestHandler {
    public void showAds(boolean show);
	public void refresh();
	public void share();
	public void createExtras();
	
	public void shareFacebook(String imageUrl);
}
