/*
 * Holds the game's shared static state: the running game, engine and project, screen size, game
 * mode, level and survival scores, and the sound switch. load fills a five-entry score table and
 * the best combo from an external file. addScoreToSave and addMaxCombo change them only in memory,
 * and save writes them back in the layout load expects. saveSurvival stores the best survival
 * score in a separate file.
 */
package com.teltavel.basket;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.fenmenia.core.Project;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Global {

	public static Game game;
	public static Engine engine;
	public static Project project;
	
	/**
	 * Global.SW is a compile-time constant, so this forward reference still yields 720 × 0.5 =
	 * 360, and SH_HALF gets 240.
	 */
	public static final float SW_HALF = Global.SW * 0.5f;
	public static final float SH_HALF = Global.SH * 0.5f;
	public static final float SW = 720;
	public static final float SH = 480;
	
	public static final float spf = 1/12f;
	
	
	// game mode
	public static final int MODE_NORMAL = 0;
	public static final int MODE_SURVIVAL = 1;
	
	
	public static boolean isPaused = false;
	
	public static int modeGame = MODE_SURVIVAL;
	
	public static int indexLevel = 0;
	public static int lives = 3;
	public static int scoreLevel = 0;
	public static int comboLevel = 0;
	public static int scoreTotal = 0;
	
	public static int scoreSurvival = 0;
	public static int scoreSurvivalBest = 0;
	
	public static boolean isOverTimeToScreen = false;
	
	public static final String file = ".basketgame";
	public static final String fileSurvival = ".basketgamesurvival";
	
	
	public static int highscores = 0;
	public static int levelSaved = 0;
	public static int totalSaved = 0;
	public static int maxComboSaved = 0;
	
	public static int[] hs = new int[5];
	
	
	public static void load(){
		BufferedReader bf = null;
		try {
			 // The file holds six lines: the five scores, then the best combo. A missing line
			 // makes parseInt receive null and throw.
			 bf =  new BufferedReader(new InputStreamReader(Gdx.files.external(file).read()));
			
			for (int i = 0, len = hs.length; i < len; i++) {
				String readData = bf.readLine();
				hs[i] = Integer.parseInt(readData);
			}
			maxComboSaved = Integer.parseInt(bf.readLine());
		} catch (Throwable t) {
			// Any failure, including a missing file on first run, zeroes the whole table and the
			// combo instead of keeping values that were partly read.
			Gdx.app.log("e load", t.toString()+"");
			
			// reset to 0
			for (int i = 0; i < hs.length; i++) {
				hs[i] = 0;
			}
			maxComboSaved = 0;
		}finally{
			if(bf!=null)try { bf.close();} catch (IOException e) {}
		}
	}
	
	
	public static void save(){
		BufferedWriter bW = null;
		try {
			 bW = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(file).write(false)));
			for (int i = 0, len = hs.length; i < len; i++) {
				bW.write(Integer.toString(hs[i])+"\n");
				
			}
			// The combo has no trailing newline, and load's final readLine still returns it.
			bW.write(Integer.toString(maxComboSaved));
			
		} catch (Throwable t) {
			Gdx.app.log("e save", ""+t);
		}finally{
			if(bW!=null)try {bW.close();} catch (IOException e) {}
		}
		
	}
	
	/**
	 * Keeps hs sorted highest first by inserting at the first entry strictly below score and
	 * shifting the rest down, which drops the last entry. For [50,40,30,20,10] and 35 the table
	 * becomes [50,40,35,30,20]. A score that is not above any entry is ignored.
	 */
	public static void addScoreToSave(int score){
		for (int i = 0; i < 5; i++) {
			if(hs[i]<score){
				for (int j = 4; j > i; j--) {
					hs[j] = hs[j-1];
				}
				hs[i] =  score;
				break;
			}
		}
	}
	
	public static void addMaxCombo(int combo){
		if(combo>maxComboSaved){
			maxComboSaved = combo;
		}
	}
	
	public static void saveSurvival(){
		BufferedWriter bW = null; 
		
		try {
			 bW = new BufferedWriter(new OutputStreamWriter(Gdx.files.external(fileSurvival).write(false)));
			 bW.write(Integer.toString(scoreSurvivalBest)+"\n");
		} catch (Throwable t) {
			Gdx.app.log("e saveSurvival", ""+t);
		}
		finally{
			if(bW!=null)try {bW.close();} catch (IOException e) {}
		}
	
	}
	
	public static void loadSurvival(){
		
	}
	
	public static boolean enabledSound = true;
	public static void playSound(Sound sound, float volume){
		// Plays only when sound is enabled and a sound is given.
		if(enabledSound){
			if(sound!=null){
				sound.play(volume);
			}
		}
	}
	
	
	
}
