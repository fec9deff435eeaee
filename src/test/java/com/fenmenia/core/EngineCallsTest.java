/*
 * Exercises the engine pieces with this test object as the reflection target. CallBack finds
 * public no-argument methods by name, so change, end and tick each append their name to calls. The
 * tests then read calls to see which callbacks fired and in what order, and read private state
 * through Harness.field.
 */
package com.fenmenia.core;

import static com.fenmenia.core.Harness.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.fenmenia.util.CallBack;
import com.fenmenia.util.LinealMove;
import com.fenmenia.util.TimerCustom;
import com.teltavel.basket.Action;
import com.teltavel.basket.Messages;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The engine pieces the game uses, each through its real class.
 */
public class EngineCallsTest {

	/**
	 * JUnit makes a new test object for each test, so this list starts empty in every test.
	 */
	public final java.util.List<String> calls = new ArrayList<String>();

	/**
	 * Must stay public, because CallBack looks the method up with getMethod, which sees only
	 * public methods.
	 */
	public void change() {
		calls.add("change");
	}

	public void end() {
		calls.add("end");
	}

	private Fade fade() {
		Fade fade = new Fade(new Layer(), 0, 0, 720, 480, null);
		fade.onChangeCaller = new CallBack(this, "change");
		fade.onEndCaller = new CallBack(this, "end");
		return fade;
	}

	@Test
	public void fadeCallsChangeAtItsTurnAndEndWhenDone() throws Exception {
		Fade fade = fade();
		fade.update(5);
		assertTrue(calls.isEmpty());

		// With a first duration of 0.5 and a second of 0.25, nothing fires at 0.4. At 0.6 the
		// change fires with alpha at 1, and at 0.8 there is still only the change. At 0.9, past
		// 0.75 in all, the end fires with alpha back at 0.
		fade.startFade(Fade.FADE_IN_OUT, 0.5f, 0.25f);
		fade.update(0.4f);
		assertTrue(calls.isEmpty());
		fade.update(0.2f);
		assertEquals("[change]", calls.toString());
		assertEquals(1f, (float) field(fade, "alpha"), 0);
		fade.update(0.2f);
		assertEquals("[change]", calls.toString());
		fade.update(0.1f);
		assertEquals("[change, end]", calls.toString());
		assertEquals(0f, (float) field(fade, "alpha"), 0);

		calls.clear();
		// The reverse order swaps the alphas: the change fires after the first 0.25, and the end
		// fires once 0.75 has passed, finishing at alpha 1.
		fade.startFade(Fade.FADE_OUT_IN, 0.25f, 0.5f);
		fade.update(0.6f);
		assertEquals("[change]", calls.toString());
		fade.update(0.3f);
		assertEquals("[change, end]", calls.toString());
		assertEquals(1f, (float) field(fade, "alpha"), 0);
	}

	@Test
	public void clipAdvancesAtTheFrameDurationLoopingOrStoppingOnItsLastFrame() {
		final java.util.List<Integer> told = new ArrayList<Integer>();
		TextureRegion[] frames = {new TextureRegion(), new TextureRegion(), new TextureRegion()};
		Clip clip = new Clip();
		clip.setClipListener(new ClipListener() {
			public void onEnterFrame(int currentFrame, Animation animation) {
				told.add(currentFrame);
			}
		});
		clip.update(1);
		assertTrue(told.isEmpty());

		// With a frame duration of 0.1 over three frames, the clip reaches frame 2 at 0.1 elapsed
		// and frame 3 at 0.2, then wraps to 1 at 0.3, telling the listener of each frame it
		// enters.
		clip.setAnimation(new Animation(0.1f, true, frames));
		clip.update(0.05f);
		assertEquals(1, clip.currentFrame);
		clip.update(0.05f);
		assertEquals(2, clip.currentFrame);
		clip.update(0.1f);
		clip.update(0.1f);
		assertEquals(1, clip.currentFrame);
		assertEquals("[1, 2, 3, 1]", told.toString());

		told.clear();
		// Without looping, five 0.1 steps tell only frames 2 and 3, and the clip then rests on its
		// last frame.
		clip.setAnimation(new Animation(0.1f, false, frames));
		for (int i = 0; i < 5; i++) {
			clip.update(0.1f);
		}
		assertEquals(3, clip.currentFrame);
		assertEquals("[2, 3]", told.toString());
	}

	private static class Counted extends Entity {
		int updates, cleans;

		public void update(float delta) {
			updates++;
		}

		public void clean() {
			cleans++;
		}
	}

