/*
 * Describes one bonus entry: type, count, position, angle, speed, template, delay.
 */
package com.teltavel.basket.data;

public class DataBonus {
	public int type,mount;
	public float px,py,  angleV;
	public String template;
	public float speedV;
	public float delay;
}
