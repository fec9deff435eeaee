/*
 * End-of-round screen that shows the score and high score over a background and the win overlay.
 * onCreate builds the hit rectangles and images and copies Global.scoreTotal and
 * Global.highscores, so later changes to Global are not shown. It registers itself as the overlay
 * clip's draw listener, so onDraw paints the numbers on top. Taps are handled only once begin has
 * set isInitScreen.
 */
package com.teltavel.basket.pages;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenmenia.core.DrawListener;
import com.fenmenia.core.Image;
import com.fenmenia.core.Layer;
import com.fenmenia.core.Project;
import com.fenmenia.core.Screen;
import com.fenmenia.util.OverlapTester;
import com.teltavel.basket.Assets;
import com.teltavel.basket.Basket;
import com.teltavel.basket.Global;

public class WinScreen extends Screen implements DrawListener {

	private Image background;
	private Image overscreen;

	private Rectangle menuBounds;
	private int mScoreTotal;
	private Vector2 touchPoint = new Vector2();
	private boolean isInitScreen = false;
	private Rectangle shareBounds;
	private Rectangle tryBounds;
	private int mHighScore;
	
	public WinScreen() {

	}

	public WinScreen(Project g, Layer parent, float x, float y, float width,
			float height) {
		super(g, parent, x, y, width, height);
	}

	@Override
	public void onCreate() {
		// The buttons sit side by side at x 120–253, 270–390 and 410–511, so at most one of them
		// matches a tap.
		menuBounds = new Rectangle(120, getFixY(316, 74), 133, 74);
		tryBounds = new Rectangle(270, getFixY(314, 82), 120, 82);
		shareBounds = new Rectangle(410, getFixY(324, 38), 101, 38);
		
		background = new Image(layer, Assets .backgroundRegion, 0, 0, Global.SW, Global.SH);
		overscreen = new Image(layer, Assets.winScreen, 0, 0, Global.SW, Global.SH);
		overscreen.clip.setDrawListener(this);
		
		mScoreTotal = Global.scoreTotal;
		mHighScore = Global.highscores;
		
	}

	@Override
	public void begin() {
		isInitScreen = true;
		Basket.activityMain.showAds(true);
	} 
	
	@Override
	protected void checkInteractive(float deltaTime) {
		if(isInitScreen && Gdx.input.justTouched()) {
			Gdx.app.log("touch", "touch");
			touchPoint = getTouchPoint();
			if (OverlapTester.pointInRectangle(menuBounds, touchPoint.x, touchPoint.y)) {
				game.onTransition(MainMenuScreen.class, 0.25f, 0.25f);
				// Score and lives return to their starting values of 0 and 3 before the menu is
				// shown again.
				Global.scoreTotal = 0;
				Global.lives = 3;
				lock();
			} else if(OverlapTester.pointInRectangle(tryBounds, touchPoint.x, touchPoint.y)){
				// the try button has no action
			} else if(OverlapTester.pointInRectangle(shareBounds, touchPoint.x, touchPoint.y)){
				// The activity stores this text and posts SHARE_FACEBOOK, whose branch only logs.
				Basket.activityMain.shareFacebook("My Score is " + mScoreTotal + " in mode Normal");//share facebook
				lock();
			}
		}
	}
	
	private int getFixY(float py, float height) {
		return (int) py;
	}

	@Override
	public void onDraw(SpriteBatch batch, float parentAlpha) {
		Assets.fontGui.getData().setScale(1);
		
		Assets.fontGui.draw(batch, ""+ mScoreTotal, 311, getFixY(200, 17));
		Assets.fontGui.setColor(0.2f, 0.2f, 8,1);
		Assets.fontGui.draw(batch, ""+ mHighScore, 311, getFixY(253, 17));
		// Color is reset to opaque white after the high score, so the tint does not carry over to
		// other text drawn with fontGui.
		Assets.fontGui.setColor(1,1,1,1);
	}

}
