/*
 * Plays the game headless through Harness. Each test builds a Basket on mocked GL, audio and
 * input, drives it with render, touch and key calls, and reads or sets private fields by
 * reflection. Global's static scores and combo outlive a game, so they are reset before each test.
 * Scores are kept in Global.file under Harness.home, which scoreFile seeds and savedScores reads
 * back. Each run steps frames of 1/60 s and must last long enough for the fades and delays the
 * next assertion waits on.
 */
package com.teltavel.basket;

import static com.fenmenia.core.Harness.field;
import static com.fenmenia.core.Harness.hold;
import static com.fenmenia.core.Harness.menu;
import static com.fenmenia.core.Harness.run;
import static com.fenmenia.core.Harness.screen;
import static com.fenmenia.core.Harness.set;
import static com.fenmenia.core.Harness.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.Array;
import com.fenmenia.core.Clip;
import com.fenmenia.core.Harness;
import com.fenmenia.core.Image;
import com.fenmenia.core.Project;
import com.teltavel.basket.pages.GameScreen;
import com.teltavel.basket.pages.HelpScreen;
import com.teltavel.basket.pages.HelpScreen2;
import com.teltavel.basket.pages.HsScreen;
import com.teltavel.basket.pages.LoadingScreen;
import com.teltavel.basket.pages.MainMenuScreen;
import com.teltavel.basket.pages.OverScreen;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/**
 * The game's screens and its round, through the real classes as Basket joins them, frame by frame.
 */
public class GameTest {

	/**
	 * A mock, so tests can verify the ad requests the game makes.
	 */
	private final IActivityRequestHandler handler = mock(IActivityRequestHandler.class);

	@Before
	public void fresh() {
		Global.hs = new int[5];
		Global.maxComboSaved = 0;
	}

	/**
	 * Goes to the menu, then takes a 0.1 s fade each way into a round and runs until the round
	 * accepts input.
	 */
	private Basket round() throws Exception {
		Basket basket = menu(handler);
		basket.onTransition(GameScreen.class, 0.1f, 0.1f);
		// the fade, then the start message's 1 s bounce
		run(basket, 1.4f);
		return basket;
	}

	/** A drag 100 px to the left and its release: the ball is thrown to the right, away from the basket. */
	private void shootRight(Basket basket) {
		basket.touchDown(400, 300, 0, 0);
		hold(basket, 300, 300);
		basket.touchUp(300, 300, 0, 0);
	}

	private void scoreFile(String text) throws Exception {
		Files.write(new File(Harness.home, Global.file).toPath(), text.getBytes());
	}

	private String savedScores() throws Exception {
		return new String(Files.readAllBytes(new File(Harness.home, Global.file).toPath()));
	}

	@Test
	public void loadingShowsItsImageThenLoadsAssetsAndScoresAndFadesToTheMenu() throws Exception {
		Harness.gdx();
		// Five scores one per line, then the best combo.
		scoreFile("500\n400\n300\n200\n100\n6");
		Project.CONVERT_PORTRAIT_TO_LANDSCAPE = false;
		Basket basket = new Basket(handler);
		basket.create();
		assertTrue(screen(basket) instanceof LoadingScreen);
		assertNotNull(Assets.loadingScreen);

		// The first frame only draws the loading image; assets and scores are loaded on the
		// second.
		basket.render();
		assertFalse(Assets.endLoadAssets);
		basket.render();
		assertTrue(Assets.endLoadAssets);
		assertEquals(500, Global.hs[0]);
		assertEquals(6, Global.maxComboSaved);

		run(basket, 1.2f);
		assertTrue(screen(basket) instanceof MainMenuScreen);
		verify(Assets.music_basket).play();
	}

