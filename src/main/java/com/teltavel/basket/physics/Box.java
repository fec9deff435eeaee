/*
 * Rectangle built as four Walls from corner p0: corners go up by height, across by width, then
 * back down. The walls run p0→p1→p2→p3→p0 and are stored so that w.get(i) is wi. p0 is kept by
 * reference, while the other corners are copies.
 */
package com.teltavel.basket.physics;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Box {
	public Array<Wall> w = new Array<Wall>(4);
	public float friction = 1;
	public float width;
	public float height;
	public Vector2 p0;
	
	public Box(Vector2 p0, float width, float height) {
		this.p0 = p0;
		this.width = width;
		this.height = height;
		
		Vector2 p1 = p0.cpy(); p1.y += height;//medidas p0 y p1
		// friction is still 1 here because field initializers run before the constructor body.
		Wall w3 = new Wall( p0, p1, friction );//crear la pared
		
		Vector2 p2 = p1.cpy(); p2.x += width;
		Wall w2 = new Wall(p1, p2, friction);
		
		Vector2 p3 = p2.cpy(); p3.y -= height;
		Wall w1 = new Wall(p2, p3, friction);
		
		Wall w0 = new Wall(p3, p0, friction);
		
		w.add(w0);
		w.add(w1);
		w.add(w2);
		w.add(w3);
		
	}
}
