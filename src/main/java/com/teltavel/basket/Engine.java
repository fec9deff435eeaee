/*
 * Runs one timed basketball round: aiming, shooting, respawning balls, scoring, combos and the
 * messages that frame the round. The constructor adds the background, HUD, panel, the box layer
 * (whose draw listener draws the combo text), the trajectory points, the basket back, the ball
 * layer and the basket front to the canvas, then starts the start message. When that message's
 * tween completes, onEvent calls initGame and play begins. While playing, touchDown and touchUp on
 * GameScreen drive the finger states STOP → MOVE → SHOOT, and update() then spawns a new ball
 * after 2.5 s. Outside code reports baskets through hitBasket and misses through breakCombo. When
 * the clock reaches zero, the over message plays and its completion moves to OverScreen.
 */
package com.teltavel.basket;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.fenmenia.core.Clip;
import com.fenmenia.core.DrawListener;
import com.fenmenia.core.EntityAccessor;
import com.fenmenia.core.Image;
import com.fenmenia.core.Layer;
import com.fenmenia.core.List;
import com.fenmenia.util.Common;
import com.teltavel.basket.pages.GameScreen;
import com.teltavel.basket.pages.OverScreen;
import com.teltavel.basket.physics.Box;
import com.teltavel.basket.physics.Wall;

public class Engine implements DrawListener, TweenCallback {
	/**
	 * Finger states; the field starts at ST_NONE, so touches are ignored until initGame sets
	 * ST_STOP.
	 */
	public static final int ST_MOVE = 0;
	public static final int ST_SHOOT = 1;
	public static final int ST_STOP = 2;
	public static final int ST_NONE = 4;
	
	/**
	 * Touch-down point in screen coordinates; the drag is measured from it in both the preview and
	 * the shot.
	 */
	private Vector2 mInitFinger = new Vector2();
	private Vector2 mEndFinger = new Vector2();
	/**
	 * Value of mCurrentTime at the last shot; the respawn delay in updateFinger is measured from
	 * it.
	 */
	private float mOldTime;
	/**
	 * Holds the 20 preview clips; clean() relies on there being exactly 20.
	 */
	private Array<Clip> mPoints = new Array<Clip>(20);
	private int stateFinger = ST_NONE;
	private MoveArc moveArc = new MoveArc();
	/**
	 * Seconds summed over every update call, in every game state; used for the respawn delay and
	 * the combo stand time.
	 */
	private float mCurrentTime = 0;

	// public

	public Rectangle collision_up = new Rectangle();
	/**
	 * The up rectangle spans x 50–125, y 100–170, and the down one spans x 75–125, y 215–285.
	 */
	public Rectangle collision_down = new Rectangle();

	private int hitCount = 0;

	// MESSAGES

	private int stateMessage;
	/**
	 * The one message slot shared by all three showMessage variants; onEvent always acts on the
	 * image held here.
	 */
	private Image message;
	/**
	 * Advanced only from update(), so message tweens stop when update is not called.
	 */
	private TweenManager tmanager = new TweenManager();

	// hud
	private float mTotalTime = 120;
	/**
	 * Seconds left in the round: it starts at mTotalTime (120), falls in update and rises with
	 * good baskets.
	 */
	private float mTime = mTotalTime;
	private int score = 0;
	private Hud hud;

	/**
	 * Every spawned ball is added and none is removed here, so earlier balls keep updating after
	 * the ball field moves on.
	 */
	private List balls = new List();

	// RANGES FOR POINTS Y GENERATION
	private float pointY_0 = 220;
	/**
	 * Thresholds that split spawn heights into three bands, used by getRandomY.
	 */
	private float pointY_1 = 281;
	private float pointY_2 = 342;
	private float pointY_3 = 380;

	// combos
	private int stateCombo = ST_COMBO_NONE;
	private int mCombo = 0;
	private int msgComboX = 80;
	private int msgComboY = 250;
	private float mAlphaCombo = 1;
	private float mOldtimeCombo = 0;
	private boolean mVisibleCombo = false;
	private static final int ST_COMBO_APPEAR = 0;
	private static final int ST_COMBO_STAND = 1;
	private static final int ST_COMBO_DESSAPEAR = 2;
	private static final int ST_COMBO_NONE = 3;
	private int mMaxCombo = 0;
	// gameScreen
	private static final int ST_GAME_START = 0;
	private static final int ST_GAME_UPDATE = 1;
	private static final int ST_GAME_OVER = 2;
	private int stateGame = ST_GAME_START;

