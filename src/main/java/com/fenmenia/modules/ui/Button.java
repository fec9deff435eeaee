/*
 * A touchable sprite entity. The constructor puts a Clip showing the stand animation into the
 * entity's layer and records a hit rectangle sized to that frame. update advances the clip.
 * checkPress is called by the owner: it maps the pointer to stage coordinates, and on a hit it
 * switches the clip to the press animation and calls the listener.
 */
package com.fenmenia.modules.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenmenia.core.Animation;
import com.fenmenia.core.Clip;
import com.fenmenia.core.EntityLayer;
import com.fenmenia.core.Layer;
import com.fenmenia.core.Project;
import com.fenmenia.util.OverlapTester;

public class Button extends EntityLayer {

	private Vector2 touchPoint;
	private Vector2 touchPointInternal = new Vector2();
	
	private Animation stand, press;
	
	private ButtonListener listener;
	
	public  Clip sprite;

	private Rectangle bounds;

	public Button( Layer canvas ,float x, float y,Animation stand,Animation press,ButtonListener listener) {
		super(canvas ,x, y);
		this.stand 		 = stand;
		this.press 		 = press;
		this.listener 	 = listener;

		sprite = new Clip();
		sprite.setAnimation(stand);
		sprite.setSize(sprite.getRegionWidth(),sprite.getRegionHeight());
		sprite.setX(0);
		sprite.setY(0);

		layer.addActor(sprite);

		// The bounds take the constructor's x and y, while the sprite sits at 0,0 inside the
		// layer. Touch points are tested against these bounds in stage coordinates.
		bounds 			 = new Rectangle(x, y, sprite.getRegionWidth(), sprite.getRegionHeight());
		
	}

	@Override
	public void update(float dt) {
		super.update(dt);

		if(sprite!=null){
			sprite.update(dt);
		}

	}

	public void checkPress(){
		touchPoint=getTouchPoint();
		if(OverlapTester.pointInRectangle(bounds,touchPoint.x,touchPoint.y)){

			sprite.setAnimation(press);

			listener.pressListener(this);


		}
	}
	

	/**
	 * One vector is reused for every call, so the returned object is overwritten by the next call.
	 */
	public Vector2 getTouchPoint(){
		layer.getStage().screenToStageCoordinates(touchPointInternal.set(Gdx.input.getX(),Gdx.input.getY()));

		float x = touchPointInternal.x;
		float y = touchPointInternal.y;

		// With the portrait flag set, the axes swap against a fixed height of 480. For example,
		// stage point (100, 300) becomes (300, 380).
		if(Project.CONVERT_PORTRAIT_TO_LANDSCAPE){
			touchPointInternal.x = y;
			touchPointInternal.y = 480 - (x);
		}

		return touchPointInternal;

	}

	@Override
	public void clean() {
		layer.removeActor(sprite);
		sprite=null;
		bounds = null;
		touchPointInternal = null;
		touchPoint = null;
		listener = null;
		super.clean();
	}

}
