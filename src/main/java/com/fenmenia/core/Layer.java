package com.fenmenia.core;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Container of actors. The DrawListener, when set, draws after the children, in the layer's
 * coordinates.
 */
public class Layer extends Group {

	private DrawListener drawListener = null;

	public void setDrawListener(DrawListener drawListener) {
		this.drawListener = drawListener;
	}

	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		super.drawChildren(batch, parentAlpha);
		if (this.drawListener != null)
			this.drawListener.onDraw((SpriteBatch) batch, parentAlpha);
	}
}
