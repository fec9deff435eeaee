/*
 * Holds the three animations for a power-up: stand, appear, dissapear.
 */
package com.teltavel.basket.assets;

import com.fenmenia.core.Animation;

public class PowerAsset {
	public Animation stand;
	public Animation appear;
	public Animation dissapear;
}
