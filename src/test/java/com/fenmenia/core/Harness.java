package com.fenmenia.core;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.teltavel.basket.Basket;
import com.teltavel.basket.IActivityRequestHandler;

import java.lang.reflect.Field;
import java.nio.IntBuffer;

import org.mockito.stubbing.Answer;

/**
 * Runs the real game classes frame by frame without a window: GL, graphics, audio, input and the
 * application are mocks, files are real with the home folder in a fresh temporary folder.
 */
public class Harness {

	public static final float DELTA = 1 / 60f;
	public static Input input;
	public static java.io.File home;

	static {
		GdxNativesLoader.load();
	}

	public static void gdx() throws Exception {
		Gdx.app = mock(Application.class);
		when(Gdx.app.getType()).thenReturn(Application.ApplicationType.HeadlessDesktop);
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(720);
		when(graphics.getHeight()).thenReturn(480);
		when(graphics.getDeltaTime()).thenReturn(DELTA);
		Gdx.graphics = graphics;

		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok = call -> {
			call.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;

		Audio audio = mock(Audio.class);
		when(audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
		when(audio.newMusic(any())).thenAnswer(call -> mock(Music.class));
		Gdx.audio = audio;

		home = java.nio.file.Files.createTempDirectory("home").toFile();
		Files files = spy(new HeadlessFiles());
		doAnswer(call -> files.absolute(new java.io.File(home, call.getArgument(0)).getPath()))
				.when(files).external(anyString());
		Gdx.files = files;

		input = mock(Input.class);
		Gdx.input = input;
	}

	/** A new game on fresh globals, created and run until its main menu has faded in. */
	public static Basket menu(IActivityRequestHandler handler) throws Exception {
		gdx();
		return start(handler);
	}

	/** The game as the desktop start builds it, run until its main menu has faded in. */
	public static Basket start(IActivityRequestHandler handler) {
		Project.CONVERT_PORTRAIT_TO_LANDSCAPE = false;
		Basket basket = new Basket(handler);
		basket.create();
		run(basket, 1.2f);
		return basket;
	}

	public static void run(Project project, float seconds) {
		for (float t = 0; t < seconds; t += DELTA) {
			project.render();
		}
	}

	public static Screen screen(Project project) {
		return project.screen;
	}

	/** A tap at (x, y): one frame with the touch just begun, and one more for its effect. */
	public static void tap(Project project, int x, int y) {
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		when(input.justTouched()).thenReturn(true);
		project.render();
		when(input.justTouched()).thenReturn(false);
	}

	/** The pointer held at (x, y) for one frame. */
	public static void hold(Project project, int x, int y) {
		when(input.isTouched()).thenReturn(true);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		project.render();
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object target, String name) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(target);
	}

	public static void set(Object target, String name, Object value) throws Exception {
		Field field = target.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(target, value);
	}
}