	/**
	 * Message phases; after a message is cleaned, stateMessage is set to 1000, which matches no
	 * case, so later tween completions do nothing.
	 */
	private static final int ST_MESSAGE_INIT_IN = 0;
	private static final int ST_MESSAGE_INIT_OUT = 1;
	private static final int ST_MSG_START_IN = 3;
	private static final int ST_MSG_START_OUT = 4;
	private static final int ST_MSG_OVER_IN = 5;
	private static final int ST_MSG_OVER_OUT = 6;

	private FPSLogger fps = new FPSLogger();

	private Vector2 finger = new Vector2();
	/**
	 * Scratch vectors reused by the aiming preview on every frame.
	 */
	private Vector2 endPoint = new Vector2();
	
	// *********************************************************************
	public Layer canvas;
	public GameScreen gameScreen;
	private ShapeRenderer shapeRenderer;
	
	public Layer canvasBoxes;
	public Layer canvasPoints;
	public Layer canvasBall;
	
	
//box
	public Ball ball;
	public Box boxTablet;
	public Box boxRing1;
	public Box boxRing0;
	public Wall floor;

	private Clip clip_hand;

	/**
	 * The ball layer is added after the basket back clip and before the basket front clip.
	 */
	public Engine(Layer layer, GameScreen gScreen) {
		super();
		canvas = layer;
		gameScreen = gScreen;
		
		Background background = new Background(Assets.backgroundRegion);
		canvas.addActor(background);

		hud = new Hud(canvas, 0, 0);
		hud.setTime(mTime);
		hud.setScore(score);

		
		insertPanel();
		
		

		collision_up.x = 50;
		collision_up.y = 100;
		collision_up.width = 75;
		collision_up.height = 70;

		collision_down.x = 75;
		collision_down.y = 215;
		collision_down.width = 50;
		collision_down.height = 70;

		
		
		// Requires the Basket constructor to have set Global.project first.
		shapeRenderer = Global.project.shapeRenderer;
		
		// *********************************************************************
		
		canvasBoxes = new Layer();
		// The draw listener routes this layer's drawing to onDraw, which draws the combo text.
		canvasBoxes.setDrawListener(this);
		canvas.addActor(canvasBoxes);
		
		canvasPoints = new Layer();
		canvas.addActor(canvasPoints);

		insertBasketBack();
		
		canvasBall = new Layer();
		canvas.addActor(canvasBall);
		
		ball = new Ball(canvasBall, 300, 300);
		balls.addEntity(ball);

		
		
		insertBasketFront();
		boxTablet = new Box(new Vector2(39, 120), 20, 80);
		
		boxRing1 = new Box(new Vector2(133, 175), 5, 15);
		boxRing0 = new Box(new Vector2(55, 175), 16, 20);
		// The floor runs at y 430 across the full screen width Global.SW.
		floor = new Wall(new Vector2(0, 430), new Vector2(Global.SW, 430), 1f);

//points of the trajectory preview
		for (int i = 0; i < 20; i++) {
			Clip point = new Clip();
			point.setAnimation(Assets.pdirectionStand);
			point.setSize(point.getRegionWidth(), point.getRegionHeight());
			// The points sit at -1000, outside the visible area, until aiming moves them.
			point.setX(-1000);
			point.setY(-1000);
			canvasPoints.addActor(point);
			mPoints.add(point);
		}
		
//hand
		clip_hand=new Clip();
		clip_hand.setAnimation(Assets.hand);
		clip_hand.setSize(clip_hand.getRegionWidth(), clip_hand.getRegionHeight());
		// The hand starts fully transparent; updateFinger shows it only when a drag reaches the
		// screen edge.
		clip_hand.setColor(1f,1f,1f,0f);
		canvas.addActor(clip_hand);

		// The completion of this tween is what calls initGame, so play cannot start before it.
		showMessageStart(Assets.msgStart);
	}

	private void insertPanel() {
		panel = new Clip();
		panel.setAnimation(Assets.panel);
		panel.setSize(panel.getRegionWidth(), panel.getRegionHeight());
		panel.setX(0);
		panel.setY(90);
		canvas.addActor(panel);
	}

	

