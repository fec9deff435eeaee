/*
 * Shows a large, horizontally centred banner message that stays opaque for 2.8 seconds and then
 * fades out. setMessage restarts the cycle at full alpha. update moves through waiting, fading and
 * ended states, and onDraw renders with the current alpha.
 */
package com.teltavel.basket;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenmenia.core.DrawListener;
import com.fenmenia.core.EntityLayer;
import com.fenmenia.core.Layer;

public class Messages extends EntityLayer implements DrawListener  {  
	
	public static String MSG_LIVE = "Live Up";
	public static String MSG_DEATH = "Killer";
	public static String MSG_FIRE = "Shoot";
	public static String MSG_SPEED = "Speed--";
	public static String MSG_SMALL = "Small";
	public static String MSG_BOMB = "Kill ALL";
	
	private String mMessage; 
	private float alpha = 1;
	private GlyphLayout layout = new GlyphLayout();
	
	/**
	 * currentTime only grows. oldTime marks when the current message began, so the wait is
	 * measured as their difference.
	 */
	private float currentTime = 0;
	private float oldTime = 0;
	
	
	private static final int ST_WAIT = 0;
	private static final int ST_OUT = 1;
	private static final int ST_END = 2;
	private int state;
	
	
	public Messages() {
		mMessage = "";
		state = ST_END;
	}
	
	public Messages(Layer canvas, float x,
			float y) {
		super(canvas, x, y);
		mMessage = "";
		layer.setDrawListener(this);
		
		state = ST_END;
	}
	
	public void setMessage(String msg){
		mMessage = msg;
		state = ST_WAIT;
		alpha = 1;
		oldTime = currentTime;
	}
	
	@Override
	public void update(float dt) {
		currentTime+=dt;
		
		switch (state) {
		case ST_WAIT:
			if(currentTime- oldTime>=2.8f){
				state = ST_OUT;
			}
			break;
		case ST_OUT:
			// Alpha falls by 2.5 per second, so a fade from 1 takes 0.4 seconds.
			alpha-=(dt*2.5);
			if(alpha<=0){
				alpha = 0;
				state = ST_END;
			}
			break;
		case ST_END:
			
			break;

		}
	}
	
	@Override
	public void onDraw(SpriteBatch batch, float parentAlpha) {
		
		// fontGui is shared, so its scale and colour are set here and restored afterwards.
		Assets.fontGui.getData().setScale(4f);
		Assets.fontGui.setColor(1, 1, 1, alpha);
		
		if(alpha>0){
			layout.setText(Assets.fontGui, mMessage);
			float w = layout.width;
			// Centres the text on the 720-wide screen. A 200-wide layout gives x = 260.
			float x = (Global.SW - w)*0.5f;
			Assets.fontGui.draw(batch, mMessage, x, 180);
		}
		
		Assets.fontGui.getData().setScale(1);
		Assets.fontGui.setColor(1, 1, 1, 1);
	}

}
