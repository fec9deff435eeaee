/*
 * Satisfies IActivityRequestHandler with empty bodies, so each request has no effect.
 */
package com.teltavel.basket;

public class HandleRequest implements IActivityRequestHandler {

	@Override
	public void showAds(boolean show) {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void share() {

	}

	@Override
	public void createExtras() {
		
	}

	@Override
	public void shareFacebook(String imageUrl) {
		
	}

}
