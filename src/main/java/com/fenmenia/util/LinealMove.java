/*
 * Moves a point at constant speed along a straight segment. start derives the unit direction and
 * the travel time, and update writes current_x/current_y until the end, where it snaps to the
 * target.
 */
package com.fenmenia.util;

public class LinealMove {

	private float mSpeed;
	
	private float x0,y0,x1,y1;
	private float mTotalTime,mCurrentTime;
	private float vx,vy;
	
	public float current_x,current_y;
	public boolean isEnd=true;

	
	public LinealMove() {


	}
	
	
	public void start(float speed,float x0,float y0,float x1,float y1){
		this.mSpeed= speed;
		this.x0=x0;
		this.y0=y0;
		this.x1=x1;
		this.y1=y1;
		
		mCurrentTime=0;
		
		float dx=x1-x0;
		float dy=y1-y0;
		float magnitude = (float) Math.sqrt(dx*dx+dy*dy);
		vx=dx/magnitude;
		vy=dy/magnitude;
		
		// Example: from (0,0) to (30,40) at speed 10, the length is 50 and the total time is 5. At
		// t=2 the point is (12,16).
		mTotalTime=magnitude/speed;
		
		isEnd=false;
	}

	
	public void update(float dt){
		if(!isEnd){

			mCurrentTime +=dt;
			if(mCurrentTime<mTotalTime){
				float new_magnitude = mSpeed*mCurrentTime;
				
				current_x =x0+vx*new_magnitude;
				current_y =y0+vy*new_magnitude;
			}else{
				current_x =x1;
				current_y =y1;
				isEnd= true;
			}

		}
	}
	
}