	@Test
	public void listCleansAndDropsFlaggedEntitiesAndUpdatesTheOthers() {
		List list = new List();
		Counted kept = new Counted(), flagged = new Counted(), last = new Counted();
		list.addEntity(kept);
		list.addEntity(flagged);
		list.addEntity(last);
		// The flagged entity is cleaned once and dropped without an update, while the entities
		// before and after it are still updated.
		flagged.toClean = true;
		list.updateEntities(0.1f);

		assertEquals(2, list.size());
		assertEquals(1, flagged.cleans);
		assertEquals(0, flagged.updates);
		assertEquals(1, kept.updates);
		assertEquals(1, last.updates);
		assertEquals(0, last.cleans);
	}

	@Test
	public void aTweenMovesAnImageToItsTarget() {
		// The tween moves the image through the accessor registered here for EntitySimple; halfway
		// through the duration its y lies between the start and the target.
		Tween.registerAccessor(EntitySimple.class, new EntityAccessor());
		TweenManager manager = new TweenManager();
		Image message = new Image(new Layer(), new TextureRegion(), 180, 206, 100, -50);
		Tween.to(message, EntityAccessor.POSITION_XY, 1000).target(180, 134).start(manager);
		manager.update(500);
		assertTrue(message.getY() < 206 && message.getY() > 134);
		manager.update(500);
		assertEquals(180, message.getX(), 0.001f);
		assertEquals(134, message.getY(), 0.001f);
	}

	public void tick() {
		calls.add("tick");
	}

	@Test
	public void aTaskFiresOnceAfterItsTimeAndIsDroppedAndATimerFiresItsLoops() throws Exception {
		Tasks tasks = new Tasks();
		// The task is due after 1, so 0.6 is too early and 1.2 fires it. Later updates never fire
		// it again, and the task is removed from timers.
		tasks.addTask(new CallBack(this, "tick"), 1f);
		tasks.update(0.6f);
		assertTrue(calls.isEmpty());
		tasks.update(0.6f);
		assertEquals(1, calls.size());
		tasks.update(5f);
		tasks.update(5f);
		assertEquals(1, calls.size());
		assertEquals(0, ((Array<?>) field(tasks, "timers")).size);

		calls.clear();
		// Ten 1 s updates give three ticks, after which the timer reports itself stopped.
		TimerCustom timer = new TimerCustom(new CallBack(this, "tick"), 3, 1f);
		timer.start();
		for (int i = 0; i < 10; i++) {
			timer.update(1f);
		}
		assertEquals(3, calls.size());
		assertTrue(timer.isStop());
	}

	@Test
	public void linealMoveReachesItsEndPointExactly() {
		LinealMove move = new LinealMove();
		// From (0,0) to (30,40) is 50 units. The numbers fit 10 units a second, so 2.5 s lands
		// halfway at (15,20), and the long second step stops exactly on the end point.
		move.start(10, 0, 0, 30, 40);
		move.update(2.5f);
		assertEquals(15, move.current_x, 0.001f);
		assertEquals(20, move.current_y, 0.001f);
		assertFalse(move.isEnd);
		move.update(10);
		assertEquals(30, move.current_x, 0);
		assertEquals(40, move.current_y, 0);
		assertTrue(move.isEnd);
	}

	@Test
	public void anEndedSubactionIsCleanedAndTheEndInvokerFiresOnce() {
		Action action = new Action();
		Action sub = new Action();
		sub.entity = new Counted();
		action.subaction = sub;
		action.assignEndInvoker(new CallBack(this, "end"));
		action.update(0.1f);
		assertTrue(calls.isEmpty());

		// The subaction is ended by hand here. The next update detaches it and nulls its entity,
		// and the end invoker fires only once over two updates.
		sub.state = Action.ST_END;
		action.update(0.1f);
		action.update(0.1f);
		assertNull(action.subaction);
		assertNull(sub.entity);
		assertEquals("[end]", calls.toString());
	}

	@Test
	public void aMessageStaysThenFadesAndANewOneReplacesIt() throws Exception {
		Messages messages = new Messages(new Layer(), 0, 0);
		messages.setMessage("Shoot");
		// Full alpha holds after 2.75 s and half alpha is reached at 3.05 s. A new message
		// restores full alpha and its own timing, and that message is gone by 3.31 s.
		messages.update(2.7f);
		messages.update(0.05f);
		assertEquals(1f, (float) field(messages, "alpha"), 0);

		messages.update(0.1f);
		messages.update(0.2f);
		assertEquals(0.5f, (float) field(messages, "alpha"), 0.001f);

		messages.setMessage("Speed--");
		assertEquals("Speed--", field(messages, "mMessage"));
		assertEquals(1f, (float) field(messages, "alpha"), 0);
		messages.update(2.7f);
		messages.update(0.2f);
		assertEquals(1f, (float) field(messages, "alpha"), 0);
		messages.update(0.4f);
		messages.update(0.01f);
		assertEquals(0f, (float) field(messages, "alpha"), 0);
	}
}