	private void insertBasketBack() {
		back = new Clip();
		back.setAnimation(Assets.basketBack);
		back.setSize(back.getRegionWidth(), back.getRegionHeight());
		back.setX(70);
		back.setY(170);
		canvas.addActor(back);
	}

	
	// *********************************************************
	//basket

	private void insertBasketFront() {
		basketFront = new Clip();
		basketFront.setAnimation(Assets.basketFront);
		basketFront.setSize(basketFront.getRegionWidth(),
				basketFront.getRegionHeight());
		basketFront.setX(70);
		basketFront.setY(170);
		canvas.addActor(basketFront);
	}

	public Clip back;
	public Clip basketFront;
	public Clip panel;
	public boolean isPausable;

	/**
	 * Tweens, the hand and the basket front update in every state; the clock, HUD, balls, aiming
	 * and combo update only in ST_GAME_UPDATE.
	 */
	public void update(float dt) {
		if (fps != null) {
			fps.log();
		}
		
		mCurrentTime += dt;
		updateTweenManager(dt);
		if (clip_hand!=null) {
			clip_hand.update(dt);
		}
		if (basketFront != null) {
			basketFront.update(dt);
		}

		switch (stateGame) {
		case ST_GAME_START:
			break;
		case ST_GAME_UPDATE:
			mTime -= dt;
			// Clamping at 0 makes the exact equality test below reachable, so game over fires once
			// and the state then leaves UPDATE.
			mTime = Math.max(0, mTime);
			hud.setTime(mTime);
			/* Hud */
			hud.update(dt);

			if (balls != null) {
				balls.updateEntities(dt);
			}// end balls UPDATE

			updateFinger(dt);

			updateCombo(dt);
			if (mTime == 0) {
				stateGame = ST_GAME_OVER;
				// Killing all tweens stops the message still on screen before the over message
				// takes the slot.
				tmanager.killAll();
				showMessageOver(Assets.msgTimeOver);
				
				Global.playSound(Assets.snd_Basketball_Whistle1, 1f);
			}
			// endtime
			break;
		case ST_GAME_OVER:
			break;
		default:
			break;
		}

	}

	

	/**
	 * Drives aiming, shot cooldown and respawn from stateFinger; the transitions into MOVE and
	 * SHOOT happen in touchDown and touchUp.
	 */
	private void updateFinger(float dt) {
		switch (stateFinger) {
		case ST_MOVE:

			if (Gdx.input.isTouched()) {
				Vector2 finger=gameScreen.getTouchPoint();
				
				float endFingerX = finger.x;
				float endFingerY = finger.y;
				
				
				// The drag is reversed and scaled by 1.8, so pulling back aims forward. Example:
				// start (100,100), finger at (60,130): drag (-40,30) becomes (72,-54) and is added
				// to the ball position.
				this.finger.x = endFingerX - mInitFinger.x;
				this.finger.y = endFingerY - mInitFinger.y;
				// boost

				this.finger.scl(-1);
				this.finger.scl(1.8f);
				endPoint.x = ball.getPosition().x;
				endPoint.y = ball.getPosition().y;

				endPoint.add(this.finger);

				assignArc(moveArc, ball.getPosition().x,
						ball.getPosition().y, endPoint.x, endPoint.y, 700);
				// The arc duration is split into 19 steps, so the 20 points run from the arc start
				// to its end; each point takes the current arc position before the arc is
				// advanced.
				float timeStep = moveArc.getTicks() / (float) (mPoints.size - 1);
				for (int i = 0; i < mPoints.size; i++) {
					Clip point = mPoints.get(i);
					point.setX(moveArc.currentX);
					point.setY(moveArc.currentY);
					moveArc.update(timeStep);
				}
				
				// touch near the screen edge: show the hand pointing towards the ring
				float snap=20;
				boolean isOut=false;
				if (endFingerX < snap) {
					isOut=true;
				}else if (endFingerX > Global.SW - snap){
					isOut=true;
				}
				if (endFingerY < snap) {
					isOut=true;
				}else if (endFingerY > Global.SH - snap) {
					isOut=true;
				}
				
				if(isOut){
					// The hand goes on the line from the ball toward (87,180), at 1/1.8 of that
					// distance, shifted by 32 on each axis. Moving to STOP means touchUp will not
					// shoot, and the preview points stay where they are.
					float endBasketX=87;
					float endBasketY=180;
					float dix=endBasketX-ball.getPosition().x;
					float diy=endBasketY-ball.getPosition().y;
					
					float pointHandX=dix / 1.8f;
					float pointHandY=diy / 1.8f;
					
					clip_hand.setX(ball.getPosition().x+pointHandX-32);
					clip_hand.setY(ball.getPosition().y+pointHandY-32);
					
					clip_hand.setColor(1f, 1f, 1f, 1f);
					
					stateFinger = ST_STOP;
				}
			}
			break;
		case ST_SHOOT:
			// 2.5 s after a shot, a new ball takes over the ball field, x random in 260–600 and y
			// from getRandomY. The points are parked and STOP allows the next touch.
			if (mCurrentTime - mOldTime > 2.5f) {

				int rx=Common.randomInt(260, 600);
				int ry=(int) getRandomY();
				ball = new Ball(canvasBall, rx, ry);
				balls.addEntity(ball);
				for (int i = 0; i < mPoints.size; i++) {
					Clip point = mPoints.get(i);
					point.setX(-1000);
					point.setY(-1000);
				}
				stateFinger = ST_STOP;
			}
			break;
		case ST_STOP:

			break;
		default:
			break;
		}

	}

