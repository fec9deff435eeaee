/*
 * Narrows scene2d's generic draw to a SpriteBatch draw, which tints the batch with the actor's
 * colour faded by the parent's alpha and then draws the region with the actor's whole transform.
 */
package com.fenmenia.core;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Actor that shows one TextureRegion at its position, size, origin, scale, rotation and colour.
 * Nothing is drawn while no region is set.
 */
public class Frame extends Actor {

	private TextureRegion region;

	public void setRegion(TextureRegion region) {
		this.region = region;
	}

	public int getRegionWidth() {
		// Needs a region set first; with none this throws a NullPointerException.
		return this.region.getRegionWidth();
	}

	public int getRegionHeight() {
		return this.region.getRegionHeight();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		this.draw((SpriteBatch) batch, parentAlpha);
	}

	public void draw(SpriteBatch spriteBatch, float parentAlpha) {
		if (this.region == null)
			return;
		Color color = this.getColor();
		// Alpha is multiplied through, so colour alpha 0.8 under a parent at 0.5 draws at 0.4.
		spriteBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		spriteBatch.draw(this.region, this.getX(), this.getY(), this.getOriginX(), this.getOriginY(),
				this.getWidth(), this.getHeight(), this.getScaleX(), this.getScaleY(), this.getRotation());
	}
}
