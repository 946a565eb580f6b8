/*
 * Shows the credits scene, which scrolls five text lines, a balloon and a row of five clouds
 * upward by 2 units every 0.1 s while cycling their animation tiles. When the last text line
 * passes the top edge, the timer opens a new menuprincipal scene. The bottom-right button does the
 * same at any time through irmenu. Both exits unregister timeHandler2, the engine-level timer
 * driving the scroll.
 */
package com.Brimerex.glubus;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;

public class creditos extends Scene {
	/**
	 * Overwritten in the constructor with the activity's camera size; the initial values only hold
	 * before the first creditos is built.
	 */
	private static int CAMERA_WIDTH = 720;
	private static int CAMERA_HEIGHT = 480;
	MainActivity pri;
	Sprite spr2=null;
	TiledSprite s1;
	TiledSprite s2;
	TiledSprite s3;
	TiledSprite s4;
	TiledSprite s5;
	TiledSprite s6;
	
	Text texto1;
	Text texto2;
	Text texto3;
	Text texto4;
	Text texto5;
	TimerHandler timeHandler2;
	
	/**
	 * cambio is the balloon's tile index (0 to 4); cambionube is the shared tile index of all five
	 * clouds (0 to 9).
	 */
	int cambio=0;
	int cambionube=0;
	public creditos(MainActivity mm) {
		CAMERA_WIDTH=MainActivity.CAMERA_WIDTH;
		CAMERA_HEIGHT=MainActivity.CAMERA_HEIGHT;
		pri=mm;
		Sprite fondo=new Sprite(0, 0, mm.textureregmenu, pri.getVertexBufferObjectManager());
		fondo.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		setBackground(new SpriteBackground(fondo));  
		// Sizes scale a 480x720 design to the screen with integer division before the float
		// conversion; for example, a 720-wide screen gives pauseWidth 720*60/480 = 90.
		float pauseWidth=CAMERA_WIDTH*60/480;
		float pauseHeight=CAMERA_HEIGHT*60/720;
		float topeWidthg=CAMERA_WIDTH*64/480;
		float topeHeightg=CAMERA_HEIGHT*96/720;
		// One fifth of the width, so the five clouds at x = 0, w/5 … 4w/5 span the screen edge to
		// edge.
		float topeWidthn=CAMERA_WIDTH/5;
		float topeHeightn=CAMERA_HEIGHT*89/720;
		
		// The balloon is centred horizontally with its bottom on the screen's bottom edge.
		s1=new TiledSprite(((CAMERA_WIDTH/2)-(topeWidthg/2)), CAMERA_HEIGHT-topeHeightg, pri.textureregglobos, pri.getVertexBufferObjectManager());
		s1.setSize(topeWidthg,topeHeightg);
		s1.setCurrentTileIndex(cambio);
		
		
		// The clouds start 150 below the bottom edge, so they scroll into view after 75 ticks (7.5
		// s).
		s2=new TiledSprite(0+((CAMERA_WIDTH/5)*0), CAMERA_HEIGHT+150, pri.textureregtope, pri.getVertexBufferObjectManager());
		s2.setSize(topeWidthn,topeHeightn);
		s2.setCurrentTileIndex(5);
		

		s3=new TiledSprite(0+((CAMERA_WIDTH/5)*1), CAMERA_HEIGHT+150, pri.textureregtope, pri.getVertexBufferObjectManager());
		s3.setSize(topeWidthn,topeHeightn);
		s3.setCurrentTileIndex(5);
	
		

		s4=new TiledSprite(0+((CAMERA_WIDTH/5)*2), CAMERA_HEIGHT+150, pri.textureregtope, pri.getVertexBufferObjectManager());
		s4.setSize(topeWidthn,topeHeightn);
		s4.setCurrentTileIndex(5);
		

		s5=new TiledSprite(0+((CAMERA_WIDTH/5)*3), CAMERA_HEIGHT+150, pri.textureregtope, pri.getVertexBufferObjectManager());
		s5.setSize(topeWidthn,topeHeightn);
		s5.setCurrentTileIndex(5);
		

		s6=new TiledSprite(0+((CAMERA_WIDTH/5)*4), CAMERA_HEIGHT+150, pri.textureregtope, pri.getVertexBufferObjectManager());
		s6.setSize(topeWidthn,topeHeightn);
		s6.setCurrentTileIndex(5);
		
		// The button sits in the bottom-right corner and leaves early through irmenu.
		spr2=new ButtonSprite(CAMERA_WIDTH-pauseWidth, CAMERA_HEIGHT-pauseHeight, pri.textureregpausa, pri.getVertexBufferObjectManager(),new ButtonSprite.OnClickListener(){

			@Override
			public void onClick(ButtonSprite bs,float x, float y) {
				irmenu();
			}
			
		});
		
			spr2.setSize(pauseWidth,pauseHeight);
			
			
			/*estas son las primeras lineas de texto*/
			
			texto1=new Text(CAMERA_WIDTH/2-132,CAMERA_HEIGHT,mm.mFont,"Producido por: Mario Ejemplo",pri.getVertexBufferObjectManager());
			texto2=new Text(CAMERA_WIDTH/2-132,CAMERA_HEIGHT+30,mm.mFont,"    Credo por: Mario Ejemplo",pri.getVertexBufferObjectManager());
			texto3=new Text(CAMERA_WIDTH/2-132,CAMERA_HEIGHT+60,mm.mFont," Diseñado por: Mario Ejemplo",pri.getVertexBufferObjectManager());
			texto4=new Text(CAMERA_WIDTH/2-132,CAMERA_HEIGHT+90,mm.mFont," Musica: Archie-Magic Is Timeless1",pri.getVertexBufferObjectManager());
			texto5=new Text(CAMERA_WIDTH/2-132,CAMERA_HEIGHT+120,mm.mFont,"facebook/Estudio.ejemplo  -  Guatemala",pri.getVertexBufferObjectManager());
			
			
			this.attachChild(spr2);
			// Without registering the touch area, the button would never receive clicks.
			this.registerTouchArea(spr2);
			this.attachChild(texto1);
			this.attachChild(texto2);
			this.attachChild(texto3);
			this.attachChild(texto4);
			this.attachChild(texto5);
			
			
			this.attachChild(s1);
			this.attachChild(s2);
			this.attachChild(s3);
			this.attachChild(s4);
			this.attachChild(s5);
			this.attachChild(s6);
			 // Started last, so the callback finds every sprite and text already built.
			 nubestiempo();
		
	}

