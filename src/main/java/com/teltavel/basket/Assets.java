/*
 * Static holder for the game's textures, animations, fonts and sounds, shared by the whole game.
 * loadFirst loads only the loading atlas and screen, and clears endLoadAssets. load reads the
 * entities atlas, builds the animations and regions from it, loads two fonts and the sounds, and
 * then sets endLoadAssets so other code can poll for completion. dispose releases the atlases,
 * fonts and sounds that are non-null.
 */
package com.teltavel.basket;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fenmenia.core.Animation;

import com.badlogic.gdx.utils.Array;

public class Assets {

	// TEXTURES
	public static TextureAtlas atlas;
	public static TextureAtlas atlasBack;
	public static TextureAtlas atlasLoading;
	public static Texture background;

	/**
	 * Set false by loadFirst and true at the end of load. It is set true even when sound loading
	 * failed, since that failure is caught before this point.
	 */
	public static boolean endLoadAssets = false;

	// SOUND
	public static Sound snd_Basketball_Whistle1;
	public static Sound snd_Basketball_Backboard2;
	public static Sound snd_Basketball_Bounce1;
	public static Sound snd_Basketball_Bounce2;
	public static Sound snd_Basketball_Bounce3;
	public static Sound snd_Basketball_Net1;
	public static Sound snd_yeah;
	public static Sound snd_Chrees;
	public static Music music_basket;
	public static Music music_gameplay;



	/**
	 * These are null until load runs, and are built by getAnimationAtlas from the entities atlas.
	 */
	public static Animation ballStand,ballAnim,pdirectionStand, guiScreen;
	public static Animation basketFront,basketBack,basketin, panel;
	public static Animation btnPlayStand,btnHelpStand,btnBackStand,btnQuitStand,btnHsStand,btnMenuStand,btnTryAgainStand;
	public static Animation btnPlayPress,btnHelpPress,btnBackPress,btnQuitPress,btnHsPress,btnMenuPress,btnTryAgainPress;

	public static Animation hand;
	
	public static TextureRegion msgAwesome,msgGoodJob,msgOk,msgStart,msgTimeOver;

	public static BitmapFont fontGui;
	public static BitmapFont fontCombo;




	/**
	 * Loads a whole file as a standalone texture outside any atlas. dispose does not touch it, so
	 * the caller must dispose it.
	 */
	public static Texture loadTexture(String file){
		return new Texture(Gdx.files.internal(file));
	}

	public static void loadFirst(){
		endLoadAssets = false;
		// The true argument loads the regions flipped vertically. The entities atlas and both
		// fonts are loaded flipped as well, so everything draws in the same orientation.
		atlasLoading = new TextureAtlas(Gdx.files.internal("data/images/loading/pack"),true);
		loadingScreen = getRegion(atlasLoading,"loadingScreen");

	}

	public static void load(){
		// GENERICS
		atlas = new TextureAtlas(Gdx.files.internal("data/images/entities/pack"),true);

		// A frame duration of 1/24f gives 24 frames per second. The frames are all the atlas
		// regions sharing this name.
		ballStand     	= getAnimationAtlas(atlas,"ballStand"	,1/24f,true);
		ballAnim     	= getAnimationAtlas(atlas,"ballAnim"	,1/24f,true);
		pdirectionStand = getAnimationAtlas(atlas,"particleDirection",1/24f,true);
		backgroundRegion  = getRegion(atlas,"backgroundGameplay");

		basketFront		= getAnimationAtlas(atlas,"basketFront"	,1/24f,true);
		basketBack		= getAnimationAtlas(atlas,"basketBack"	,1/24f,true);
		// basketin is the one non-looping animation. Ball sets it on the basket front when a goal
		// is scored, so it plays once.
		basketin		= getAnimationAtlas(atlas,"basketin"	,1/24f,false);
		panel			= getAnimationAtlas(atlas,"panel"		,1/24f,true);
		guiScreen		= getAnimationAtlas(atlas,"guiScreen"	,1/24f,true);

		btnPlayStand 	= getAnimationAtlas(atlas,"btnPlayStand"	,1/24f,true);
		btnPlayPress 	= getAnimationAtlas(atlas,"btnPlayPress"	,1/24f,true);
		btnHelpStand 	= getAnimationAtlas(atlas,"btnHelpStand"		,1/24f,true);
		btnHelpPress 	= getAnimationAtlas(atlas,"btnHelpPress"		,1/24f,true);
		btnBackStand 	= getAnimationAtlas(atlas,"btnBaStand"	,1/24f,true);
		btnBackPress 	= getAnimationAtlas(atlas,"btnBaPress"	,1/24f,true);
		btnTryAgainStand= getAnimationAtlas(atlas,"btnTaStand"	,1/24f,true);
		btnTryAgainPress= getAnimationAtlas(atlas,"btnTaPress"	,1/24f,true);
		// Quit uses the same region set for stand and press, so a press shows no visual change.
		btnQuitStand	= getAnimationAtlas(atlas,"btnQuit"	,1/24f,true);
		btnQuitPress	= getAnimationAtlas(atlas,"btnQuit"	,1/24f,true);
		btnHsStand		= getAnimationAtlas(atlas,"btnHsStand"	,1/24f,true);
		btnHsPress		= getAnimationAtlas(atlas,"btnHsPress"	,1/24f,true);
		btnMenuStand		= getAnimationAtlas(atlas,"btnMenuStand"	,1/24f,true);
		btnMenuPress		= getAnimationAtlas(atlas,"btnMenuPress"	,1/24f,true);


		// The messages are single regions, not animations.
		msgAwesome=getRegion(atlas,"msgAwesome");
		msgGoodJob=getRegion(atlas,"msgGoodJob");
		msgOk=getRegion(atlas,"msgOk");
		msgStart=getRegion(atlas,"msgStart");
		msgTimeOver=getRegion(atlas,"msgTimeOver");

		hand		= getAnimationAtlas(atlas,"hand"		,1/24f,true);



		fontGui = new BitmapFont(Gdx.files.internal("data/images/bebasfont.fnt"),
                Gdx.files.internal("data/images/bebasfont_0.png"), true);
		// Linear filtering smooths the glyph texture when the font is scaled.
		fontGui.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fontGui.setColor(1, 1, 1, 1);

		fontCombo = new BitmapFont(Gdx.files.internal("data/images/combofont.fnt"),
				Gdx.files.internal("data/images/combofont.png"), true);
		fontCombo.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fontCombo.setColor(1, 1, 1, 1);

		menuScreen	= getRegion(atlas,"menuScreen");
		scoreScreen = getRegion(atlas,"scoreScreen");
		helpScreen	= getRegion(atlas,"helpScreen");
		hsScreen	= getRegion(atlas,"highscoreScreen");



		// SONIDOS ETC..



		try {

			// All sound loading shares one catch. If any file fails, the fields after it stay null
			// and the error is only logged. dispose skips null sounds.
			snd_Basketball_Whistle1 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Basketball_Whistle1.wav"));
			snd_Basketball_Backboard2 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Basketball_Backboard2.wav"));
			snd_Basketball_Bounce1 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Basketball_Bounce1.wav"));
			snd_Basketball_Bounce2 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Basketball_Bounce2.wav"));
			snd_Basketball_Bounce3 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Basketball_Bounce3.wav"));
			snd_Basketball_Net1 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Basketball_Net1.wav"));
			snd_yeah = Gdx.audio.newSound(Gdx.files.internal("data/sounds/yeah.ogg"));
			snd_Chrees = Gdx.audio.newSound(Gdx.files.internal("data/sounds/Chrees.ogg"));
			music_basket = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/music_basket.mp3"));
			// The music repeats until stopped rather than ending after one play.
			music_basket.setLooping(true);

		} catch (Exception e) {
			Gdx.app.log("sounds loades",e.toString());
		}
		
		
		endLoadAssets = true;


	}

