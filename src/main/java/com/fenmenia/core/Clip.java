package com.fenmenia.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Runs an Animation by switching its region to the current key frame. Until setAnimation is
 * called, update does nothing.
 */
public class Clip extends Frame{
	
	/**
	 * Current Frame (Base 1)
	 */
	public int currentFrame=1;
	
	private Animation animation=null;
	private float timeFrame =0;
	
	/**
	 * Starts true so update stays idle while no animation is set.
	 */
	private boolean isEndAnimation = true;
	
	private ClipListener clipListener=null;
	private DrawListener drawListener=null;
	
	
	
	
	/** Update animation
	 * @param delta Delta Time*/
	public void update(float delta){
		
		//Si no ha acabado la animacion
		if (!this.isEndAnimation)
		{
			//suma tiempo
			this.timeFrame += delta;
			
			//comprueba si debe crear otro frame
			if (this.timeFrame >= this.animation.getFrameDuration())
			{
				// The leftover time carries over so frame pacing does not drift. For example, a
				// duration of 0.1 and an accumulated 0.13 leave 0.03. Only one frame advances per
				// update, even when delta spans several durations.
				this.timeFrame = this.timeFrame - this.animation.getFrameDuration();
				
				
				//Siguiente frame
				this.currentFrame++;
				
				//Comprobar que no se sale
				if (this.currentFrame == this.animation.getTotalFrames()+1)
				{
					//si es looping vuelve a reiniciar
					if (this.animation.isLooping())
					{
						this.currentFrame = 1;
					}
					else
					{
						this.currentFrame = this.animation.getTotalFrames();
						
						//indica que ha acabado
						this.isEndAnimation = true;
					}
					
				}
				
				//Actualiza el frame
				this.setRegion ( this.animation.getKeyFrame(this.currentFrame));
			}
			
			// This fires on every update while the animation runs, not only when the frame
			// changes. It does not fire on the update that ends the animation.
			if (!this.isEndAnimation && this.clipListener != null)
			this.clipListener.onEnterFrame(this.currentFrame, this.animation);
			
		}
	}
	
	/**
	 * Establece una animacion
	 * @param anim Nueva animacion
	 */
	public void setAnimation(Animation anim)
	{
		this.isEndAnimation = false;
		this.timeFrame = 0;
		this.currentFrame = 1;
		
		this.animation = anim;
		
		this.setRegion(this.animation.getKeyFrame(this.currentFrame));
	}
	
	public void draw(SpriteBatch spriteBatch, float parentAlpha)
	{
		// The listener runs before the base draw, inside the batch's begin/end.
		if (this.drawListener!=null)
		this.drawListener.onDraw(spriteBatch, parentAlpha);
		
		super.draw(spriteBatch, parentAlpha);
	}
	
	/**
	 * Establece una Interfaz para Frames
	 * @param listener ClipListener
	 */
	public void setClipListener(ClipListener listener)
	{
		this.clipListener = listener;
	}
	
	/**
	 * Slot de dibujo personalizado
	 * @param drawListener DrawListener
	 */
	public void setDrawListener(DrawListener drawListener)
	{
		this.drawListener = drawListener;
	}
}
