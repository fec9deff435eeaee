/*
 * Segment from p0 to p1 with a unit direction from p0 to p1 and a normal equal to that direction
 * turned to (y, -x); p0 and p1 are kept by reference.
 */
package com.teltavel.basket.physics;

import com.badlogic.gdx.math.Vector2;

public class Wall {
	public Vector2 normal;
	public Vector2 direction;
	public Vector2 p0;
	public Vector2 p1;
	public float friction;
	
	public Wall(Vector2 p0, Vector2 p1, float friction) {
		this.p0 = p0;
		this.p1 = p1;
		this.friction = friction;
		Vector2 line = p1.cpy(); line.sub( p0 ); line.nor();
		normal = new Vector2();
		normal.x = line.y; normal.y = -line.x;
		direction = line;
		
	};
	
}