	private static Animation getAnimationAtlas(TextureAtlas atlas,String name_animation,float frame_duration,boolean isLooping ){
		// findRegions returns every region under this name, so an unknown name gives an empty
		// frame array.
		Array<TextureAtlas.AtlasRegion> atlas_regions  = atlas.findRegions(name_animation);
		TextureRegion[] regions = atlas_regions.toArray(TextureRegion.class);
		return new Animation(frame_duration, isLooping , regions);
	}

	private static TextureRegion getRegion(TextureAtlas atlas,String name ){
		// findRegion returns null when the atlas has no region with this name, which leaves the
		// target field null.
		return atlas.findRegion(name);
	}


	/**
	 * The null checks let this run when load never ran or stopped partway. Regions and animations
	 * need no disposal of their own, because their textures belong to the atlases disposed here.
	 */
	public static void dispose() {

		if(atlas!=null){
			atlas.dispose();
			atlas=null;
		}
		if(atlasBack!=null){
			atlasBack.dispose();
			atlasBack=null;
		}
		if(snd_Basketball_Whistle1!=null){
			snd_Basketball_Whistle1.dispose();
		}
		if(snd_Basketball_Backboard2!=null){
			snd_Basketball_Backboard2.dispose();
			snd_Basketball_Backboard2=null;
		}
		if(snd_Basketball_Bounce1!=null){
			snd_Basketball_Bounce1.dispose();
			snd_Basketball_Bounce1=null;
		}
		if(snd_Basketball_Bounce2!=null){
			snd_Basketball_Bounce2.dispose();
			snd_Basketball_Bounce2=null;
		}
		if(snd_Basketball_Bounce3!=null){
			snd_Basketball_Bounce3.dispose();
			snd_Basketball_Bounce3=null;
		}
		if(snd_Basketball_Net1!=null){
			snd_Basketball_Net1.dispose();
			snd_Basketball_Net1=null;
		}
		if(snd_yeah!=null){
			snd_yeah.dispose();
			snd_yeah=null;
		}
		if(snd_Chrees!=null){
			snd_Chrees.dispose();
			snd_Chrees=null;
		}
		if(music_basket!=null){
			music_basket.dispose();
			music_basket=null;
		}
		if(atlasLoading!=null){
			atlasLoading.dispose();
			atlasLoading=null;
		}
		if(fontGui!=null){
			fontGui.dispose();
			fontGui=null;
		}
		if(fontCombo!=null){
			fontCombo.dispose();
			fontCombo=null;
		}
		
	}
	
	
	
	
	
	//MENU

	public static TextureRegion loadingScreen;

	/**
	 * These screen regions are filled by load from the entities atlas. loadingScreen comes from
	 * the loading atlas in loadFirst.
	 */
	public static TextureRegion scoreScreen;
	public static TextureRegion winScreen;

	public static TextureRegion menuScreen;
	public static TextureRegion helpScreen;
	public static TextureRegion hsScreen;

	//GAMEPLAY

	public static TextureRegion buttonPause;

	/**
	 * Filled by load from the entities atlas.
	 */
	public static TextureRegion backgroundRegion;

}