	@Test
	public void mainMenuButtonsOpenTheirScreensAndQuitOrBackExits() throws Exception {
		Basket basket = menu(handler);
		// Touch points are in the y-down coordinates the input reports. Each one opens its screen,
		// and the SPACE key leads back to the menu.
		int[][] buttons = {{90, 440}, {340, 440}, {500, 440}};
		Class<?>[] screens = {HelpScreen.class, HelpScreen2.class, HsScreen.class};
		for (int i = 0; i < buttons.length; i++) {
			tap(basket, buttons[i][0], buttons[i][1]);
			run(basket, 1.1f);
			assertSame(screens[i], screen(basket).getClass());
			basket.keyDown(Keys.SPACE);
			run(basket, 0.6f);
			assertTrue(screen(basket) instanceof MainMenuScreen);
		}
		// SPACE on the menu itself exits, and so does the tap below, which also stops the music.
		basket.keyDown(Keys.SPACE);
		verify(Gdx.app).exit();

		tap(basket, 640, 350);
		verify(Gdx.app, times(2)).exit();
		verify(Assets.music_basket).stop();
	}

	@Test
	public void helpScreenPlayStartsTheRoundWithAdsAndNoMusicAndBackReturns() throws Exception {
		Basket basket = menu(handler);
		tap(basket, 90, 440);
		run(basket, 1.1f);
		basket.keyDown(Keys.SPACE);
		run(basket, 0.6f);
		assertTrue(screen(basket) instanceof MainMenuScreen);

		tap(basket, 90, 440);
		run(basket, 1.1f);
		// The help screen's play button asks for ads and stops the music before the round starts.
		tap(basket, 350, 444);
		verify(handler).showAds(true);
		verify(Assets.music_basket).stop();
		run(basket, 1.7f);
		assertTrue(screen(basket) instanceof GameScreen);
		assertNotNull(Global.engine);
	}

	@Test
	public void helpScreen2ReturnsToTheMenuByItsButtonOrTheBackKey() throws Exception {
		Basket basket = menu(handler);
		tap(basket, 340, 440);
		run(basket, 0.7f);
		tap(basket, 350, 444);
		run(basket, 0.6f);
		assertTrue(screen(basket) instanceof MainMenuScreen);

		tap(basket, 340, 440);
		run(basket, 0.7f);
		assertTrue(screen(basket) instanceof HelpScreen2);
		basket.keyDown(Keys.SPACE);
		run(basket, 0.6f);
		assertTrue(screen(basket) instanceof MainMenuScreen);
	}

	@Test
	public void highScoresListTheFiveBestFromTheFile() throws Exception {
		Harness.gdx();
		scoreFile("900\n700\n500\n300\n100\n2");
		Basket basket = Harness.start(handler);
		tap(basket, 500, 440);
		run(basket, 0.7f);
		// The font is spied after the screen is set, so only the next frame's draws are recorded.
		// Row k is drawn at y 120 + 50k, so 500 is row 3 at y 220.
		Assets.fontGui = spy(Assets.fontGui);
		basket.render();
		int[] rows = {900, 700, 500, 300, 100};
		for (int k = 0; k < 5; k++) {
			verify(Assets.fontGui).draw(any(), eq((k + 1) + ")   " + rows[k]), eq(200f), eq(120f + 50 * k));
		}
		tap(basket, 350, 444);
		run(basket, 0.6f);
		assertTrue(screen(basket) instanceof MainMenuScreen);
	}

