/*
 * Holds the three animations a fruit uses: standing, appearing, disappearing.
 */
package com.teltavel.basket.assets;

import com.fenmenia.core.Animation;

public class FruitAsset {
	public Animation stand;
	public Animation appear;
	public Animation dissapear;
}
