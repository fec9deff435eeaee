package com.fenmenia.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;

/**
 * A class to manage the game screen like Menu, Level, etc.<br/>
 * Also has methods to lock, pause and resume the screen
 *
 */

public class Screen extends EntityLayer{
	
	/**Establish whether the screen is lock or not. If the screen is lock, it will  not execute the checkinteractive methos and will not change neither input detection nor interaction in the objects of the screen*/
	public boolean isLock=false;
	
	/**
	 * Reused by both touch methods, so each call overwrites the Vector2 returned by the previous
	 * one.
	 */
	protected Vector2 touchPointInternal= new Vector2();
	
	/**
	 *  The game which this This Screen is*/
	public Project game;
	
	
	/**
     * Empty constructor used with initilize method to init the Screen*/
	public Screen(){}
	
	/**
	 * 
	 * Create a new Screen
	 * @param canvas Container where to draw the screen 
	 */	
	public Screen(Project game, Layer canvas, float px, float py, float width, float height) {
		// The width and height parameters are not used here. Only initilize applies a size.
		super(canvas, px, py);
		this.game = game;
		this.onCreate();
	}
	
	/**
	 * Lets Project set up screens built by class. canvas, game and layer are all set before
	 * onCreate runs.
	 */
	public void initilize(Project game, Layer canvas, float px, float py, float width, float height) {
		this.canvas = canvas; 
		this.game = game;
		this.layer = new Layer();
		this.layer.setX(px);
		this.layer.setY(py);
		this.layer.setSize(width, height);
		this.canvas.addActor(this.layer);
		this.onCreate();
	}
	
	/**
	 * Creation event of Screen.<br/>
     * Run in the Constructor and in initilize.*/
	public void onCreate(){
		
	}
	
	/**
	 * Input is checked only while the screen is unlocked, but updateObjects always runs.
	 */
	public void update(float delta){
		if(!this.isLock){
			this.checkInteractive(delta);
		}
		this.updateObjects(delta);
	}
	
	/**
	 * Override this method to check the input of the screen
	 * @param delta Deltatime
	 */
	protected void checkInteractive(float delta){}
	
	/**
	 * Override this Method to create your update logic
	 * @param delta
	 */
	protected void updateObjects(float delta){}
	
	/**
	 * Locks the screen, so the lock interaction<br/>
	 * to true the checkinteractive() will not be execute and so<br>
	 * you will not interact with the objects in the screen*/
	public void lock(){
		this.isLock = true;
	}
	
	/**
	 * Unlock the screen, so unlock the interaction<br/>
	 * set to false the checkinteractive() will be execute and<br/> 
	 * you will can interact again with objects of the screen
	 * */
	public void unlock(){
		this.isLock = false;
	}
	
	/**
	 * When this method is called, is because the game has been pause<br/>
	 * Method called by game in pause()*/
	public void pause(){}
	
	/**
	 * When this method is called, is because the game has been resume<br/>
	 * Method called by game in resume()*/
	public void resume(){}
	
	/**
	 * Method called when the game begin, is called by game when game begin*/
	public void begin(){}
	
	public  void backButton(){}
	
	/**
	 * Initial event of touching the screen<br/>
	 * @param x x coordinate
	 * @param y y coordinate
	 * @param pointer id touch
	 * @param button id button*/
	public boolean touchDown(int x, int y, int pointer, int button){
		return false;
	}
	
	/**
	 * Last event of touching the screen<br/>
	 * @param x x coordinate
	 * @param y y coordinate
	 * @param pointer id touch
	 * @param button id button*/
	public boolean touchUp(int x, int y, int pointer, int button){
		return false;
	}
	
	/**
	 * Return touch point in this Actor coords
	 * @return Vecto2 Coords
	 */
	public Vector2 getTouchPoint(){
    	// game must be set. This reads the current pointer, not a given point.
    	this.game.stage.screenToStageCoordinates(touchPointInternal.set(Gdx.input.getX(), Gdx.input.getY()));
    	
    	float px = touchPointInternal.x;
    	float py = touchPointInternal.y;
    	
    	// In rotated mode the axes swap: x becomes stage y and y becomes 480 minus stage x. For
    	// example, stage (100, 300) gives (300, 380).
    	if (Project.CONVERT_PORTRAIT_TO_LANDSCAPE)
    	{
	    	touchPointInternal.x = py;
	    	touchPointInternal.y = 480 - px;
    	}
    	
		return touchPointInternal;
	}
	
	public Vector2 getTouchPointToScreen(float pointX, float pointY)
	{
		// Coordinates are cast to int, so fractions are dropped.
		this.game.stage.screenToStageCoordinates(touchPointInternal.set((int) pointX, (int) pointY));
    	
    	float px = touchPointInternal.x;
    	float py = touchPointInternal.y;
    	
    	if (Project.CONVERT_PORTRAIT_TO_LANDSCAPE)
    	{
	    	touchPointInternal.x = py;
	    	touchPointInternal.y = 480 - px;
    	}
    	
		return touchPointInternal;
	}
}
