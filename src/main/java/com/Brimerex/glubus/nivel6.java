/*
 * Runs a balloon level as an AndEngine scene. The constructor lays out a background, a score
 * sprite, a row of five stop sprites along the top and a pause button, then spawns one balloon and
 * starts a repeating one-second timer. Each tick reads the win and loss counts held by the shared
 * intermedio object. It then spawns another balloon, or records progress in the Juego table and
 * moves to nivel7, or moves to the perdio scene. Every balloon gets that same intermedio and the
 * same stop sprites, and every scene change unregisters the timer.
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

public class nivel6 extends Scene {
	TimerHandler timeHandler;
	 //Declaracion de Variables Globales//
	 private static int CAMERA_WIDTH = 720;  
	 private static int CAMERA_HEIGHT = 480; 
	 Sprite pauseButton=null;
	    private globo gl;
	    /**
	     * Speed handed to every balloon through globo.velocidad.
	     */
	    float velocidad=78;
	    /**
	     * Passed unchanged to each balloon in envioTopes; this class never changes either from 0.
	     */
	    int valor=0,valorper=0;
	    MainActivity activity;
	    TiledSprite puntos,s1,s2,s3,s4,s5;
	    intermedio inter;
		@SuppressWarnings("deprecation")
		public nivel6(final MainActivity mm) {
			activity=mm;
			//Creando alto y ancho de la imagen
			
			CAMERA_WIDTH=MainActivity.CAMERA_WIDTH;
			CAMERA_HEIGHT=MainActivity.CAMERA_HEIGHT;
	        // Int division runs before the float conversion, so a 722-wide camera gives 144, not
	        // 144.4. Height scales 89 by camera height over 720: 480 gives 42720/720 = 59 after
	        // truncation.
	        final float width=CAMERA_WIDTH/5;
	        final float height=((CAMERA_HEIGHT*89)/720);
	        // The 75 matches the win threshold tested in globostiempo.
	        inter=new intermedio(75, CAMERA_WIDTH, CAMERA_HEIGHT);
	        //Definimos el back//
			Sprite backs=new Sprite(0, 0, mm.textureregfondo, activity.getVertexBufferObjectManager());
			backs.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
			setBackground(new SpriteBackground(backs));
			// Placed flush with the bottom-left: y is the camera height minus the sprite's scaled
			// height, so 480 gives 480 - 42 = 438.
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
			    	// creacion del boton tipo Custom Button//
			     	pauseButton=new ButtonSprite(CAMERA_WIDTH-tamBtx, CAMERA_HEIGHT-tamBty, activity.textureregpausa, 
		     			activity.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener() {
							@Override
							public void onClick(final ButtonSprite bs, final float x, final float y) {
								irmenu();
								
							}
						});
			     	//Tamaño del Boton//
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
				// Without this the button would be drawn but receive no clicks.
				registerTouchArea(pauseButton);
				//Llamar imagenes
				llamada();
				// The balloon spawned just above appears at once; the timer adds one per second
				// after that.
				globostiempo();
		}
		// Metodo para repetir Globos//
		 private void globostiempo(){
			 final float timePass=1f;		
			 timeHandler=new TimerHandler(timePass, true, new ITimerCallback() {
				           @Override
				           public void onTimePassed(TimerHandler pTimerHandler) {
				        	   // Losses are checked first, so a sixth loss ends the level whatever
				        	   // the wins are. At exactly 75 wins another balloon spawns; the move
				        	   // to nivel7 comes on the first tick after the 76th win.
				        	   if(inter.getPerdidos()<=5){
				        		   if(inter.getGanados()<=75){
				        			   llamada();
				        		   }else{
				        			   // Progress is stored before the scene changes.
				        			   // Unregistering stops this handler from firing again and
				        			   // spawning into, or switching away from, a scene no longer
				        			   // shown.
				        			   abrirniveles();
				        			   activity.setCurrentScene(new nivel7(activity) );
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
				// x is random from 0 to width minus 64 and y is the camera height, so each balloon
				// starts at the bottom edge.
				gl=new globo(MathUtils.random(0,CAMERA_WIDTH-64), CAMERA_HEIGHT, 
			    		activity.textureregglobos,activity.getVertexBufferObjectManager());
				final float width=((CAMERA_WIDTH*64)/480);
				final float height=((CAMERA_HEIGHT*96)/720);
				gl.setSize(width, height);
				gl.velocidad(velocidad);
				gl.imagenSeleccionada(MathUtils.random(0, 4));
				gl.obtenerintermedio(inter);
				gl.setUso(true,true,true,true,true);
			  	// Every balloon gets the shared stop sprites, in the order s1, s3, s2, s4, s5.
			  	gl.envioTopes(s1,s3,s2,s4,s5,valor,valorper);
			  
			  
				// A new globo is made on each call; gl keeps only the latest, while all stay
				// attached to the scene.
				registerTouchArea(gl);
			  	attachChild(gl);
			  	
			}
			private void abrirniveles(){
        		int globos_niveles=10;
        		// Counts rows in Juego; if the cursor has no row, the default of 10 stands and
        		// nothing is inserted.
        		Cursor s = activity.db.rawQuery("Select count(*) from Juego",null);
        		if(s.moveToFirst()){
        			globos_niveles=Integer.parseInt(s.getString(0));	
        		}
        		s.close();
			    // Inserts the level-6 row only while fewer than 7 rows exist: a count of 6 inserts
			    // and a count of 7 leaves the table unchanged, so replays add no duplicates.
			    if(globos_niveles<7){
			    	activity.db.execSQL("INSERT INTO Juego(nivel) values (6)");
        		}
			}
			/**
			 * Reached from the pause button. Unregistering the timer keeps it from spawning
			 * balloons or changing scenes after the player leaves.
			 */
			public void irmenu(){
				activity.setCurrentScene(new menuprincipal(activity) );
				activity.getEngine().unregisterUpdateHandler(timeHandler);
			}
}
