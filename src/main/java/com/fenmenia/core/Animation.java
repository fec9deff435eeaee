package com.fenmenia.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Object used to manage frames
 */
public class Animation {
	
	/**
	 * Duration of one frame, in the same units as the delta passed to Clip.update. The frames
	 * array is kept as given, so later changes to it show in the animation.
	 */
	private final float frameDuration;
	public final TextureRegion[] keyFrames;
	
	private boolean mIsLooping =false;
	
	/**
	 * Constructor que recibe un array de imagenes y carga en memoria cada frame
	 * @param frameDuration Duracion del frame
	 * @param isLooping Indica si se repite en bucle
	 * @param frames
	 */
	public Animation (float frameDuration, boolean isLooping, TextureRegion ...frames){
		this.frameDuration = frameDuration;
		this.keyFrames = frames;
		
		this.mIsLooping = isLooping;
		
	}
	
	/**
	 * return texture of the specific Frame
	 * @param numFrame Numero de frame que deseas obtener (desde 1)
	 * @return textura del frame
	 */
	public TextureRegion getKeyFrame(int numFrame){
		return this.keyFrames[numFrame-1];
	}
	/**
	 * Return total frames 
	 * @return frames
	 */
	public int getTotalFrames(){
		return this.keyFrames.length;
	}
	public boolean isLooping(){
		return this.mIsLooping;
	}
	
	public float getFrameDuration(){
		return this.frameDuration;
	}
	
}
