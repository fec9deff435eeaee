/*
 * An actor that draws one region at the stage origin with blending off, skipping alpha work for an
 * opaque backdrop. It returns null from hit, so touches pass through to other actors.
 */
package com.teltavel.basket;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Background extends Actor {
	
	private TextureRegion region;

	public Background(){
		
	}
	
	public Background(TextureRegion region){
		this.region=region;
	}
	
	public Background(String name) {
		setName(name);		
	}
	
	@Override
	public void draw(Batch batch, float alpha) {
		batch.disableBlending();
		batch.draw(region, 0, 0);
		batch.enableBlending();
	}
	@Override
	public Actor hit (float x, float y, boolean touchable) {
		return null;
	}

}
