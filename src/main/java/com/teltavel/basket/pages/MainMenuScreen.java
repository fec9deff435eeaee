/*
 * Builds the main menu: a background actor and four buttons (play, help, high scores, quit). begin
 * enables input and starts the menu music unless it is already playing. Each frame, update logs
 * the FPS and updates the buttons. On a fresh touch, checkInteractive asks each button to check
 * for a press, and pressListener routes it. Play goes to HelpScreen, help to HelpScreen2, high
 * scores to HsScreen, and quit stops the music and exits. The device back key exits the app
 * directly.
 */
package com.teltavel.basket.pages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenmenia.core.Image;
import com.fenmenia.core.Layer;
import com.fenmenia.core.Project;
import com.fenmenia.core.Screen;
import com.fenmenia.modules.ui.Button;
import com.fenmenia.modules.ui.ButtonListener;
import com.teltavel.basket.Assets;
import com.teltavel.basket.Background;

public class MainMenuScreen extends Screen implements ButtonListener {
	private Image				  background;
	private Background 			  mainmenu;
	private Button				  btnPlay, btnHelp, btnQuit, btnHs;

	Rectangle highscoresBounds;
	Rectangle normalBounds;
	Rectangle scoresBounds;
	Rectangle helpBounds;

	private Vector2 touchPoint  = new Vector2();
	private boolean isInitScreen = false;
	private FPSLogger fps = new FPSLogger();

	public MainMenuScreen() {
		super();
	}

	public MainMenuScreen( Project game, Layer canvas, float x, float y, float width, float height ){
		super(game,canvas,x,y,width,height);
	}

	@Override
	public void onCreate() {
		// touchPoint is replaced here even though it is already set where declared; getTouchPoint
		// replaces it again on each touch.
		touchPoint = new Vector2();
		mainmenu = new Background( Assets.menuScreen );
		layer.addActor(mainmenu);

		btnPlay = new Button( layer, 18, 416, Assets.btnPlayStand, Assets.btnPlayPress, this );
		btnHelp = new Button( layer, 265,416, Assets.btnHelpStand, Assets.btnHelpPress, this );
		btnQuit = new Button( layer, 580,330, Assets.btnQuitStand, Assets.btnQuitPress, this );
		btnHs =   new Button( layer, 440,420, Assets.btnHsStand, Assets.btnHsPress, this );
		// The high-score button is drawn at 80% of its region size: for example, a 100x50 region
		// becomes 80x40.
		btnHs.sprite.setSize(btnHs.sprite.getRegionWidth() * 0.8f, btnHs.sprite.getRegionHeight() * 0.8f  );
	}

	@Override
	public void begin() {
		isInitScreen = true;
		
		// The isPlaying check keeps the track going, without a restart, when the player comes back
		// from the help or high-score screens, which do not stop it.
		if( !Assets.music_basket.isPlaying() ) Assets.music_basket.play();	
	}

	@Override
	public void update(float dt) {
		// FPSLogger writes the frame rate to the log, at most once per second.
		fps.log();

		if( btnPlay != null) btnPlay.update(dt);
		if( btnHelp != null) btnHelp.update(dt);
		if( btnQuit != null) btnQuit.update(dt);
		if( btnHs != null) btnHs.update(dt);

		// The buttons are updated before the base update here, the reverse of the help screens.
		super.update(dt);
	}

	@Override
	public void pressListener(Button button) {		
		// These are separate if statements, not else-if, but a button reference matches at most
		// one branch.
		if(button == btnPlay ) {
			Gdx.app.log("Play","Play");
			game.onTransition( HelpScreen.class, 0.5f, 0.5f );
			lock();
		}
		if(button == btnHelp ) {
			Gdx.app.log("Help","Help");
			game.onTransition( HelpScreen2.class,  0.3f, 0.3f );
			lock();
		}
		if(button == btnHs ){
			Gdx.app.log("btnHs","btnHs");
			lock();
			game.onTransition( HsScreen.class,    0.3f, 0.3f );
		}
		if( button == btnQuit ){
			Gdx.app.log("Quit","Quit");
			// Locking before the exit keeps later input from starting anything while the app shuts
			// down.
			lock();
			Assets.music_basket.stop();
			Gdx.app.exit();
		}
	}

	@Override
	protected void checkInteractive(float dt) {
		if ( !isInitScreen ) return;
		if( Gdx.input.justTouched() ) {
			Gdx.app.log("touch","touch");
			touchPoint = getTouchPoint();
			// Every button checks the same touch; only one pressed button should call back into
			// pressListener.
			if( btnPlay != null ) btnPlay.checkPress();
			if( btnHelp != null ) btnHelp.checkPress();
			if( btnQuit != null ) btnQuit.checkPress();
			if( btnHs   != null ) btnHs.checkPress();
		}
	}


	private int getFixY(float py, float height){
		return (int) (py);
	}

	@Override
	public void resume() {
		unlock();
		super.resume();
	}

	@Override
	public void backButton() {
		Gdx.app.exit();
	}

	@Override
	public void clean() {
		Gdx.app.log("MainMenuScreen clean","clean ");
		// The background is removed from canvas, and the button references are dropped before the
		// base clean runs.
		if ( mainmenu  != null ){ canvas.removeActor(mainmenu); mainmenu  = null; }
		btnPlay = null; btnHelp = null; btnHs = null; btnQuit = null;
		super.clean();
	}

}
