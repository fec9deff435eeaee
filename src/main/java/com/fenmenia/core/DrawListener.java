package com.fenmenia.core;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Interfaz para manejar el dibujo de Clip
 *
 */
public interface DrawListener{
	/**
	 * Called from Clip.draw before the clip's own drawing, while the SpriteBatch is active.
	 */
	public void onDraw(SpriteBatch spriteBatch, float parentAlpha);
}
