/*
 * Shows the help image with a play button that starts a game. Input is ignored until begin runs;
 * after that, a fresh touch makes the button check whether it was pressed, and pressListener
 * reacts. Play moves to GameScreen, asks the activity to show ads, stops the menu music and locks
 * the screen. The back button returns to MainMenuScreen instead. resume unlocks the screen.
 */
package com.teltavel.basket.pages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenmenia.core.Image;
import com.fenmenia.core.Layer;
import com.fenmenia.core.Project;
import com.fenmenia.core.Screen;
import com.fenmenia.modules.ui.Button;
import com.fenmenia.modules.ui.ButtonListener;
import com.teltavel.basket.Assets;
import com.teltavel.basket.Global;
import com.teltavel.basket.Basket;

public class HelpScreen  extends Screen implements ButtonListener {
	
	private Image	helpimage;
	private Image	background;
	
	private Vector2 touchPoint  = new Vector2();
	private Rectangle playBounds;
	
	private Button btnPlay;

	private boolean isInitScreen = false;

	public HelpScreen() {
		super();
	}
	
	public HelpScreen( Project game, Layer canvas, float x, float y, float width, float height ){
			super(game,canvas,x,y,width,height);
	}
	
	@Override
	public void onCreate() {
			helpimage =	new Image( layer, Assets.helpScreen, 0, 0, Global.SW, Global.SH);
			btnPlay   = new Button( layer, 270, 416, Assets.btnPlayStand, Assets.btnPlayPress, this );
	}
	
	@Override
	public void begin() {
		isInitScreen = true;
	}

	@Override
	public void update(float dt) {
		// The base update runs first; the play button is updated afterwards so its animation
		// advances each frame.
		super.update(dt);
		if( btnPlay != null) btnPlay.update(dt);
	}
	@Override
	protected void checkInteractive(float dt) {
		if ( !isInitScreen) return;
		// The button is only polled on the frame a touch begins, so holding a finger down does not
		// fire it again.
		if( Gdx.input.justTouched() ){
			if( btnPlay != null ) btnPlay.checkPress();
		}
		
	}
	
	@Override
	public void resume() {
		unlock();
		super.resume();
	}

	@Override
	public void backButton() {
		// isLock makes a second back press return early after the first transition has started;
		// resume clears it.
		if ( isLock || !isInitScreen) return;
		game.onTransition(MainMenuScreen.class, 0.25f, 0.25f);
		lock();
	}

	private int getFixY(float py, float height){
		return (int) (py);
	}
	
	@Override
	public void clean() {
		// Unlike the back screens, neither reference is checked for null here, so onCreate must
		// have run before clean.
		helpimage.clean();
		btnPlay.clean();
		super.clean();
	}

	@Override
	public void pressListener(Button button) {
		if( button == btnPlay ){
			// The music is stopped here because MainMenuScreen.begin only starts it when it is not
			// already playing.
			game.onTransition( GameScreen.class, 0.8f, 0.8f );
			Basket.activityMain.showAds(true);
			Assets.music_basket.stop();
			lock();
		}
	}

}
