/*
 * Holds a template's integer values for other level data to use.
 */
package com.teltavel.basket.data;

public class DataTemplate {
	public int[] values;

}
