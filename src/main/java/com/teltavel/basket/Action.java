/*
 * The base of a chain of actions. update drives the current subaction. Once that subaction reports
 * ST_END, it is cleaned and dropped, and then the assigned end callback runs, with its reflective
 * errors ignored.
 */
package com.teltavel.basket;

import com.fenmenia.core.Entity;
import com.fenmenia.util.CallBack;

import java.lang.reflect.InvocationTargetException;

public class Action {
	
	public static final int ST_END =-1;
	
	public Entity entity;
	public Action subaction=null;
	public int state =0;
	private CallBack invoker;
	
	public Action(){
		
	}
	public void update(float dt){
		if(subaction!=null){
			if(subaction.state == Action.ST_END){
				subaction.clean();
				subaction=null;
				
				invokerEnd();
			}else{
				subaction.update(dt);
			}
		}
	}
	public void assignEndInvoker(CallBack invoker){
		this.invoker=invoker;
	}
	protected void invokerEnd(){
		try {
			if(invoker!=null)invoker.invoke();
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (InvocationTargetException e) {
		}	
	}
	public void clean(){
		entity=null;
		subaction=null;
	}

}
