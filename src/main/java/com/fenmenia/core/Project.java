/*
 * Sets up the libGDX stage and runs the game loop: create builds a stage with a screen layer and a
 * fade layer and takes the first screen from getStartScreen, and render updates the fade, then the
 * screen, then draws the stage. onTransition swaps screens behind a fade, whose midpoint callback
 * replaces the screen and whose end callback calls begin on the new one.
 */
package com.fenmenia.core;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.fenmenia.util.CallBack;
import com.fenmenia.util.Common;

/**
 * Gestor de pantallas
 */
public abstract class Project implements ApplicationListener{
	
	/**
	 * Read in create and onTransition, so it must be set before create runs for the stage layout
	 * and fade size to agree.
	 */
	public static boolean CONVERT_PORTRAIT_TO_LANDSCAPE = true;
	
	//-- Game
	public ShapeRenderer shapeRenderer;
	public Stage stage;
	protected Screen screen;
	
	//-- Layers
	protected Layer gscreens;
	protected Layer gfade;
	
	Fade fade;
	private Class mNextScreen;
	
	private float dt = 0;
	
	@Override
	public void create() {
		
		this.shapeRenderer = new ShapeRenderer();
		
		
		// The 480 by 720 stage is shown sideways by rotating the root group 90 degrees about its
		// origin and shifting it; the flipped camera makes y grow downward.
		if (CONVERT_PORTRAIT_TO_LANDSCAPE)
		{
			//Stage will be 480 x 720
			stage = new Stage(new StretchViewport(480.0f, 720.0f));
			
			//Modo paisaje 90 grados
			stage.getRoot().setX(-120.0f);
			stage.getRoot().setY(120.0f);
			stage.getRoot().setRotation(90.0f);
			stage.getRoot().setOriginX(360.0f);
			stage.getRoot().setOriginY(240.0f);
			
			//Invierte la camara
			OrthographicCamera camera = new OrthographicCamera();
			camera.setToOrtho(true);
			stage.getViewport().setCamera(camera);
			stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		}
		else
		{
			stage = new Stage(new StretchViewport(720, 480));

				//Invierte la camara
			OrthographicCamera camera = new OrthographicCamera();
			camera.setToOrtho(true);
			stage.getViewport().setCamera(camera);
			
			stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		}
		
		
		// Actors draw in the order they were added, so the fade layer covers the screen layer.
		gscreens = new Layer();
		stage.addActor(gscreens);
		gfade = new Layer();
		stage.addActor(gfade);
		
		
		
		//Crea un startScreen que debes sobre escribir
		screen = this.getStartScreen();
	}
	
	/**
	 * Start Screen que debes de extender
	 * @return pantalla inicial
	 */
	public abstract Screen getStartScreen();

	
	/**
	 * Runs while the fade is fully opaque: the current screen must exist, since it is cleaned
	 * first, and a new instance of the stored class is placed at 0,0 in the screen layer.
	 */
	public void onChangeFade(){
		this.screen.clean();
		this.screen = (Screen) Common.createObject(mNextScreen);
		this.screen.initilize(this, gscreens, 0, 0, 480,380);
	}
	
	public void onEndFade()
	{
		this.screen.begin();
	}
	
	public void onTransition(Class next_screen, float in_time, float out_time)
	{
		
		mNextScreen = next_screen;
		
		
		float FW = 720;
		float FH = 480;
		if (CONVERT_PORTRAIT_TO_LANDSCAPE) {
			FW = 480;
			FH = 720;
		}
		
        this.fade = new Fade(this.gfade, 0, 0, FW, FH , shapeRenderer);
		
        // Callbacks resolved by method name
        this.fade.onChangeCaller = new CallBack(this, "onChangeFade");
        this.fade.onEndCaller = new CallBack(this, "onEndFade");
		
		this.fade.startFade(Fade.FADE_IN_OUT, in_time, out_time);
	}
	
	
	
	@Override
	public void resume() {
		if (this.screen != null)
		this.screen.resume();
	}
	
	@Override
	public void pause() {
		if (this.screen != null)
		this.screen.pause();
	}
	
	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		float dt = Gdx.graphics.getDeltaTime();



		if(this.fade!=null)
        {
			
			this.fade.update(dt);
        }

		if(this.screen!=null)
		this.screen.update(dt);
		
		// The shape renderer shares the stage camera's matrix so the fade rectangle uses stage
		// coordinates.
		shapeRenderer.setProjectionMatrix(stage.getCamera().combined);	
		
		stage.draw();
	}
	
	
	@Override
	public void resize(int width, int height) {
			
	}
	

	
	@Override
	public void dispose() {
		if (this.screen != null)
		{
			this.screen.clean();
			this.screen=null;
		}
		stage.dispose();
		shapeRenderer.dispose();
	}
	

}
