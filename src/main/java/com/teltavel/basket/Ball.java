/*
 * A basketball entity with simple physics. onShoot sets gravity and an initial velocity. Each
 * update then integrates velocity and position, spins the sprite, and tests the collision circle
 * against the engine's board, rings and floor. A goal counts only if the ball overlaps the upper
 * rim zone and then the lower one, and it is reported to the engine. After 3.5 seconds in flight
 * the ball fades out and marks itself for cleaning.
 */
package com.teltavel.basket;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fenmenia.core.EntitySimple;
import com.fenmenia.core.Layer;
import com.teltavel.basket.physics.Circle;
import com.teltavel.basket.physics.Utils;

public class Ball extends EntitySimple {

	public static final int ST_STOP 	= 0;
	public static final int ST_UPDATE 	= 1;
	public static final int ST_OUT 		= 2;

	public static final int COLLISION_DOWN 	= 0;
	public static final int COLLISION_UP 	= 1;
	public static final int COLLISION_GOAL 	= 2;

	//COMPONENTES FISICOS
	private MoveArc mMoveArc;
	
	private float offsetX,offsetY;

	private Vector2 mForces 	= new Vector2();
	private float mMass 		= 1;

	/**
	 * Gravity stays zero until onShoot, so a ball that hasn't been shot feels no force.
	 */
	private float mGravity    	= 0;

	/**
	 * The clip's corner is always kept at the circle centre minus this radius, and the same value
	 * is the rotation origin.
	 */
	private float mRadius 		 = 25;

	public int state			 = ST_STOP;

	private float mRotation		 = 0;

	/**
	 * Incremented on every update in which the board or either ring overlaps, so one long contact
	 * can add several counts.
	 */
	public int hitCount		 = 0;

	/**
	 * The goal check starts here. The ball must first overlap collision_up before collision_down
	 * is tested, so passing the lower zone from below doesn't score.
	 */
	public int stateCollision = COLLISION_UP;
	
	private float mCurrentTime,mOldtime;
	
	private float mAlpha;

	private boolean isGoal = false;

	//CIRCULO COLISION
	public Circle circle;
	
	public Rectangle collision_rectangle;

	
	public Ball(Layer canvas,float x, float y) {
		super(canvas,x, y);
		
		mCurrentTime=0;
		mOldtime=0;
		
		mAlpha=1;
		
		clip.setAnimation(Assets.ballStand);
		clip.setSize(clip.getRegionWidth(),clip.getRegionHeight());
		
		
		
		clip.setOrigin(mRadius, mRadius); // el centro en su punto central para rotarlo
		

		//cuerpo de colision

		circle=new Circle(x, y,mRadius);
		
		circle.position.x=x;
		circle.position.y=y;

		clip.setX(circle.position.x-mRadius);
		clip.setY(circle.position.y-mRadius);
		
		collision_rectangle=new Rectangle(clip.getX(), clip.getY(),clip.getWidth(),clip.getHeight()); 

	}



	public Vector2 getPosition(){

		return circle.position;
	}



	public void onShoot(Vector2 iniVelocity,float gravity){

		this.mGravity = gravity;

		
		// The vector is kept, not copied, so the caller's vector changes as the ball moves.
		circle.velocity=iniVelocity;
		
		clip.setAnimation(Assets.ballAnim);
		state=ST_UPDATE;
		
		// Starts the flight clock that moves the ball to ST_OUT 3.5 seconds later.
		mOldtime=mCurrentTime;
	}


	@Override
	public void update(float dt) {
		super.update(dt);
		
		mCurrentTime+=dt;
		
		// The rectangle is synced before this update's move, so the goal zones are tested against
		// the previous frame's position.
		collision_rectangle.x=clip.getX();
		collision_rectangle.y=clip.getY();
		
		switch (state) {
		case ST_STOP:

			break;

		case ST_UPDATE:
			updateBall(dt);
			checkCollisions();

			if((mCurrentTime-mOldtime)>3.5f){//MAX TIME TO GO OUT
				state=ST_OUT;
			}
			
			break;
			
		case ST_OUT:
			
			updateBall(dt);
			checkCollisions();
			
			
			clip.setColor(1, 1, 1,mAlpha);
			// Alpha falls by 1 per second, so the fade takes about one second before toClean is
			// set. At dt 1/60 that is about 60 frames.
			mAlpha-=dt*1f; //seconds alpha=0
			if(mAlpha<=0){
				toClean=true;
			}

			break;
		}
		

	}

