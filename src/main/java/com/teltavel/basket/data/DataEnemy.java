/*
 * Describes one enemy to spawn: its type, position, motion, skin, amplitude and points.
 */
package com.teltavel.basket.data;

import com.teltavel.basket.assets.EnemyAsset;

public class DataEnemy {
	public int type;
	public float px,py;
	public float direction;
	public float speed;
	public EnemyAsset skin;
	public Object particleSkin;
	public float amplitude;
	public int point;

}
