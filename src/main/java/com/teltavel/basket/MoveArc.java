/*
 * Moves a point along a ballistic arc that starts at one point and reaches another after exactly
 * the given ticks under constant gravity. init solves for the initial velocity. Each update
 * evaluates the position at the accumulated time and records the displacement since the last call.
 */
package com.teltavel.basket;

import com.badlogic.gdx.math.Vector2;

public class MoveArc {

	public float currentX, currentY;

	private float mCurrentTick = 0;
	private float mIniX, mIniY, mEndX, mEndY;
	private float mVx0, mVy0, mGravity, mTicks;
	private float mOldX, mOldY;
	public Vector2 direction = new Vector2(0, 0);
	public Vector2 velocityInit;
	
	
	public MoveArc(float iniX, float iniY, float endX, float endY, float gravity,
			float ticks) {
		init(iniX, iniY, endX, endY, gravity, ticks);
	}
	
	public MoveArc() {
		
	}
	
	public float getTicks(){
		return mTicks;
	}
	
	public void init(float iniX, float iniY, float endX, float endY, float gravity,
			float ticks){
		mIniY = iniY;
		mIniX = iniX;
		mEndX = endX;
		mEndY = endY;
		mGravity = gravity;
		mTicks = ticks;
		mVx0 = (mEndX - mIniX)/mTicks;
		// Chosen so that y(T) equals endY. From (0,0) to (100,0) with gravity -10 over 10 ticks:
		// vx = 10, vy = 50, and at t = 10, y = 500 − 500 = 0.
		mVy0 = (mEndY - mIniY - (mGravity*mTicks*mTicks*0.5f))/mTicks;
		
		velocityInit = new Vector2();
		velocityInit.x = mVx0;
		velocityInit.y = mVy0;
		mCurrentTick = 0;
		direction.x = 0;
		direction.y = 0;
		
		currentX = iniX;
		currentY = iniY;
	
	
	}
	
	public void update(float dt) {
		mOldX = currentX;
		mOldY = currentY;
		
		// The position uses the tick from before this step's increment, so the first update
		// returns the start point and a zero direction.
		currentX = mIniX + (mCurrentTick* mVx0);
		currentY = mIniY + (mCurrentTick*  mVy0) + ((mGravity*mCurrentTick*mCurrentTick*0.5f));
		mCurrentTick += dt;
		
		
		direction.x = (currentX - mOldX);
		direction.y = (currentY - mOldY);
		
	}
	
	public void clean() {
		// update writes into direction, so it must not be called after clean.
		direction = null;
	}
}
