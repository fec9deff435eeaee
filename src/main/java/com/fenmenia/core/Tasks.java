/*
 * Runs delayed callbacks: addTask starts a TimerCustom for the callback and time, and update
 * advances running timers while cleaning and removing stopped ones.
 */
package com.fenmenia.core;

import com.badlogic.gdx.utils.Array;
import com.fenmenia.util.CallBack;
import com.fenmenia.util.TimerCustom;

public class Tasks {
	
	private Array<TimerCustom> timers = new Array<TimerCustom>();
	
	 public void addTask(CallBack callback, float time){
		 TimerCustom t = new TimerCustom(callback, 1, time);
		 t.start();
		 
		 timers.add(t);
	 }
	
	 
	 public void update(float dt){
		 int size = this.timers.size;
		 for(int k=0; k<size; k++){
			 TimerCustom t = this.timers.get(k);
			 if(t.isStop()){
				 t.clean();
				 // Removal is by identity, and stepping size and k back keeps the next timer from
				 // being skipped.
				 this.timers.removeValue(t, true);
				 size--;
				 k--;
			 }
			 else{
				 t.update(dt);
			 }
		 }
	 }
	 
	 public void clean(){
		 int size = this.timers.size;
		 for(int k=0; k<size; k++){
			 TimerCustom t = this.timers.get(k);
			 t.clean();
		 }
		 this.timers.clear();
		 this.timers=null;
	 }
}
