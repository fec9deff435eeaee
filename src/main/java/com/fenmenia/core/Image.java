package com.fenmenia.core;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Class simple para mostrar una imagen en un Layer
 *
 */
public class Image extends EntitySimple{
	/**
	 * canvas must be non-null, since the clip is used right away.
	 */
	public Image(Layer canvas, TextureRegion imageTexture, float px, float py, float width, float height) {
		super(canvas, px, py);
		this.clip.setRegion(imageTexture);
		this.clip.setX(px);
		this.clip.setY(py);
		this.clip.setSize(width, height);
	}
}
