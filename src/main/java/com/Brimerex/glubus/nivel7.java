/*
 * Runs the next balloon level as an AndEngine scene, with the same structure as nivel6 but a
 * staggered set of stops, a slower spawn rate and a lower goal. The constructor builds the
 * background, score sprite, five stops, pause button and first balloon, then starts a timer that
 * fires every 1.5 seconds. Each tick asks the shared intermedio object for wins and losses. It
 * then spawns a balloon, stores progress and opens nivel8, or opens perdio. Leaving by any path
 * unregisters the timer.
 */
package com.Brimerex.glubus;

import android.database.Cursor;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.util.math.MathUtils;

public class nivel7 extends Scene {
	TimerHandler timeHandler;
	/**
	 * Static and overwritten from MainActivity in the constructor, so every nivel7 instance shares
	 * the latest size.
	 */
	private static int CAMERA_WIDTH = 720;	
	private static int CAMERA_HEIGHT = 480; 
	 Sprite pauseButton=null;
	    private globo gl;
	    /**
	     * Slower than nivel6's 78; every balloon gets it through globo.velocidad.
	     */
	    float velocidad=65;
	    int valor=0,valorper=0;
	    TiledSprite puntos,s1,s2,s3,s4,s5;
	    MainActivity activity;
	    intermedio inter;
	    
	public nivel7(final MainActivity mm) {
		activity=mm;
		CAMERA_WIDTH=MainActivity.CAMERA_WIDTH;
		CAMERA_HEIGHT=MainActivity.CAMERA_HEIGHT;
        final float width=CAMERA_WIDTH/5;
        final float height=((CAMERA_HEIGHT*89)/720);
        // This 35 matches the win threshold checked in globostiempo, so the two must change
        // together.
        inter=new intermedio(35, CAMERA_WIDTH, CAMERA_HEIGHT);
		Sprite backs=new Sprite(0, 0, mm.textureregfondo, activity.getVertexBufferObjectManager());
		backs.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		setBackground(new SpriteBackground(backs));
		puntos=new TiledSprite(0,CAMERA_HEIGHT-((CAMERA_HEIGHT*64)/720), activity.textureregpuntos,activity.getVertexBufferObjectManager());
		puntos.setSize(((CAMERA_WIDTH*64)/480), (CAMERA_HEIGHT*64)/720);
		puntos.setCurrentTileIndex(0);
		//Creando Topes//
			 s1=new TiledSprite(0, ((CAMERA_HEIGHT*400)/720), activity.textureregtope, activity.getVertexBufferObjectManager());
			 s1.setSize(width, height);
			 s1.setCurrentTileIndex(1);
			 s2=new TiledSprite((CAMERA_WIDTH/5)*1, ((CAMERA_HEIGHT*200)/720), activity.textureregtope, activity.getVertexBufferObjectManager());
			 s2.setSize(width, height);
		     s2.setCurrentTileIndex(5);
		      s3=new TiledSprite((CAMERA_WIDTH/5)*2, 0, activity.textureregtope, activity.getVertexBufferObjectManager());
			 s3.setSize(width, height);
		     s3.setCurrentTileIndex(3);
		      s4=new TiledSprite((CAMERA_WIDTH/5)*3, ((CAMERA_HEIGHT*200)/720), activity.textureregtope, activity.getVertexBufferObjectManager());
			 s4.setSize(width, height);
		     s4.setCurrentTileIndex(7);
		     s5=new TiledSprite((CAMERA_WIDTH/5)*4, ((CAMERA_HEIGHT*400)/720), activity.textureregtope, activity.getVertexBufferObjectManager());
			 s5.setSize(width, height);
		     s5.setCurrentTileIndex(9);
		    //Retorno//
		    	 float tamBtx=((CAMERA_WIDTH*60)/480);
		    	 float tamBty=((CAMERA_HEIGHT*60)/720);
		     	// Sized 60 scaled by width/480 and height/720 and placed flush with the
		     	// bottom-right corner; for 720x480 that is 90 by 40.
		     	pauseButton=new ButtonSprite(CAMERA_WIDTH-tamBtx, CAMERA_HEIGHT-tamBty, activity.textureregpausa, 
		     			activity.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener() {
							@Override
							public void onClick(final ButtonSprite bs, final float x, final float y) {
								irmenu();
								
							}
						});
			    pauseButton.setSize(tamBtx, tamBty);
			   //agregando contador al nivel//
			    inter.spri(puntos);
			   //Agregando Topes al sprite//
			attachChild(puntos);
			attachChild(s1);
			attachChild(s2);
			attachChild(s3);
			attachChild(s4);
			attachChild(s5);
			//Agregando el botonAtras//
			attachChild(pauseButton);
			// Without this the pause button would be drawn but never clicked.
			registerTouchArea(pauseButton);
			//Llamar imagenes
			llamada();
			// Started after the first balloon, so play begins at once; later balloons come one per
			// 1.5 seconds.
			globostiempo();
	}
	// Metodo para repetir Globos//
	private void globostiempo(){
			 final float timePass=1.5f;		
			 timeHandler=new TimerHandler(timePass, true, new ITimerCallback() {
				           @Override
				           public void onTimePassed(TimerHandler pTimerHandler) {
				        	   // Loss is tested first: six losses end the level. With 35 wins one
				        	   // more balloon spawns; the 36th win moves play on at the next tick.
				        	   if(inter.getPerdidos()<=5){
				        		   if(inter.getGanados()<=35){
				        			   llamada();
				        		   }else{
				        			   // The row is written before the scene switch, and the timer
				        			   // is unregistered so this handler cannot spawn into or
				        			   // switch away from the next scene.
				        			   abrirniveles();
				        			   activity.setCurrentScene(new nivel8(activity));
				        			   activity.getEngine().unregisterUpdateHandler(timeHandler);
				        		   }
				        	   }else{
				        		   activity.setCurrentScene(new perdio(activity) );
				        		   activity.getEngine().unregisterUpdateHandler(timeHandler);
				        	   } 
				          }
				       });
		activity.getEngine().registerUpdateHandler(timeHandler);
	}
	 
