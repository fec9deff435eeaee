package com.galvavo.basket21;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.fenmenia.core.Project;
import com.teltavel.basket.Basket;
import com.teltavel.basket.Global;
import com.teltavel.basket.HandleRequest;

/**
 * Desktop start: the game in a window, with the no-op request handler (no ads, no sharing).
 */
public class BasketDesktop {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Basket");
		config.setWindowedMode((int) Global.SW, (int) Global.SH);
		// Project keeps the stage at the size it was created with
		config.setResizable(false);

		Project.CONVERT_PORTRAIT_TO_LANDSCAPE = false;
		new Lwjgl3Application(new Basket(new HandleRequest()), config);
	}
}
