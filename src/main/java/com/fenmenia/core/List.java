/*
 * Holds entities in order and drives them each frame: updateEntities updates each entity not
 * flagged toClean, and cleans and drops the flagged ones in the same pass.
 */
package com.fenmenia.core;

import java.util.ArrayList;

public class List {
	private ArrayList<Entity> items = new ArrayList<Entity>();
	
	public ArrayList<Entity> data(){
		return this.items;
	}
	
	
	
	public int size(){
		return this.items.size();
	}
	
	public void addEntity(Entity object){
		this.items.add(object);
	}
	
	public Entity get(int index)
	{
		return this.items.get(index);
	}
	

	 public void updateEntities(float delta) 
	 {

		 int len = this.items.size();

		 for (int k=0; k < len; k++) 
		 {
			 Entity object = this.items.get(k);
			 
			 if (object.toClean)
			 {
				 object.clean();
				 this.items.remove(k);
				 // Stepping k and len back keeps the index on the element that shifted into the
				 // removed slot: with A, B, C and B flagged, C moves to index 1 and is still
				 // updated.
				 k--;
				 len--;
			 }
			 else
			 {
				 object.update(delta);
			 }
			  
		 }
		 
		 
	 }

	 public void cleanEntities() 
	 {
		 int len = this.items.size();

		 for (int k=0; k < len; k++) 
		 {
		      Entity object = this.items.get(k);
		      object.clean();
		      this.items.remove(k);
		      k--; len--;	  
		 }
		 
		 this.items=null;
	  }
	 
	 /**
	  * Marca todas las entidades de la lista para ser limpiadas
	 */
	public void markToClean() 
	{
		 final int len = this.items.size();

		 for (int k=0; k < len; k++) 
		 {
			 Entity object = this.items.get(k);
			 object.toClean = true;
		 }
		 
		 this.items=null;
	}
}