	 //Metodo Para Mostrar Los Globos//
		private void llamada(){
			// Starts 64 below the bottom edge, at a random x from 0 to width minus 64, so the
			// balloon enters from off screen.
			gl=new globo(MathUtils.random(0,CAMERA_WIDTH-64), CAMERA_HEIGHT+64, 
		    		activity.textureregglobos,activity.getVertexBufferObjectManager());
			final float width=((CAMERA_WIDTH*64)/480);
			final float height=((CAMERA_HEIGHT*96)/720);
			gl.setSize(width, height);
			gl.velocidad(velocidad);
			gl.imagenSeleccionada(MathUtils.random(0, 4));
			gl.obtenerintermedio(inter);
			gl.setUso(true,true,true,true,true);
		  	// Each balloon gets the staggered stops in the order s1, s3, s2, s4, s5, with valor
		  	// and valorper still 0.
		  	gl.envioTopes(s1,s3,s2,s4,s5,valor,valorper);
		  
		  
			registerTouchArea(gl);
		  	// Each call attaches another globo; gl only points at the newest one.
		  	attachChild(gl);
		}
		private void abrirniveles(){
    		int globos_niveles=10;
    		// Counts rows in Juego; with no result row, the default of 10 is kept and no insert
    		// happens.
    		Cursor s = activity.db.rawQuery("Select count(*) from Juego",null);
    		if(s.moveToFirst()){
    			globos_niveles=Integer.parseInt(s.getString(0));	
    		}
    		s.close();
		    // Inserts the level-7 row only while there are fewer than 8 rows: a count of 7
		    // inserts, 8 or more does nothing, so replays add no duplicate.
		    if(globos_niveles<8){
		    	activity.db.execSQL("INSERT INTO Juego(nivel) values (7)");
    		}
		}
	/**
	 * Pause-button target; unregistering stops the timer from firing after the menu is shown.
	 */
	public void irmenu(){
		activity.setCurrentScene(new menuprincipal(activity) );
		activity.getEngine().unregisterUpdateHandler(timeHandler);
	}
}
