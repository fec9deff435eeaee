/*
 * Pause overlay layer for GameScreen that checks for a new tap on each update and hit-tests it
 * against three fixed rectangles in the game screen's touch coordinates. Return clears the pause
 * flag, marks this layer for cleanup and requests ads. Menu starts a one-second transition to
 * MainMenuScreen and locks the game screen. Quit locks it and exits the app.
 */
package com.teltavel.basket.pages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenmenia.core.EntityLayer;
import com.fenmenia.core.Image;
import com.fenmenia.core.Layer;
import com.fenmenia.util.OverlapTester;
import com.teltavel.basket.Basket;

public class PopupPause extends EntityLayer {
	private Image pauseScreen;

	private Vector2 touchPoint = new Vector2();
	private GameScreen gameScreen;
	private Rectangle returnBounds;
	private Rectangle menuBounds;
	private Rectangle quitBounds;
	
	public PopupPause(GameScreen gs, Layer parent, float x, float y) {
		super(parent, x, y);
		gameScreen = gs;
		
		// The bands span y 172–231, 247–306 and 324–383, so they never overlap, and a tap in a gap
		// does nothing.
		returnBounds = new Rectangle(220, getFixY(172, 59), 207, 59);
		menuBounds = new Rectangle(213, getFixY(247, 59), 227, 59);
		quitBounds = new Rectangle(189, getFixY(324, 59), 279, 59);
		
		Basket.activityMain.showAds(true);
	}
	
	@Override
	public void update(float deltaTime) {
		if(Gdx.input.justTouched()) {
			Gdx.app.log("touch Puase", "touch"); 
			touchPoint = gameScreen.getTouchPoint();
			if (OverlapTester.pointInRectangle(returnBounds, touchPoint.x, touchPoint.y)) {
				toClean = true;
				gameScreen.isPaused = false;
				Basket.activityMain.showAds(true);
			} else if (OverlapTester.pointInRectangle(menuBounds, touchPoint.x, touchPoint.y)) {
				gameScreen.game.onTransition(MainMenuScreen.class, 1f, 1f);
				gameScreen.lock();
				gameScreen.isPaused = true;
				toClean = true;
			} else if (OverlapTester.pointInRectangle(quitBounds, touchPoint.x, touchPoint.y)) {
				gameScreen.lock();
				Gdx.app.exit();
			}
		}
	}

	private int getFixY(float py, float height) {
		return (int) py;
	}
	
	@Override
	public void clean() {
		if(pauseScreen != null) {
			pauseScreen.clean();
			pauseScreen = null;
		}
		super.clean();
	}
	
}
