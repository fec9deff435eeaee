/*
 * A repeating timer driven by update(dt). Total time always accumulates. While started, the timer
 * fires the callback each time timeFinish has passed since the last firing or start, and counts
 * each firing. It stops on the update after the loop count is reached, and a count of 0 repeats
 * until stop is called. It starts stopped, and errors from the reflective invoke are ignored.
 */
package com.fenmenia.util;

import java.lang.reflect.InvocationTargetException;

public class TimerCustom {
	
	private static final int ST_START = 0;
	private static final int ST_STOP = 1;
	
	private float mCurrentTime;
	private float mOldtime;
	private float mTimeFinish;
	private CallBack mFunctionExecute;
	private int mState;
	
	private int mLoop,mCurrentLoop;
	
	
	
	public TimerCustom(CallBack functionExecute,int loop,float timeFinish){
		mCurrentTime  =0;
		mCurrentLoop  =0;
		mLoop 		  = loop;
		mTimeFinish   = timeFinish;
		mFunctionExecute= functionExecute;
		mState  		= ST_STOP;
	}
	
	public boolean isStop(){
		return (mState==ST_STOP);
	}
	
	public void setTimeFinish(float value){
		mTimeFinish = value;
	}
	
	public void start(){
		// Measuring from now means time spent stopped doesn't count toward the next firing. Unlike
		// reset, the fired-loop count is kept.
		mOldtime= mCurrentTime;
		mState=ST_START;
	}
	
	public void stop(){
		mState=ST_STOP;
	}
	
	public void reset( ){
		mCurrentLoop	=0;
		mOldtime= mCurrentTime;
		mState=ST_START;
	}
	
	public void update(float dt){
		mCurrentTime  +=dt;
		switch(mState){
		case ST_START:
			if(mLoop!=0 && (mCurrentLoop>= mLoop || mLoop==0) ){
				//this has finished its loops
				mState=ST_STOP;
			}else{
				//this hasn't finished. Let's check if timer has finished or not
				float offsetTime  = mCurrentTime - mOldtime;
				if(offsetTime>= mTimeFinish){
					mCurrentLoop++;
					// The next interval counts from this update, so any overshoot past timeFinish
					// is dropped rather than carried over.
					mOldtime= mCurrentTime;

					try {
						mFunctionExecute.invoke();
					} catch (NoSuchMethodException e) {
					} catch (IllegalAccessException e) {
					} catch (InvocationTargetException e) {
					}
				}
			}
			break;
		case ST_STOP:
			break;
		default:
			
			break;
		}
	}
	
	public void clean(){
		mFunctionExecute = null;
	}

}
