/*
 * Shows a full-screen loading image while the game assets load, then moves to the main menu.
 * checkInteractive runs the steps over successive calls: the first call only sets firstUpdate, and
 * the second calls Assets.load exactly once. Every call checks Assets.endLoadAssets; once it is
 * set, Global.load runs, the transition to MainMenuScreen starts and the screen locks. clean
 * releases the image and the loading texture.
 */
package com.teltavel.basket.pages;

import com.badlogic.gdx.Gdx;
import com.fenmenia.core.Image;
import com.fenmenia.core.Layer;
import com.fenmenia.core.Project;
import com.fenmenia.core.Screen;
import com.teltavel.basket.Assets;
import com.teltavel.basket.Global;

public class LoadingScreen extends Screen {
	private Image loading;
	/**
	 * firstUpdate pushes Assets.load to the second call; comandLoad makes sure it is not called
	 * again.
	 */
	private boolean firstUpdate = false, comandLoad = false;

	public LoadingScreen() {
		super();
	}

	public LoadingScreen(Project game, Layer canvas, float x, float y,
			float width, float height) {
		super(game, canvas, x, y, width, height);
	}

	@Override
	public void onCreate() {
		loading = new Image(layer, Assets.loadingScreen, 0, 0, Global.SW, Global.SH);
	}

	@Override
	protected void checkInteractive(float dt) {
		// This test comes before firstUpdate is set, so on the first call it fails and on the
		// second call it passes.
		if( firstUpdate && !comandLoad ) {
			comandLoad = true;
			Assets.load();
		}
		if (!firstUpdate) {
			firstUpdate = true;
		}
		// Global.load runs only after the assets report they are finished, and before the menu is
		// opened.
		if (Assets.endLoadAssets) { 
			Gdx.app.log("onTransition", "");
			Global.load();
			game.onTransition(MainMenuScreen.class, 0.5f, 0.5f);
			lock();
		}
	}

	@Override
	public void clean() {
		loading.clean();
		loading = null;
		// The loading texture is disposed here because this screen is its only user in the code
		// shown; after this, Assets.loadingScreen cannot be drawn.
		Assets.loadingScreen.getTexture().dispose();
		super.clean();
	}
}