	/**
	 * The combo text fades in at 3 alpha per second (about 0.33 s), holds for 1 s, then fades out
	 * at the same rate and hides.
	 */
	private void updateCombo(float dt) {
		switch (stateCombo) {
		case ST_COMBO_APPEAR:
			mAlphaCombo += 3 * dt;
			if (mAlphaCombo >= 1) {
				mAlphaCombo = 1;
				stateCombo = ST_COMBO_STAND;
				mOldtimeCombo = mCurrentTime;
			}

			break;
		case ST_COMBO_STAND:
			float t = mCurrentTime - mOldtimeCombo;
			if (t > 1) {
				stateCombo = ST_COMBO_DESSAPEAR;
			}
			break;
		case ST_COMBO_DESSAPEAR:
			mAlphaCombo -= 3 * dt;
			if (mAlphaCombo <= 0) {
				mAlphaCombo = 0;
				stateCombo = ST_COMBO_NONE;
				mVisibleCombo = false;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Maps remaining time to a height band. At mTime 120: d = 150 → 370, band 342–380. At 60: d =
	 * 75 → 295, band 281–342. Below 48.8 s the band is 220–281. At 128 s or more no band matches
	 * and 0 is returned.
	 */
	private float getRandomY() {
		float ry = 0;
		float t = mTime;
		float dst = 150;
		float d = dst * t / mTotalTime;
		float calculate_dy = pointY_0 + d;
		int select_range = 0;
		if (calculate_dy < pointY_1) {
			select_range = 1;
		} else if (calculate_dy < pointY_2) {
			select_range = 2;
		} else if (calculate_dy < pointY_3) {
			select_range = 3;
		}
		switch (select_range) {
		case 1:
			ry = Common.randomInt((int) pointY_0, (int) pointY_1);
			break;
		case 2:
			ry = Common.randomInt((int) pointY_1, (int) pointY_2);
			break;
		case 3:
			ry = Common.randomInt((int) pointY_2, (int) pointY_3);
			break;
		default:
			break;
		}
		return ry;
	}

	private void updateTweenManager(float dt) {

		if (tmanager != null) {
			// tween manager works in milliseconds
			tmanager.update((int) (1000 * dt));
		}
	}

	/**
	 * The combo grows with each basket until breakCombo(). Fewer ball hits pay more: 0-1 hits give
	 * +4 s and 50×combo, 2-3 hits give +2 s and 25×combo, 4 or more hits give 10×combo. A third
	 * straight basket with one hit adds 150.
	 */
	public void hitBasket(Ball ball) {
		// The combo text appears from the second basket in a row, and the best run is kept for the
		// over screen.
		mCombo++;

		if (mCombo > 1) {
			showCombo();
		}
		if (mCombo > mMaxCombo) {
			mMaxCombo = mCombo;
		}
		int hitCount = ball.hitCount;
		TextureRegion msg;
		switch (hitCount) {
		case 0:
		case 1:
			msg = Assets.msgAwesome;
			mTime += 4;
			hud.setTime(mTime);
			score += 50 * mCombo;
			hud.setScore(score);
			Global.playSound(Assets.snd_yeah, 1f);
			break;
		case 2:
		case 3:
			msg = Assets.msgGoodJob;
			mTime += 2;
			hud.setTime(mTime);
			score += 25 * mCombo;
			hud.setScore(score);
			Global.playSound(Assets.snd_Chrees, 1f);
			break;
		case 4:
			msg = Assets.msgOk;
			score += 10 * mCombo;
			hud.setScore(score);
			Global.playSound(Assets.snd_Chrees, 1f);
			break;
		// Four hits and more score the same way as case 4: no time bonus, 10×combo.
		default:
			msg = Assets.msgOk;
			score += 10 * mCombo;
			hud.setScore(score);
			Global.playSound(Assets.snd_Chrees, 1f);
			break;
		}
		showMessage(msg);
	}

	// *********************************************************************
	// INPUT TOUCH
	public boolean touchDown(int x, int y, int pointer, int button) {
		if ((stateGame == ST_GAME_UPDATE) && (stateFinger == ST_STOP)) {
			Vector2  finger = gameScreen.getTouchPointToScreen(x, y);
			mInitFinger.x = finger.x;
			mInitFinger.y = finger.y;
			stateFinger = ST_MOVE;
			clip_hand.setColor(1f, 1f, 1f, 0f);
		}
		return true;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		if ((stateGame == ST_GAME_UPDATE) && (stateFinger == ST_MOVE)) {
			Vector2  touchPoint = gameScreen.getTouchPointToScreen(x, y);
			mEndFinger.x = touchPoint.x;
			mEndFinger.y = touchPoint.y;

			// sub() changes mEndFinger in place and finger refers to it; this works because
			// mEndFinger is set again on every release.
			Vector2 finger = mEndFinger.sub(mInitFinger);
			finger.scl(-1);
			finger.scl(1.8f);// boost
			// The position is copied so that adding the drag does not move the ball itself.
			Vector2 endPoint= ball.getPosition().cpy();
			endPoint.add(finger);
			
			assignArc(moveArc, ball.getPosition().x,
					ball.getPosition().y, endPoint.x, endPoint.y, 700);
			// The shot uses the same assignArc inputs as the last preview frame, so the ball
			// follows the drawn points.
			ball.onShoot(moveArc.velocityInit, 700);
			mOldTime = mCurrentTime;
			stateFinger = ST_SHOOT;
		}

		return true;
	}

	/**
	 * Derives a factor d from the vertical offset dy and passes it, with both endpoints and dt, to
	 * MoveArc.init. Example: dy = -100 gives 0.28 + (-100 × 0.77) / (-210) ≈ 0.647.
	 */
	private void assignArc(MoveArc moveArc, float iniX, float iniY,
			float endX, float endY, float dt) {

		float dx = endX - iniX;
		float dy = endY - iniY;

		float f = (float) Math.sqrt((dx * dx) + (dy * dy));
		
		float minSteps = 0.28f;
		float maxSteps = 1.05f;
		float d_steps = maxSteps - minSteps;
		
		float minDst = 280;
		float maxDst = 70;
		
		float d_dst=maxDst - minDst;
		
		float d=dy;
		d=Math.max(minDst, dy);
		d=Math.min(maxDst, dy);
		
		d*=d_steps;
		d/=d_dst;
		d=minSteps+d;
		
		moveArc.init(iniX, iniY, endX, endY, dt, d);
	}

	// *********************************************************************
	// MESSAGES BOUNCE

	private void showCombo() {
		stateCombo = ST_COMBO_APPEAR;
		mVisibleCombo = true;
		mAlphaCombo = 0;
	}

	/**
	 * The message drops from y 206 to 134 over 1 s with a bounce; the height is passed negated.
	 */
	private void showMessage(TextureRegion msgRegion) {
		// A message still on screen is dropped with its tweens, so their ends can't drive this one.
		if (message != null) { tmanager.killTarget(message); message.clean(); }
		message = new Image(canvas, msgRegion, 180, 206, msgRegion
				.getRegionWidth(), -msgRegion.getRegionHeight());
		Tween.to(message, EntityAccessor.POSITION_XY, 1000).target(180, 134).ease(Bounce.OUT).start(
				tmanager).setCallback(this);
		stateMessage = ST_MESSAGE_INIT_IN; // showUp
	}

	private void showMessageStart(TextureRegion msgRegion) {

		// The start and over messages fall from y 490 to 200 at x 226.
		message = new Image(canvas, msgRegion, 226, 490, msgRegion
				.getRegionWidth(), -msgRegion.getRegionHeight());
		Tween.to(message, EntityAccessor.POSITION_XY, 1000).target(226, 200).ease(Bounce.OUT).start(
				tmanager).setCallback(this);
		stateMessage = ST_MSG_START_IN; // showUp

	}

	private void showMessageOver(TextureRegion msgRegion) {
		// The previous image is cleaned, but its tweens were already stopped by killAll in update.
		if (message != null) message.clean();
		message = new Image(canvas, msgRegion, 226, 490, msgRegion
				.getRegionWidth(), -msgRegion.getRegionHeight());
		Tween.to(message, EntityAccessor.POSITION_XY, 1000).target(226, 200).ease(Bounce.OUT).start(
				tmanager).setCallback(this);
		stateMessage = ST_MSG_OVER_IN; // showUp

	}

	/**
	 * Chains the phases: each completed drop-in starts a 700 ms exit toward y -100 after a 900 ms
	 * wait, and each completed exit cleans the image. A completed start drop-in also begins play,
	 * and a completed over exit leaves the screen.
	 */
	public void onEvent(int e, BaseTween<?> b) {
		if(e==TweenCallback.COMPLETE) {
			switch (stateMessage) {
			case ST_MESSAGE_INIT_IN:
				Tween.to(message, EntityAccessor.POSITION_XY, 700).delay(900).target(180, -100).ease(
						Linear.INOUT).setCallback(
						this).start(tmanager);
				stateMessage = ST_MESSAGE_INIT_OUT;
				break;
			case ST_MESSAGE_INIT_OUT:
				message.clean();
				stateMessage = 1000;
				break;
			case ST_MSG_START_IN:
				Tween.to(message, EntityAccessor.POSITION_XY, 700).delay(900).target(226, -100).ease(
						Linear.INOUT).setCallback(this).start(tmanager);
				stateMessage = ST_MSG_START_OUT;
				initGame();
				break;
			case ST_MSG_START_OUT:
				message.clean();
				stateMessage = 1000;

				break;
			case ST_MSG_OVER_IN:
				Tween.to(message, EntityAccessor.POSITION_XY, 700).delay(900).target(226, -100).ease(
						Linear.INOUT).setCallback(this).start(tmanager);
				stateMessage = ST_MSG_OVER_OUT;
				break;
			case ST_MSG_OVER_OUT:
				message.clean();
				stateMessage = 1000;
				gotoOver();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Score and best combo are copied to Global before the transition, for OverScreen to read.
	 */
	private void gotoOver() {
		Global.scoreLevel=score;
		Global.comboLevel=mMaxCombo;
		gameScreen.game.onTransition(OverScreen.class, 0.6f, 0.6f);
	}

	private void initGame() {
		stateGame = ST_GAME_UPDATE;
		stateFinger = ST_STOP;

	}

	/**
	 * The combo text is drawn at (80,250) with the current fade alpha.
	 */
	public void onDraw(SpriteBatch batch, float parentAlpha) {
		if (mVisibleCombo) {
			Assets.fontCombo.setColor(1, 1, 1, mAlphaCombo);
			Assets.fontCombo.draw(batch, "Combo x " + mCombo, msgComboX,
					msgComboY);
		}

	}

	/**
	 * Removes the basket clips, panel and 20 preview points, cleans the HUD and balls, and nulls
	 * the references.
	 */
	public void clean() {
		canvas.removeActor(basketFront);
		canvas.removeActor(back);
		canvas.removeActor(panel);
		
		for (int i = 0; i < 20; i++) {
			Clip point = mPoints.get(i);
			canvasPoints.removeActor(point);
		}
		hud.clean();
		hud=null;
		
		basketFront = null;
		back = null;
		panel = null;
		
		balls.cleanEntities();
		balls=null;
		
		boxTablet=null;
		boxRing0 =null;
		boxRing1 =null;
		floor=null;
		tmanager = null;
		collision_up = null;
		collision_down = null;
		moveArc = null;
		
	}

	public void breakCombo() {
		// Only the running count resets; mMaxCombo is kept, and any combo text still showing
		// finishes its fade.
		mCombo=0;
		
	}

}
