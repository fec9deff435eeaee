/*
 * Entry point that sets up the game and sends platform input to whichever screen is current. The
 * constructor stores the activity handler and publishes itself through Global.project, which other
 * classes read (Engine takes its shapeRenderer from it). create() loads the first assets,
 * registers the tween accessor for EntitySimple and claims input before handing over to the base
 * class. Only key-down and touch-down/up do anything here: they are forwarded to the current
 * screen when one exists. Pause and resume mirror the lifecycle into Global.isPaused.
 */
package com.teltavel.basket;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.fenmenia.core.EntityAccessor;
import com.fenmenia.core.EntitySimple;
import com.fenmenia.core.Project;
import com.fenmenia.core.Screen;
import com.teltavel.basket.pages.LoadingScreen;

public class Basket extends Project implements InputProcessor {
    /**
     * Static, so any class can reach the platform handler; it is replaced each time a Basket is
     * constructed.
     */
    public static IActivityRequestHandler activityMain;

    public Basket(IActivityRequestHandler activity) {
        super();
        activityMain = activity;
        Global.project = this;
    }

    @Override
    public void create() {
        // Assets and the EntitySimple tween accessor are set up before super.create() runs.
        Assets.loadFirst();
        Tween.registerAccessor(EntitySimple.class,
                new EntityAccessor());
        Gdx.input.setInputProcessor(this);
        // Catching the back key keeps Android from closing the app, so keyDown can route it to the
        // screen.
        Gdx.input.setCatchBackKey(true);
        super.create();
    }

    @Override
    public Screen getStartScreen() {
        // The loading screen gets this project, gscreens and a 480 by 320 area at the origin.
        return new LoadingScreen(this, gscreens, 0, 0, 480, 320);
    }

    @Override
    public void dispose() {
        super.dispose();
        Assets.dispose();
        Gdx.app.log("dispose PigKiller", "dispose");
    }

    @Override
    public boolean keyDown(int keycode) {
        // Android uses the back key and other platforms use space; both call the current screen's
        // backButton().
        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            if ((keycode == Keys.BACK) && (screen != null)) {
                screen.backButton();
            }
        } else if ((keycode == Keys.SPACE) && (screen != null)) {
            screen.backButton();
        }
        // Returns false even after a back press is handled.
        return false;
    }

    @Override
    public void resume() {
        super.resume();
        Global.isPaused = false;
        Gdx.app.log("isPaused", "unpaused");
    }

    @Override
    public void pause() {
        super.pause();
        Global.isPaused = true;
        Gdx.app.log("isPaused", "paused");
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // With no current screen the touch is reported as not handled.
        return (screen != null) ? screen.touchDown(x, y, pointer, button)
                : false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return (screen != null) ? screen.touchUp(x, y, pointer, button) : false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;
    }
}
