/*
 * Shows the game-over screen. onCreate records the level's score and combo into Global, saves
 * them, asks for ads, and registers onDraw to paint the score text. The try-again control is a
 * plain Clip, found by testing the touch point against normalBounds; it restarts GameScreen and
 * stops the music. The menu Button goes through pressListener to MainMenuScreen. Input is only
 * read after begin, and the device back key exits the app.
 */
package com.teltavel.basket.pages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenmenia.core.Clip;
import com.fenmenia.core.DrawListener;
import com.fenmenia.core.Image;
import com.fenmenia.core.Layer;
import com.fenmenia.core.Project;
import com.fenmenia.core.Screen;
import com.fenmenia.modules.ui.Button;
import com.fenmenia.modules.ui.ButtonListener;
import com.fenmenia.util.OverlapTester;
import com.teltavel.basket.Assets;
import com.teltavel.basket.Basket;
import com.teltavel.basket.Global;

public class OverScreen extends Screen implements DrawListener, ButtonListener {

	private Image				background;
	private Image     			mainmenu;
	private Button				btnMenu;

	/**
	 * A Clip, not a Button, so it has no press handling of its own: checkInteractive switches its
	 * animation by hand.
	 */
	private Clip btnPlay;

	Rectangle highscoresBounds;
	Rectangle normalBounds;
	Rectangle scoresBounds;
	Rectangle helpBounds;

	private Vector2 touchPoint  = new Vector2();
	private boolean isInitScreen = false;
	private FPSLogger fps = new FPSLogger();

	public OverScreen() {
		super();
	}

	public OverScreen( Project game, Layer canvas, float x, float y, float width, float height ){
		super(game,canvas,x,y,width,height);
	}

	@Override
	public void onCreate() {
		// The rectangles overlap: normalBounds covers x 200 to 460 and scoresBounds covers x 204
		// to 531, both from y 396. A touch at (300, 420) is in both, and try-again wins because it
		// is tested first; scoresBounds is reached only for x above 460 up to 531.
		normalBounds = new Rectangle(  200, 396, 260, 72 );
		helpBounds = new Rectangle(  559, 396, 144, 59 );
		scoresBounds = new Rectangle(  204, 396, 327, 72 );
		touchPoint = new Vector2();

		mainmenu = new Image( layer, Assets.scoreScreen, 0, 0, Global.SW, Global.SH);

		btnPlay = new Clip( );
		btnPlay.setAnimation( Assets.btnTryAgainStand );
		// The clip is sized to its current frame's region, so it shows at its natural pixel size.
		btnPlay.setSize( btnPlay.getRegionWidth(), btnPlay.getRegionHeight() );
		btnPlay.setX( 200 ); btnPlay.setY( 416 );
		layer.addActor( btnPlay );
		
		btnMenu = new Button( layer, 2, 395, Assets.btnMenuStand, Assets.btnMenuPress, this );

		layer.setDrawListener(this);

		//*** on ajoute au scorehighttab le score en cours
		Global.addScoreToSave( Global.scoreLevel );
		// Both the score and the combo are added before Global.save, so they are stored together.
		Global.addMaxCombo( Global.comboLevel  );
		for(int k=0; k<5;k++) Gdx.app.log( "score ", "score : "+Global.hs[k] );
		Global.save();
		
		Basket.activityMain.showAds(true);

	}

	@Override
	public void begin() {
		isInitScreen = true;
		// Unlike the main menu, this starts the music without checking whether it is already
		// playing.
		Assets.music_basket.play();
	}

	@Override
	public void update(float dt) {
		fps.log();

		if( btnPlay != null) btnPlay.update(dt);
		if( btnMenu != null) btnMenu.update(dt);

		super.update(dt);
	}

	// the try-again clip is hit-tested against normalBounds; only the menu button uses pressListener
	@Override
	protected void checkInteractive(float dt) {
		// No touch is handled before begin, so the buttons are not live during the transition in.
		if ( !isInitScreen ) return;
		if( Gdx.input.justTouched() ) {
			Gdx.app.log("touch","touch");
			touchPoint = getTouchPoint();

			if (OverlapTester.pointInRectangle( normalBounds , touchPoint.x, touchPoint.y ) ) {
				Gdx.app.log("Play","Play game");
				// The pressed animation is shown first and then the transition starts; after the
				// lock, further touches are ignored.
				btnPlay.setAnimation( Assets.btnTryAgainPress);
				game.onTransition( GameScreen.class, 1.5f, 0.5f );
				Assets.music_basket.stop();
				lock();
			}
			else if( OverlapTester.pointInRectangle( scoresBounds, touchPoint.x, touchPoint.y ) ) { Gdx.app.log("HighScores","HighScores"); }
			else if (OverlapTester.pointInRectangle( helpBounds  , touchPoint.x, touchPoint.y ) ) { Gdx.app.log("Help","Help"); }
			else if( btnMenu != null ) btnMenu.checkPress();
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
		// Back leaves the app instead of returning to the menu.
		Gdx.app.exit();
	}

	@Override
	public void clean() {
		Gdx.app.log("MainMenuScreen clean","clean ");
		// Only the background image is cleaned here; the base clean runs last.
		if ( mainmenu  != null ){ mainmenu.clean();  mainmenu  = null; }
		super.clean();
	}

	
	@Override
	public void onDraw(SpriteBatch batch, float parentAlpha) {
		// The current score is drawn in white, and the best score and best combo in cyan at y 220
		// and 260. The shared font is then reset to white and scale 1.
		Assets.fontGui.setColor(1, 1, 1, 1); 
		Assets.fontGui.getData().setScale(2f);
		Assets.fontGui.draw(batch,"Your Score : "+ Global.scoreLevel, 220,  180  );
		Assets.fontGui.setColor(0, 1, 1, 1); 
		Assets.fontGui.draw(batch,"Best Score : "+ Global.hs[0], 220,  220  );
		Assets.fontGui.draw(batch,"Best Combo  : "+ Global.maxComboSaved	, 220,  260  );
		Assets.fontGui.setColor(1, 1, 1, 1); 
		Assets.fontGui.getData().setScale(1f);
	}

	@Override
	public void pressListener(Button button) {
		// Only btnMenu is registered with this listener; try-again is handled in checkInteractive.
		if( button == btnMenu ){
			game.onTransition( MainMenuScreen.class, 0.5f, 0.5f );
			lock();
		}
		
	}

}
