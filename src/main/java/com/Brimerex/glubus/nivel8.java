/*
 * Runs a balloon level as an AndEngine scene whose five stops start along the top edge and drop
 * lower as wins build up. The constructor builds the background, score sprite, stops and pause
 * button, spawns one balloon and starts a 1.2-second repeating timer. On each tick the callback
 * reads wins and losses from the shared intermedio object. Then it moves the stops down when a win
 * step is reached and spawns a balloon, or stores progress and opens nivel9, or opens perdio. The
 * stop sprites are shared by the timer, which moves them, and every balloon, which receives them.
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

public class nivel8 extends Scene {
	//Declaracion de Variables//
	TimerHandler timeHandler;
	/**
	 * Static, so the constructor's copy of MainActivity's size applies to all nivel8 instances.
	 */
	private static int CAMERA_WIDTH = 720;
	private static int CAMERA_HEIGHT = 480;
	 Sprite pauseButton=null;
	    private globo gl;
	    /**
	     * Speed given to every balloon; the stops' descent, not the speed, is what this level
	     * adds.
	     */
	    float velocidad=65;
	    int valor=0,valorper=0;
	    MainActivity activity;
	    TiledSprite puntos,s1,s2,s3,s4,s5;
	    intermedio inter;
	public nivel8(final MainActivity mm) {
		activity=mm;
		CAMERA_WIDTH=MainActivity.CAMERA_WIDTH;
		CAMERA_HEIGHT=MainActivity.CAMERA_HEIGHT;
        final float width=CAMERA_WIDTH/5;
        final float height=((CAMERA_HEIGHT*89)/720);
        // 45 is also the win threshold tested in globostiempo.
        inter=new intermedio(45, CAMERA_WIDTH, CAMERA_HEIGHT);
		Sprite backs=new Sprite(0, 0, mm.textureregfondo, activity.getVertexBufferObjectManager());
		backs.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
		setBackground(new SpriteBackground(backs));
		puntos=new TiledSprite(0,CAMERA_HEIGHT-((CAMERA_HEIGHT*64)/720), activity.textureregpuntos,activity.getVertexBufferObjectManager());
		puntos.setSize(((CAMERA_WIDTH*64)/480), (CAMERA_HEIGHT*64)/720);
		puntos.setCurrentTileIndex(0);
		//Creando Topes//
			 s1=new TiledSprite(0, 0, activity.textureregtope, activity.getVertexBufferObjectManager());
			 s1.setSize(width, height);
			 s1.setCurrentTileIndex(1);
			 s2=new TiledSprite((CAMERA_WIDTH/5)*1, 0, activity.textureregtope, activity.getVertexBufferObjectManager());
			 s2.setSize(width, height);
		     s2.setCurrentTileIndex(5);
		      s3=new TiledSprite((CAMERA_WIDTH/5)*2, 0, activity.textureregtope, activity.getVertexBufferObjectManager());
			 s3.setSize(width, height);
		     s3.setCurrentTileIndex(3);
		      s4=new TiledSprite((CAMERA_WIDTH/5)*3, 0, activity.textureregtope, activity.getVertexBufferObjectManager());
			 s4.setSize(width, height);
		     s4.setCurrentTileIndex(7);
		     s5=new TiledSprite((CAMERA_WIDTH/5)*4, 0, activity.textureregtope, activity.getVertexBufferObjectManager());
			 s5.setSize(width, height);
		     s5.setCurrentTileIndex(9);
		    //Retorno//
		    	 float tamBtx=((CAMERA_WIDTH*60)/480);
		    	 float tamBty=((CAMERA_HEIGHT*60)/720);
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
			registerTouchArea(pauseButton);
			//Llamar imagenes
			llamada();
			globostiempo();
	}
	// Metodo para repetir Globos//
	 private void globostiempo(){
			 // Fires every 1.2 seconds; the constructor has already spawned the first balloon.
			 final float timePass=1.2f;		
			 timeHandler=new TimerHandler(timePass, true, new ITimerCallback() {
				  // Holds the next win count that lowers the stops, starting at 5 and stepping by
				  // 5.
				  int step=5; 
				  @Override
				           public void onTimePassed(TimerHandler pTimerHandler) {
				        	   // Losses win out: a sixth loss ends the level at once. Wins up to
				        	   // 45 keep play going, and the 46th win leads to nivel9 on the next
				        	   // tick.
				        	   if(inter.getPerdidos()<=5){
				        		   if(inter.getGanados()<=45){
				        			   //Bajando los topes cada 5 globos ganados//
				        			   if(inter.getGanados()>=step){
				        				   // Drops happen at steps 5, 10, ... 35, so seven in all;
				        				   // once step passes 35, the stops stay where they are.
				        				   if(step<=35){
					        				   // Each drop is 35 scaled by height over 720: for 480
					        				   // that is 16800/720 = 23, so seven drops move the
					        				   // stops down 161.
					        				   s1.setPosition(s1.getX(),s1.getY()+(CAMERA_HEIGHT*35)/720);
					        				   s2.setPosition(s2.getX(),s2.getY()+(CAMERA_HEIGHT*35)/720);
					        				   s3.setPosition(s3.getX(),s3.getY()+(CAMERA_HEIGHT*35)/720);
					        				   s4.setPosition(s4.getX(),s4.getY()+(CAMERA_HEIGHT*35)/720);
					        				   s5.setPosition(s5.getX(),s5.getY()+(CAMERA_HEIGHT*35)/720);
					        				   step+=5;
					        			   }
				        			   }
				        			   // A balloon is spawned on every tick below the goal,
				        			   // whether or not the stops moved.
				        			   llamada();
				        		   }else{
				        			   // Progress is saved before the switch, and the timer is
				        			   // unregistered so it stops spawning balloons or moving
				        			   // stops.
				        			   abrirniveles();
				        			   activity.setCurrentScene(new nivel9(activity) );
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
	// Metodo para Mostrar Los Globos//
	private void llamada(){
		// Starts 64 below the bottom edge at a random x from 0 to width minus 64.
		gl=new globo(MathUtils.random(0,CAMERA_WIDTH-64), CAMERA_HEIGHT+64, 
	    		activity.textureregglobos,activity.getVertexBufferObjectManager());
		final float width=((CAMERA_WIDTH*64)/480);
		final float height=((CAMERA_HEIGHT*96)/720);
		gl.setSize(width, height);
		gl.velocidad(velocidad);
		gl.imagenSeleccionada(MathUtils.random(0, 4));
		gl.obtenerintermedio(inter);
		gl.setUso(true,true,true,true,true);
	  	// The balloons share the same stop sprites that the timer moves, passed as s1, s3, s2, s4,
	  	// s5.
	  	gl.envioTopes(s1,s3,s2,s4,s5,valor,valorper);
	  
	  
		registerTouchArea(gl);
	  	attachChild(gl);
	}
	private void abrirniveles(){
		int globos_niveles=10;
		// Counts rows in Juego; if no row comes back, the default of 10 blocks the insert.
		Cursor s = activity.db.rawQuery("Select count(*) from Juego",null);
		if(s.moveToFirst()){
			globos_niveles=Integer.parseInt(s.getString(0));	
		}
		s.close();
	    // Inserts the level-8 row only below 9 rows: a count of 8 inserts, 9 or more leaves the
	    // table as is.
	    if(globos_niveles<9){
	    	activity.db.execSQL("INSERT INTO Juego(nivel) values (8)");
		}
	}
	/**
	 * Unregistering here keeps the timer from spawning balloons, moving stops or switching scenes
	 * once the menu is up.
	 */
	public void irmenu(){
		activity.setCurrentScene(new menuprincipal(activity) );
		activity.getEngine().unregisterUpdateHandler(timeHandler);
	}
}
