/*
 * Holds the animations for each enemy state, plus one fixed enemy size.
 */
package com.teltavel.basket.assets;

import com.fenmenia.core.Animation;

public class EnemyAsset {
	public Animation stand;
	public Animation marker;
	public Animation appear;
	public Animation dissapear;
	public Animation fire;
	public Animation hit;

	public static int width = 80, height = 74;
}
