/*
 * Puts one Clip on a canvas layer and forwards position changes, per-frame updates and animation
 * changes to it; clean takes the clip off the canvas.
 */
package com.fenmenia.core;

public class EntitySimple extends Entity{
	
	public Layer canvas;
	public Clip clip;
	
	public EntitySimple(Layer canvas, float px, float py){
		
		// With a null canvas no clip is made; update and clean allow that, but the position and
		// animation methods use clip directly and need a canvas at construction.
		if (canvas != null)
		{
				this.canvas = canvas;
				this.clip   = new Clip();
				this.clip.setX(px);
				this.clip.setY(py);
				this.canvas.addActor(this.clip);
		}
	}
	
	
	public void update(float delta){
		if (this.clip != null)
		this.clip.update(delta);
	}
	public void move(float vx, float vy)
	{
		this.clip.setX(this.clip.getX()+vx);
		this.clip.setY(this.clip.getY()+vy);
	}
	public void setPosition(float px, float py)
	{
		this.clip.setX(px);
		this.clip.setY(py);
	}
	
	public float getX(){
		return this.clip.getX();
	}
	
	public float getY(){
		return this.clip.getY();
	}
	
	public void setX(float value){
		this.clip.setX(value);
	}
	
	public void setY(float value){
		this.clip.setY(value);
	}
	
	
	public void changeAnimation(Animation animation)
	{
		this.clip.setAnimation(animation);
	}
	
	public void clean()
	{
		if (this.clip != null)
		{
			this.canvas.removeActor(this.clip);
		}
	}
}