	@Test
	public void aRoundStartsThenAimsShootsScoresAndBringsANewBall() throws Exception {
		Basket basket = menu(handler);
		basket.onTransition(GameScreen.class, 0.1f, 0.1f);
		run(basket, 0.3f);
		Engine engine = Global.engine;
		// Touches made before the start message finishes are ignored and leave the finger state at
		// none.
		basket.touchDown(200, 100, 0, 0);
		assertEquals(Engine.ST_NONE, (int) field(engine, "stateFinger"));
		run(basket, 1.1f);

		Ball ball = engine.ball;
		basket.touchDown(200, 100, 0, 0);
		// A drag from (200,100) to (286,300) lays out twenty aim dots starting at (300,300).
		hold(basket, 286, 300);
		Array<Clip> points = field(engine, "mPoints");
		assertEquals(20, points.size);
		assertEquals(300, points.first().getX(), 0.01f);
		assertEquals(300, points.first().getY(), 0.01f);
		// the aim (145.2, -60) is reached in 1.6 s; the last dot stands 18/19 of the way
		assertEquals(153.3f, points.peek().getX(), 1);
		assertEquals(-85.7f, points.peek().getY(), 1);

		basket.touchUp(286, 300, 0, 0);
		assertEquals(Ball.ST_UPDATE, ball.state);
		// The throw scores within 2.4 s, yet the same ball stays until 0.15 s later. Then a new
		// ball comes and the aim dots are parked at x -1000.
		run(basket, 2.4f);
		assertEquals(Ball.COLLISION_GOAL, ball.stateCollision);
		assertEquals(50, (int) field(engine, "score"));
		verify(Assets.snd_Basketball_Net1).play(1.5f);
		assertSame(ball, engine.ball);

		run(basket, 0.15f);
		assertNotSame(ball, engine.ball);
		assertEquals(-1000, points.first().getX(), 0);
	}

	@Test
	public void aDragReachingTheEdgeShowsTheHandAndShootsNothing() throws Exception {
		Basket basket = round();
		Engine engine = Global.engine;
		Clip hand = field(engine, "clip_hand");
		// A 100 px drag keeps the hand hidden. Pulling to x 710, near the 720 px edge, shows it,
		// and the release then throws nothing.
		basket.touchDown(300, 300, 0, 0);
		hold(basket, 400, 300);
		assertEquals(0, hand.getColor().a, 0);
		hold(basket, 710, 300);
		assertEquals(1, hand.getColor().a, 0);
		basket.touchUp(710, 300, 0, 0);
		assertEquals(Ball.ST_STOP, engine.ball.state);
	}

	@Test
	public void aGoalNeedsTheUpperZoneAndThenTheLowerOne() throws Exception {
		Basket basket = round();
		Ball ball = Global.engine.ball;
		// A shot with a zero vector is made, then the ball is placed by hand: the upper zone at y
		// 250, the lower at 150, and back up again counts the goal.
		ball.onShoot(new com.badlogic.gdx.math.Vector2(), 0);
		ball.posBall(100, 250);
		run(basket, 0.1f);
		assertEquals(Ball.COLLISION_UP, ball.stateCollision);

		ball.posBall(100, 150);
		run(basket, 0.1f);
		assertEquals(Ball.COLLISION_DOWN, ball.stateCollision);
		ball.posBall(100, 250);
		run(basket, 0.1f);
		assertEquals(Ball.COLLISION_GOAL, ball.stateCollision);
		assertEquals(50, (int) field(Global.engine, "score"));
	}

	@Test
	public void pointsAreTheHitCountsRateTimesTheComboWithItsTimeBonusOnTheHud() throws Exception {
		Basket basket = round();
		Engine engine = Global.engine;
		Ball ball = engine.ball;
		// Each hit raises the combo by one. These hit counts add 50, 50, 30 and 40 points and 4,
		// 2, 0 and 0 seconds, and the best combo ends at 4.
		int[] hits = {0, 2, 4, 9};
		int[] scores = {50, 100, 130, 170};
		float[] bonus = {4, 2, 0, 0};
		for (int i = 0; i < hits.length; i++) {
			float time = field(engine, "mTime");
			ball.hitCount = hits[i];
			engine.hitBasket(ball);
			assertEquals(scores[i], (int) field(engine, "score"));
			assertEquals(time + bonus[i], (float) field(engine, "mTime"), 0.001f);
		}
		assertEquals(4, (int) field(engine, "mMaxCombo"));

		set(engine, "mTime", 65.5f);
		Assets.fontGui = spy(Assets.fontGui);
		basket.render();
		verify(Assets.fontGui).draw(any(), eq("0000170"), eq(210f), eq(20f));
		verify(Assets.fontGui).draw(any(), eq("1:5"), eq(65f), eq(20f));
	}

