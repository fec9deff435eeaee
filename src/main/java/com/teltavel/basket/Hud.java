/*
 * Draws the in-game HUD: a background clip plus the score and elapsed time, written in the GUI
 * font. setTime only stores seconds. update converts them into the minutes and seconds that onDraw
 * prints, so a new time shows only after the next update.
 */
package com.teltavel.basket;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenmenia.core.Clip;
import com.fenmenia.core.DrawListener;
import com.fenmenia.core.EntityLayer;
import com.fenmenia.core.Layer;
import com.fenmenia.util.Common;

public class Hud extends EntityLayer implements DrawListener{



	
	private BitmapFont font;
	
	private Clip gui;
	
	private int lives = 0;
	private int score = 0;
	private float time = 0;
	private int level = 0;
	private int totallevel = 0;
	
	
	
	private Common.FormatTime ft;
	
	public Hud(){
		gui = new Clip();
	}
	
	public Hud(Layer canvas, float x, float y) {
		super(canvas, x, y);
		layer.setDrawListener(this);
		gui = new Clip();
		gui.setY(2);
		gui.setAnimation(Assets.guiScreen);
		gui.setSize(gui.getRegionWidth(), gui.getRegionHeight());
		layer.addActor(gui);
		// onDraw reads ft, so ft is computed here before any draw can happen.
		update(0);
	}
	
	@Override
	public void update(float dt) {
		ft = Common.getFormatTime(time);
	}
	
	public void setTime(float time) {
		this.time = time;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	
	@Override
	public void onDraw(SpriteBatch batch, float parentAlpha) {
		Assets.fontGui.setColor(Color.WHITE);
		// The score is passed to fillcharLeft with width 7 and fill "0".
		Assets.fontGui.draw(batch, "" + Common.fillcharLeft(""+score, 7, "0"), 210, 20);
		
		int minute = ft.minutes;
		int second = ft.seconds;
		Assets.fontGui.draw(batch, minute+":"+second, 65, 20);
	}
	
	@Override
	public void clean() {
		// The draw listener is detached before the clip is removed and released, so onDraw cannot
		// run against a null gui.
		layer.setDrawListener(null);
		layer.removeActor(gui);
		gui = null;
		super.clean();
	}
	
}
