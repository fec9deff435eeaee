package com.fenmenia.core;

/**
 * When toClean is set, List.updateEntities calls clean() and drops the entity instead of updating
 * it.
 */
public abstract class Entity {
	
	/** To clean object*/
	public boolean toClean=false;
	
	/**Update Object */
	public abstract void update(float delta);
	
	/** Event call when object is dispose*/
	public abstract void clean();
}
