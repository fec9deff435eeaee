/*
 * Holds the two animations a bullet uses: standing and exploding.
 */
package com.teltavel.basket.assets;

import com.fenmenia.core.Animation;

public class BulletAsset {
	public Animation stand;
	public Animation explode;
}
