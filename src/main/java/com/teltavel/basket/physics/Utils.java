/*
 * Handles circle-against-wall collision. It finds the vector from the nearest wall point to the
 * circle centre, pushes the circle out by any overlap, and reflects its velocity with damping. The
 * helpers write into static scratch vectors and return them, so a returned vector is overwritten
 * by the next call.
 */
package com.teltavel.basket.physics;

import com.badlogic.gdx.math.Vector2;

public class Utils {
	private static Vector2 proj = new Vector2();
	private static Vector2 unit = new Vector2();
	private static Vector2 v4 = new Vector2();
	private static Vector2 v3 = new Vector2();
	private static Vector2 vp = new Vector2();
	
	
	public static boolean checkCollisionWallCircle(Wall wall, Circle circle) {
		
		Wall w = wall;
		Circle c = circle;
		boolean found = false;
		
		Vector2 v = findIntersection( c, w );	
		// Example: radius 10 with v = (0,6) gives pen 4, which moves the centre 4 along v to
		// distance 10; a pen of exactly 0 also counts as a hit.
		float pen = c.radius - v.len();			
		
		if ( pen >= 0.0f ) {
			
			unit.x = v.x;
			unit.y = v.y;
			unit.nor();
			
			c.position.x += unit.x * pen;
			c.position.y += unit.y * pen;
			
			// bounce
			Vector2 vb = bounce( proj, c.velocity, v, 0.93f, 0.93f, 0.93f, 0.93f );
			c.velocity.x = vb.x;
			c.velocity.y = vb.y;
			
			found = true;					
		}
		
		return found;
	}
	
	public static boolean checkCollisionBoxCircle(Box box, Circle circle) {
		boolean found = false;
		for(int i=0; i<4; i++) {
			// The wall check comes first in the ||, so all four walls are tested and adjusted on
			// every call; found ends true if any wall was hit.
			if(checkCollisionWallCircle(box.w.get(i), circle) || found) {
				found = true;
			} else {
				found = false;
			}
		}
		
		return found;
	}
	
	/**
	 * Example: for wall (0,0)→(10,0) and centre (5,3), dp is 5 past p0 and then -5 before p1, so v
	 * is the projection onto the normal, (0,3).
	 */
	public static Vector2 findIntersection(Circle c, Wall w) {		
		Vector2 v;
		
		v3.x = c.position.x;v3.y = c.position.y;
		v3.sub( w.p0 );	
		float dp = v3.dot( w.direction );

		if ( dp < 0.0f ) {
			v = v3; 					//EL PUNTO MAS CERCANO v ES P0
		} else {
			v4.x = c.position.x;v4.y = c.position.y;
			v4.sub( w.p1 );
			dp = v4.dot( w.direction );
			
			if (dp > 0 ) {
				v = v4;
			} else {
				v = project( v3, w.normal );			
			}
		}		
		
		return v;
	}
	
	public static Vector2 project( Vector2 v1, Vector2 v2 ) {
		vp.x = v2.x;
		vp.y = v2.y;
		float v2_len = v2.len();
		vp.scl(v1.dot(v2)/(v2_len*v2_len));
		
		return vp;
	}
	
	public static Vector2 bounce( Vector2 vResult, Vector2 v1, Vector2 v2, float frictionV1, float frictionV2, float bounceV1, float bounceV2 ) {
		Vector2 v2_c = new Vector2(v2);
		v2_c.x = v2.y; v2_c.y = -v2.x;
		v2_c.nor();
		
		Vector2 v2_n = new Vector2(v2);
		v2_n.nor();
		
		projectVector( proj1, v1, v2_c.x, v2_c.y);	// Get component of v1 that is parallel to surface
		projectVector( proj2, v1, v2_n.x, v2_n.y);	// Get component of v1 that is 'pushing' the object away from the surface
		
		// Keeping only the length and pointing it along v2 turns the normal part away from the
		// wall. Example: v1 (3,-5) and v2 (0,6) give (3,0) and (0,5), each times 0.93² = 0.8649,
		// for a result of (2.59,4.32).
		float len = proj2.len();
		proj2.x = v2_n.x * len;
		proj2.y = v2_n.y * len;
		
		vResult.x = 0;
		vResult.y = 0;
		
		vResult.x = (frictionV1 * frictionV2 * proj1.x)
				+ (bounceV1 * bounceV2 * proj2.x);
		vResult.y = (frictionV1 * frictionV2 * proj1.y)
				+ (bounceV1 * bounceV2 * proj2.y);

		return vResult;
	}
	
	private static Vector2 proj1 = new Vector2();
	private static Vector2 proj2 = new Vector2();
	
	public static Vector2 projectVector(Vector2 proj, Vector2 v1, float dx, float dy) {
		float dp = v1.x * dx + v1.y * dy;
		proj.x = dp * dx;
		proj.y = dp * dy;
		
		return proj;
	}

}