	/**
	 * Runs while texto5's y is at least 0; on a 720-high screen it starts at 840 and falls 2 per
	 * tick, so 421 ticks pass before y is -2 and the scene exits, about 42 s.
	 */
	private void nubestiempo(){
		float invalor=0.1f;
		boolean repetile = true;
		timeHandler2 = new TimerHandler(invalor, repetile,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if ((texto5.getY()>=0)) {
							

							texto1.setPosition(texto1.getX(), texto1.getY()-2);
							texto2.setPosition(texto2.getX(), texto2.getY()-2);
															
							texto3.setPosition(texto3.getX(), texto3.getY()-2);
								
							texto4.setPosition(texto4.getX(), texto4.getY()-2);
				
							texto5.setPosition(texto5.getX(), texto5.getY()-2);
							
							// The balloon tile wraps from 4 back to 0, matching the 5 tiles of
							// textureregglobos.
							if(cambio==4){
								cambio = 0;
								s1.setCurrentTileIndex(cambio);
							}
							else{
								cambio++;
								s1.setCurrentTileIndex(cambio);
							}
							
							s1.setPosition(s1.getX(), s1.getY()-2);
							
							// The cloud tile wraps from 9 back to 0, matching the 10 tiles of
							// textureregtope.
							if(cambionube==9){
								cambionube = 0;
								s2.setCurrentTileIndex(cambionube);
								s3.setCurrentTileIndex(cambionube);
								s4.setCurrentTileIndex(cambionube);
								s5.setCurrentTileIndex(cambionube);
								s6.setCurrentTileIndex(cambionube);
							}
							else{
							
								cambionube++;
								s2.setCurrentTileIndex(cambionube);
								s3.setCurrentTileIndex(cambionube);
								s4.setCurrentTileIndex(cambionube);
								s5.setCurrentTileIndex(cambionube);
								s6.setCurrentTileIndex(cambionube);
							}
							s2.setPosition(s2.getX(), s2.getY()-2);
							s3.setPosition(s3.getX(), s3.getY()-2);
							s4.setPosition(s4.getX(), s4.getY()-2);
							s5.setPosition(s5.getX(), s5.getY()-2);
							s6.setPosition(s6.getX(), s6.getY()-2);
						}
						else {
							// The exit path once the credits have scrolled off; unregistering
							// stops the timer from moving this scene any further.
							pri.setCurrentScene(new menuprincipal(pri));
							pri.getEngine().unregisterUpdateHandler(timeHandler2);
						}
					}
				});
		pri.getEngine().registerUpdateHandler(timeHandler2);
	
	}
	/**
	 * An early exit from the button; it unregisters the same timer so the scroll stops.
	 */
	public void irmenu(){
		pri.setCurrentScene(new menuprincipal(pri));
		pri.getEngine().unregisterUpdateHandler(timeHandler2);
	}
}