	@Test
	public void aPraiseArrivingWhileAnotherShowsReplacesItAndRunsItsOwnCourse() throws Exception {
		Basket basket = round();
		Engine engine = Global.engine;
		engine.hitBasket(engine.ball);
		run(basket, 0.5f);
		// A second praise arriving 0.5 s after the first detaches the first at once. The second is
		// still shown after 1.2 s and is gone 1.6 s later.
		Image first = field(engine, "message");
		engine.hitBasket(engine.ball);
		Image second = field(engine, "message");
		assertNull(first.clip.getParent());
		run(basket, 1.2f);
		assertNotNull(second.clip.getParent());
		run(basket, 1.6f);
		assertNull(second.clip.getParent());
	}

	@Test
	public void aBallGoneWithoutAGoalBreaksTheCombo() throws Exception {
		Basket basket = round();
		Engine engine = Global.engine;
		engine.hitBasket(engine.ball);
		engine.hitBasket(engine.ball);
		assertEquals(2, (int) field(engine, "mCombo"));

		// A miss leaves the combo at 2 while the ball is still away. The combo drops to 0 once the
		// ball is gone, 4.7 s after the throw.
		shootRight(basket);
		run(basket, 3.4f);
		assertEquals(2, (int) field(engine, "mCombo"));
		run(basket, 1.3f);
		assertEquals(0, (int) field(engine, "mCombo"));
	}

	@Test
	public void newBallsSpawnLowerAsTimeRunsOut() throws Exception {
		Basket basket = round();
		Engine engine = Global.engine;
		// With 120, 60 and 10 s left, the next ball appears at y 342 to 380, 281 to 342 and 220 to
		// 281 respectively.
		float[] timeLeft = {120, 60, 10};
		float[][] band = {{342, 380}, {281, 342}, {220, 281}};
		for (int i = 0; i < timeLeft.length; i++) {
			set(engine, "mTime", timeLeft[i]);
			Ball ball = engine.ball;
			shootRight(basket);
			run(basket, 2.6f);
			assertNotSame(ball, engine.ball);
			float y = engine.ball.getPosition().y;
			assertTrue(y + " in band " + i, y >= band[i][0] && y <= band[i][1]);
		}
	}

	@Test
	public void atZeroSecondsTheWhistleBlowsAndTheScoreAndBestComboReachOverScreen() throws Exception {
		Basket basket = round();
		Engine engine = Global.engine;
		engine.hitBasket(engine.ball);
		engine.hitBasket(engine.ball);
		Image praise = field(engine, "message");
		set(engine, "mTime", 0.05f);
		run(basket, 0.1f);
		verify(Assets.snd_Basketball_Whistle1).play(1f);
		assertNull(praise.clip.getParent());

		run(basket, 3.8f);
		assertTrue(screen(basket) instanceof OverScreen);
		assertEquals(150, Global.scoreLevel);
		assertEquals(2, Global.comboLevel);
		// The five scores then the combo, one per line, with the 150 in first place.
		assertEquals("150\n0\n0\n0\n0\n2", savedScores());
	}

