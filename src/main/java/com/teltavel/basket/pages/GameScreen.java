/*
 * Runs the gameplay screen. onCreate builds a game layer and a popup layer, creates the Engine on
 * the game layer and stores it in Global.engine, where other code reaches it. Each frame, once
 * begin has run, updateObjects updates or disposes the pause popup and then updates the engine
 * unless the game is paused. Touch events go straight to the engine, and the back button opens the
 * pause popup. clean disposes the engine, clears Global.engine and removes both layers.
 */
package com.teltavel.basket.pages;

import com.badlogic.gdx.Gdx;
import com.fenmenia.core.Layer;
import com.fenmenia.core.Project;
import com.fenmenia.core.Screen;
import com.teltavel.basket.Engine;
import com.teltavel.basket.Global;

public class GameScreen extends Screen {
	/**
	 * Until begin sets this, updateObjects returns at once and backButton does nothing, so neither
	 * the engine nor the popup is updated before the screen has begun.
	 */
	private boolean isInitScreen = false;
	
	protected Layer canvasGame;
	protected Layer canvasPopup;  // pour la pause
	protected PopupPause popup;

	/**
	 * In this class only createPopupPause sets this. While it is true the engine is skipped each
	 * frame, but the popup is still updated.
	 */
	protected boolean isPaused = false;

	private float dtOffset = 0;

	public GameScreen() {
		super();
	}
	
	
	public GameScreen(Project game, Layer canvas, float x, float y, float width, float height) {
		super(game,canvas,x,y,width,height);
	}

	@Override
	public void onCreate() {
		// The popup layer is added after the game layer, so it follows the game layer in this
		// screen's actor list.
		canvasGame 	= new Layer(); layer.addActor( canvasGame );
		canvasPopup = new Layer(); layer.addActor( canvasPopup);
		// Global.engine is shared state: the touch handlers, backButton and clean all read it.
		// They check it for null, because clean sets it back to null.
		Global.engine = new Engine( canvasGame, this );
	}

	@Override
	public void begin() {
		isInitScreen = true;
	}

	@Override
	protected void updateObjects(float dt) {
		if ( !isInitScreen) return;
		if (popup != null) {
			// A popup that has flagged itself with toClean is disposed and dropped on the next
			// frame instead of being updated again; this frees createPopupPause to make a new one.
			if (popup.toClean) {
				popup.clean();
				popup= null;
			}else popup.update(dt);
		}
		// The paused check comes first, so a paused game keeps its engine state frozen while the
		// popup above keeps running.
		if ( !isPaused) if( Global.engine != null ) Global.engine.update(dt);
	}

	
	@Override
	public void resume() {
		Gdx.app.log("GameScreen resume", "resume gameScreen" );
		Gdx.app.log("GameScreen Global.engine", "Global.engine > "+Global.engine);
		unlock();
		super.resume();
	}

	
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// With no engine, the touch is reported as not handled (false).
		return  Global.engine != null ?  Global.engine.touchDown(x, y, pointer, button) : false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return  Global.engine != null ?  Global.engine.touchUp(x, y, pointer, button) : false;
	}

	@Override
	public void backButton() {
		if ( isLock || !isInitScreen) return;
		switch( Global.modeGame ){
		case Global.MODE_NORMAL:
			// Pause opens only in MODE_NORMAL, when the engine allows it and the game is not already
			// paused.
			if ( Global.engine != null && Global.engine.isPausable) if( !isPaused ) createPopupPause();
			break;
		}
	}

	
	private void createPopupPause(){
		popup = new PopupPause(this, canvasPopup, 0, 0);
		isPaused = true;
	}
	
	
	@Override
	public void clean() {
		// The engine is cleaned before the global is cleared, so its own resources are released
		// and no later frame can reach a disposed engine.
		if ( Global.engine != null ){
			Global.engine.clean();
			Global.engine = null;
		}
		if ( canvasGame  != null ){ layer.removeActor(canvasGame);  canvasGame = null; }
		if ( canvasPopup != null ){ layer.removeActor(canvasPopup); canvasPopup= null; }
	}

}
