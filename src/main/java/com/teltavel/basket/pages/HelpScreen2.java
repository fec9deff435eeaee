/*
 * Shows the help image with a back button, reached from the main menu's help button. Both the back
 * button and the device back key move to MainMenuScreen with 0.25f fade times and then lock the
 * screen. Input is only read after begin, and only on the frame a touch starts. resume unlocks, so
 * the screen works again if it is shown once more.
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

public class HelpScreen2  extends Screen implements ButtonListener {
	private Image	helpimage;
	private Image	background;

	private Button	btnBack;

	Vector2			touchPoint = new Vector2();
	private Rectangle	playBounds;

	private boolean	isInitScreen = false;

	public HelpScreen2() {
		super();
	}
	
	public HelpScreen2( Project game, Layer canvas, float x, float y, float width, float height ){
			super(game,canvas,x,y,width,height);
	}
	
	@Override
	public void begin() {
		isInitScreen = true;
	}

	@Override
	public void update(float dt) {
		// The base update runs before the button update, the same order as the other menu screens.
		super.update(dt);
		if( btnBack != null) btnBack.update(dt);
	}
	@Override
	public void onCreate() {
		helpimage	=	new Image( layer, Assets.helpScreen, 0, 0, Global.SW, Global.SH);

		btnBack		= new Button( layer, 270, 416, Assets.btnBackStand, Assets.btnBackPress, this );
	}

	@Override
	protected void checkInteractive( float dt ){
		if ( !isInitScreen) return;
		if( Gdx.input.justTouched() ){
			// checkPress is the button's own hit test; a press comes back through pressListener,
			// because this screen was passed to the Button as its listener.
			if( btnBack != null ) btnBack.checkPress();
		}
	}
	
	@Override
	public void backButton() {
		// The back key is ignored before begin or once locked, so one press starts only one
		// transition.
		if ( isLock || !isInitScreen) return;
		game.onTransition(MainMenuScreen.class, 0.25f, 0.25f);
		lock();
	}

	
	@Override
	public void resume() {
		unlock();
		super.resume();
	}

	private int getFixY(float py, float height){
		return (int) (py);
	}

	@Override
	public void clean() {
		helpimage.clean();
		// The button is null-checked but helpimage is not, so clean assumes onCreate has run.
		if(btnBack != null) btnBack.clean();
		super.clean();
	}

	@Override
	public void pressListener(Button button) {
		if( button == btnBack ){
			// The back button and the back key take the same route back to the menu.
			Gdx.app.log("go to menu","go to menu");
			game.onTransition(MainMenuScreen.class, 0.25f, 0.25f);
			lock();
		}
	}

}
