package com.fenmenia.core;

/**
 * Called by Clip.update on every update while an animation runs, with a 1-based frame number.
 */
public interface ClipListener{
		/**
		 * Funcion que se llama al cambiar de frame en un Clip
		 * @param currentFrame
		 * @param animation
		 */
		public void onEnterFrame(int currentFrame, Animation animation);
}
