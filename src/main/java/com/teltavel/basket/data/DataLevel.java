/*
 * Describes one level: enemy and bonus lists, waves, fruit count and game time.
 */
package com.teltavel.basket.data;

import com.badlogic.gdx.utils.Array;

public class DataLevel {
	public Array<DataEnemy>		enemies;
	public Array<DataBonus>		bonus;
	public Array 				waves;
	public int 					fruits;
	public float 				timeGame;
}
