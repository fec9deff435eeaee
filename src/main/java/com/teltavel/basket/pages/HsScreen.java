/*
 * Shows the high-score screen: a background image, a back button, and five score lines that onDraw
 * paints from Global.hs. Registering this screen as the layer's draw listener in onCreate is what
 * makes onDraw run. The back key and the back button both go to MainMenuScreen with 0.25f fade
 * times and then lock, so input is ignored until resume. Input is only polled after begin, on the
 * frame a touch starts.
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
import com.fenmenia.modules.ui.Button;
import com.fenmenia.modules.ui.ButtonListener;
import com.teltavel.basket.Assets;
import com.teltavel.basket.Global;

public class HsScreen extends Screen implements ButtonListener, DrawListener {

	private Image	helpimage;
	private Image	background;
	
	private Button btnBack;
	
	Vector2 touchPoint  = new Vector2();
	private Rectangle playBounds;
	
	private boolean isInitScreen = false;

	public HsScreen() {
		super();
	}
	public HsScreen( Project game, Layer canvas, float x, float y, float width, float height ){
			super(game,canvas,x,y,width,height);
	}

	@Override
	public void begin() {
		isInitScreen = true;
	}

	@Override
	public void update(float dt) {
		super.update(dt);
		if( btnBack != null) btnBack.update(dt);
	}

	@Override
	public void onCreate() {
		// The background fills the whole screen (Global.SW by Global.SH); the button sits at 270,
		// 416.
		helpimage	=	new Image( layer, Assets.hsScreen, 0, 0, Global.SW, Global.SH);
		btnBack		= new Button( layer, 270, 416, Assets.btnBackStand, Assets.btnBackPress, this );
		// Without this call onDraw is never invoked, and the score lines do not appear.
		layer.setDrawListener(this);
	}

	@Override
	protected void checkInteractive(float dt) {
		if ( !isInitScreen ) return;
		if( Gdx.input.justTouched() ){
			if( btnBack != null ) btnBack.checkPress();
		}
		
	}

	@Override
	public void backButton() {
		// isLock stops repeated back presses from queuing more transitions.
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
		// helpimage is cleaned without a null check, so onCreate must have run first.
		helpimage.clean();
		if(btnBack != null) btnBack.clean();
		super.clean();
	}

	@Override
	public void pressListener(Button button) {
		if( button == btnBack ){
			Gdx.app.log("go to menu","go to menu");
			game.onTransition(MainMenuScreen.class, 0.25f, 0.25f);
			lock();
		}
	}
	
	@Override
	public void onDraw(SpriteBatch batch, float parentAlpha) {
		// fontGui is shared with other screens, so colour and scale are set here and put back to
		// white and scale 1 at the end, so other users are not left at double size.
		Assets.fontGui.setColor(1, 1, 1, 1); 
		Assets.fontGui.getData().setScale(2f);
		// Only the first five entries of Global.hs are drawn, so it must hold at least five. Rows
		// are 50 apart from y 120: k = 2 draws "3)   " plus hs[2] at (200, 220), and the last row
		// lands at y 320.
		for (int k = 0; k < 5; k++) {
			Assets.fontGui.draw(batch,( k + 1 ) +")   "+ Global.hs[k], 200,  ( k * 50 ) + 120  );
		}
		Assets.fontGui.setColor(1, 1, 1, 1);
		Assets.fontGui.getData().setScale(1f);
	}
	
}