	/**
	 * Velocity is updated before position, so the move uses the new velocity. With mass 1, gravity
	 * -500 and dt 0.02, vy changes by -10, and y then moves by the new vy times 0.02.
	 */
	private void updateBall(float dt){

		mForces=getAllForces();

		// Vector2.scl scales in place, so acceleration is the same object as mForces. getAllForces
		// zeroes it each step, so nothing carries over.
		Vector2 acceleration = mForces.scl(1/mMass);

		acceleration =acceleration.scl(dt);

		//aceleration=mForces(N)/mMass(kg)

		//Velocity = velocity + acceleration * dt
		
		circle.velocity.add( acceleration );
		
		
		

		//Position = position + velocity * dt

		mRotation+=90*dt;
		clip.setRotation(mRotation);

		moveBall(circle.velocity.x*dt,circle.velocity.y*dt);

	}

	private void checkCollisions() {

		boolean isOnBoard=Utils.checkCollisionBoxCircle(Global.engine.boxTablet,circle);
		boolean isOnRing1=Utils.checkCollisionBoxCircle(Global.engine.boxRing1,circle);
		boolean isOnRing0=Utils.checkCollisionBoxCircle(Global.engine.boxRing0,circle);
		boolean isOnFloor=Utils.checkCollisionWallCircle(Global.engine.floor,circle);

		// Sounds play on every update with contact, not only on first touch.
		if(isOnBoard || isOnRing1 || isOnRing0 )hitCount++;

		if(isOnBoard ){
			Global.playSound(Assets.snd_Basketball_Backboard2,1f);
		}
		if(isOnRing1){
			Global.playSound(Assets.snd_Basketball_Bounce1,0.5f);
		}
		if(isOnRing0){
			Global.playSound(Assets.snd_Basketball_Bounce2,0.5f);
		}
		if(isOnFloor){
			Global.playSound(Assets.snd_Basketball_Bounce3,0.5f);
		}
		
		switch (stateCollision) {
		case COLLISION_DOWN:

			// After this the state becomes COLLISION_GOAL, which does nothing further, so each
			// ball scores at most once.
			if (Global.engine.collision_down.overlaps(collision_rectangle)) {
				stateCollision = COLLISION_GOAL;



				Global.engine.basketFront.setAnimation(Assets.basketin);
				
				Global.engine.hitBasket(this);
				
				Global.playSound(Assets.snd_Basketball_Net1,1.5f);

				isGoal = true;
			}

			break;

		case COLLISION_UP:

			if (Global.engine.collision_up.overlaps(collision_rectangle)) {
				stateCollision = COLLISION_DOWN;
			}

			break;

		case COLLISION_GOAL:

			break;

		}


	}




	private void moveBall(float vx,float vy){

		circle.position.x+=vx;
		circle.position.y+=vy;



		clip.setX(circle.position.x-mRadius);
		clip.setY(circle.position.y-mRadius);

	}

	/**
	 * Teleports the ball without changing its velocity. The collision rectangle catches up on the
	 * next update.
	 */
	public void posBall(float px, float py){
		circle.position.x=px;
		circle.position.y=py;

		clip.setX(circle.position.x-mRadius);
		clip.setY(circle.position.y-mRadius);
	}

	/**
	 * Forces are rebuilt from zero every step, so the result is just the gravity vector.
	 */
	private Vector2 getAllForces(){
		mForces.x=0;
		mForces.y=0;
		mForces=mForces.add(0, mGravity);
		return mForces;
	}



	@Override
	public void clean() {
		// BALL IS OUT
		Gdx.app.log("clean ball", "clean");
		
		// A ball removed without a goal breaks the engine's combo.
		if(!this.isGoal){
			Global.engine.breakCombo();
		}

		super.clean();
	}





}
