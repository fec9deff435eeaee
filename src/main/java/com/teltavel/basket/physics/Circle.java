/*
 * Ball state for the collision helpers: centre position, radius, and a velocity that starts at
 * zero.
 */
package com.teltavel.basket.physics;

import com.badlogic.gdx.math.Vector2;

public class Circle {
	public Vector2 position;
	public float radius;
	public Vector2 velocity;

	public Circle(float x,float y,float radius ) {
		position = new Vector2();
		velocity = new Vector2();
		this.position.x = x;
		this.position.y = y;
		this.radius = radius;
	}
}