	@Test
	public void overScreenRecordsAndShowsTheScoreThenTryAgainMenuOrBackExit() throws Exception {
		Basket basket = menu(handler);
		// 250 falls between 300 and 200, so the saved list becomes 300, 250, 200, 100, 0 with
		// combo 3.
		Global.hs = new int[] {300, 200, 100, 0, 0};
		Global.scoreLevel = 250;
		Global.comboLevel = 3;
		basket.onTransition(OverScreen.class, 0.1f, 0.1f);
		run(basket, 0.3f);
		assertEquals("300\n250\n200\n100\n0\n3", savedScores());
		verify(handler).showAds(true);
		Assets.fontGui = spy(Assets.fontGui);
		basket.render();
		verify(Assets.fontGui).draw(any(), eq("Your Score : 250"), eq(220f), eq(180f));
		verify(Assets.fontGui).draw(any(), eq("Best Score : 300"), eq(220f), eq(220f));
		verify(Assets.fontGui).draw(any(), eq("Best Combo  : 3"), eq(220f), eq(260f));

		basket.keyDown(Keys.SPACE);
		verify(Gdx.app).exit();

		// These two taps lead to a new round within 2.1 s. After a second game over, the tap at
		// (80,420) returns to the menu.
		tap(basket, 620, 420);
		tap(basket, 330, 440);
		run(basket, 2.1f);
		assertTrue(screen(basket) instanceof GameScreen);

		basket.onTransition(OverScreen.class, 0.1f, 0.1f);
		run(basket, 0.3f);
		tap(basket, 80, 420);
		run(basket, 1.1f);
		assertTrue(screen(basket) instanceof MainMenuScreen);
	}

	@Test
	public void theScoreFileKeepsTheFiveBestAndTheBestComboAndFallsBackToZeros() throws Exception {
		Harness.gdx();
		Global.hs = new int[] {50, 40, 30, 20, 10};
		// Each score is placed in order and the lowest falls out. 35 gives 50, 40, 35, 30, 20; 40
		// then goes in beside the other 40; and 5 is too low to enter.
		Global.addScoreToSave(35);
		Global.addScoreToSave(40);
		Global.addScoreToSave(5);
		assertArrayEquals(new int[] {50, 40, 40, 35, 30}, Global.hs);
		// Only a higher combo replaces the saved best.
		Global.addMaxCombo(4);
		Global.addMaxCombo(2);
		assertEquals(4, Global.maxComboSaved);

		Global.save();
		Global.hs = new int[5];
		Global.maxComboSaved = 0;
		Global.load();
		assertArrayEquals(new int[] {50, 40, 40, 35, 30}, Global.hs);
		assertEquals(4, Global.maxComboSaved);

		// A file that does not parse resets the scores and combo to zeros, and so does a missing
		// file.
		scoreFile("50\nforty");
		Global.load();
		assertArrayEquals(new int[5], Global.hs);
		assertEquals(0, Global.maxComboSaved);

		Global.hs[0] = 9;
		new File(Harness.home, Global.file).delete();
		Global.load();
		assertArrayEquals(new int[5], Global.hs);

		Global.scoreSurvivalBest = 7;
		// The survival best is written alone, with a trailing newline, to its own file.
		Global.saveSurvival();
		assertEquals("7\n", new String(Files.readAllBytes(new File(Harness.home, Global.fileSurvival).toPath())));
	}

	@Test
	public void aScreenChangeSwapsAtBlackAndBeginsWhenClear() throws Exception {
		Basket basket = menu(handler);
		// With fades of 0.3 s, the menu still shows at 0.25 s. By 0.35 s the new screen has
		// swapped in, but it is not initialised until its fade-in has run.
		basket.onTransition(HsScreen.class, 0.3f, 0.3f);
		run(basket, 0.25f);
		assertTrue(screen(basket) instanceof MainMenuScreen);
		run(basket, 0.1f);
		assertTrue(screen(basket) instanceof HsScreen);
		assertFalse(field(screen(basket), "isInitScreen"));
		run(basket, 0.35f);
		assertTrue(field(screen(basket), "isInitScreen"));
	}

	@Test
	public void pauseAndResumeReachTheGlobalFlagAndTheScreen() throws Exception {
		Basket basket = menu(handler);
		// Resume clears both the global pause flag and the screen's lock.
		screen(basket).lock();
		basket.pause();
		assertTrue(Global.isPaused);
		basket.resume();
		assertFalse(Global.isPaused);
		assertFalse(screen(basket).isLock);
	}
}
