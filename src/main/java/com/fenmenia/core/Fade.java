/*
 * Draws a black rectangle whose opacity rises and falls in two phases, calling onChangeCaller
 * between the phases and onEndCaller when the second phase finishes. startFade sets the order and
 * speeds, update moves alpha by speed times delta each frame, and onDraw, registered as the clip's
 * draw listener, paints the rectangle until the end state.
 */
package com.fenmenia.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.fenmenia.util.CallBack;

public class Fade extends EntitySimple implements DrawListener{
	
	public static final int  FADE_IN_OUT = 0;
	public static final int  FADE_OUT_IN = 1;
	
	
	private static final int STATE_IN  = 0;
	private static final int STATE_OUT = 1;
	private static final int STATE_END = 2;
	
	private int mState = STATE_END;
	private float alpha = 1;
	private int type;
	private float speed;
	
	private ShapeRenderer shapeRenderer;
	
	private float mSecondsIn;
	private float mSecondsOut;

	
	public CallBack onChangeCaller;
	public CallBack onEndCaller;
	
	/**
	 * The canvas must be non-null, since the superclass creates the clip only when a canvas is
	 * given.
	 */
	public Fade(Layer canvas, float x, float y, float WIDTH, float HEIGHT, ShapeRenderer shapeRenderer) {
		super(canvas, x, y);
		
		this.shapeRenderer = shapeRenderer;
		this.clip.setDrawListener(this);
		this.clip.setSize(WIDTH, HEIGHT);
	}
	
	/**
	 * Call a external Callback onChange
	 */
	public void onChange(){
		// Any exception from the call, including the one raised when no callback was assigned, is
		// discarded.
		try
		{
		this.onChangeCaller.invoke();
		}catch(Exception e){}	
	}
	
	/**
	 * Call a external Callback onEnd
	 */
	public void onEnd(){
		try{
		this.onEndCaller.invoke();
		}catch(Exception e){}
	}
	
	/**
	 * Inicia el fade
	 * @param fade_type Tipo de Fade
	 * @param seconds_in tiempo en el que llega a negro
	 * @param seconds_out tiempo en el que se quita el negro
	 */
	public void startFade(int fade_type, float seconds_in, float seconds_out){
		
		this.type = fade_type;
		this.mSecondsIn = seconds_in;
		this.mSecondsOut = seconds_out;
		
		switch(fade_type)
		{
			case FADE_IN_OUT:
				this.alpha= 0.0f;
				// Speed is alpha units per second: with seconds_in 0.5 the speed is 2, so at a
				// delta of 0.1 alpha climbs 0.2 per frame and reaches 1 after about five frames.
				this.speed= (1.0f)/ seconds_in;
				this.mState = STATE_IN;
			break;
			
			case FADE_OUT_IN:
				this.alpha= 1.0f;
				// This order starts fully black and clears first, so the first phase uses
				// seconds_out; seconds_in is applied once alpha reaches 0.
				this.speed= (1.0f)/ seconds_out;
				this.mState = STATE_OUT;
			break;
		}
		
	}
	/**
	 * Actualiza fade
	 */
	public void update(float delta){
		
		// A new Fade starts in the end state, so nothing updates or draws until startFade sets a
		// known type.
		if (this.mState == STATE_END)
			return;
		
		switch(this.type)
		{
			case FADE_IN_OUT:
				this.updateFadeInOut(delta);
			break;
			
			case FADE_OUT_IN:
				this.updateFadeOutIn(delta);
			break;
		}
		
		
	}
	
	private void updateFadeOutIn(float delta){

		switch(this.mState)
		{
		   case STATE_IN:
		    this.alpha = this.alpha + this.speed * delta;
		    if (this.alpha >= 1.0f)
		   {
		       this.alpha = 1.0f;
		       this.mState = STATE_END;
		       this.onEnd();
		   }
		break;

		   case STATE_OUT:
		    this.alpha = this.alpha - this.speed * delta;
		    if (this.alpha <= 0)
		   {
		       this.alpha = 0;
		       this.speed = (1.0f)/this.mSecondsIn;
		       this.mState = STATE_IN;
		       
		       this.onChange();
		   }
		   break;
		}
		
	}
	
	private void updateFadeInOut(float delta){

		switch(this.mState)
		{
		   case STATE_IN:
		    this.alpha = this.alpha + this.speed * delta;
		    if (this.alpha >= 1.0f)
		   {
		       this.alpha = 1.0f;
		       this.mState = STATE_OUT;
		       this.speed = (1.0f)/this.mSecondsOut;
		       this.onChange();
		   }
		 break;

		   case STATE_OUT:
		    this.alpha = this.alpha - this.speed * delta;
		    if (this.alpha <= 0)
		   {
		       this.alpha = 0;
		       this.mState = STATE_END;
		       
		       this.onEnd();
		   }
		 break;
		}
	}
	public void onDraw(SpriteBatch spriteBatch, float parentAlpha) {
		if (this.mState == STATE_END)
			return;
		// The sprite batch is ended so the shape renderer can draw, and begun again afterwards so
		// later actors keep drawing; blending lets the alpha show through.
		spriteBatch.end();
		
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		this.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			this.shapeRenderer.setColor(0, 0, 0, this.alpha);
			this.shapeRenderer.rect( this.getX(), this.getY(), this.clip.getWidth(), this.clip.getHeight());
		this.shapeRenderer.end();
		
		spriteBatch.begin();
	}
}
