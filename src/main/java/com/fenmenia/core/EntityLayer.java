/*
 * Wraps a Layer placed on a parent canvas layer, moves it and reads its position, and takes it off
 * the canvas in clean.
 */
package com.fenmenia.core;

public class EntityLayer extends Entity{
	
	public Layer canvas;
	public Layer layer;
	
	public EntityLayer(Layer canvas, float px, float py){
		this.canvas = canvas;
		this.layer  = new Layer();
		this.layer.setX(px);
		this.layer.setY(py);
		this.canvas.addActor(this.layer);
	}
	/**
	 * Leaves canvas and layer null; Screen.initilize fills them later, and the other methods need
	 * them set.
	 */
	public EntityLayer(){}
	
	
	public void update(float delta){
		
	}
	public void move(float vx, float vy)
	{
		this.layer.setX(this.layer.getX()+vx);
		this.layer.setY(this.layer.getY()+vy);
	}
	public void setPosition(float px, float py)
	{
		this.layer.setX(px);
		this.layer.setY(py);
	}
	
	public float getX(){
		return this.layer.getX();
	}
	
	public float getY(){
		return this.layer.getY();
	}
	
	public void clean()
	{
		this.canvas.removeActor(this.layer);
	}
}
