/*
 * Runs one balloon level. The constructor lays out a scaled background, a score sprite, five tope
 * sprites across the top and a button in the bottom-right corner. It then spawns the first balloon
 * and starts two repeating engine timers. The 1.05 s timer reads the counters kept by the shared
 * intermedio object: it spawns balloons while play goes on, records progress in the Juego table
 * and opens nivel12 once more than 40 are won, or shows perdio once more than 5 are lost. The 0.1
 * s timer moves the topes down and back up in a loop, and all three ways out of the scene
 * unregister both timers.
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

public class nivel11 extends Scene {
	//nubes altas
	private static int CAMERA_WIDTH=720;
	private static int CAMERA_HEIGHT=480;
	private globo gl;
	TimerHandler timeHandler;
	TimerHandler timeHandler2;
	Sprite pauseButton = null;
	
	/**
	 * Handed to every balloon through gl.velocidad; the next level raises it to 82.
	 */
	float velocidad=78;
	/**
	 * valor and valorper stay 0 in this class and are only forwarded to envioTopes for each
	 * balloon.
	 */
	int valor=0;
	int valorper=0;
	MainActivity activity;
	/**
	 * One counter object shared by every balloon through obtenerintermedio and read on each tick
	 * of the spawn timer.
	 */
	intermedio inter;
	TiledSprite puntos;

	TiledSprite s1;
	TiledSprite s2;
	TiledSprite s3;
	TiledSprite s4;
	TiledSprite s5;
	
	public nivel11 (MainActivity mm){
		activity=mm;
		CAMERA_WIDTH = MainActivity.CAMERA_WIDTH;
		CAMERA_HEIGHT =MainActivity.CAMERA_HEIGHT;
		
		// The integer division happens before the float conversion. At 720 wide each tope is 144
		// wide, so five of them span the width exactly, and at 480 high altot is 42720/720 = 59.
		float anchot=CAMERA_WIDTH/5;
		float altot=CAMERA_HEIGHT*89/720;
		//Define el numero de globos
		inter=new intermedio(40,CAMERA_WIDTH, CAMERA_HEIGHT);		
		
		
		
		//define el fondo de la escena
		Sprite fondo = new Sprite(0f, 0f,mm.textureregfondo,
				activity.getVertexBufferObjectManager());
		fondo.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
		setBackground(new SpriteBackground( fondo));
		

		//establece la posicion de la imagen
		puntos = new TiledSprite(0, CAMERA_HEIGHT-CAMERA_HEIGHT*64/720, activity.textureregpuntos, activity.getVertexBufferObjectManager());
		// At 720x480 the score sprite is 96x42 and sits at y = 480 - 42 = 438, which is the
		// bottom-left corner. The int arithmetic drops fractions, for example 30720/720 = 42.
		puntos.setSize(CAMERA_WIDTH*64/480,CAMERA_HEIGHT*64/720);
		puntos.setCurrentTileIndex(0);
		
		// The topes start at y = 0 in five columns, x = 0, 144, 288, 432 and 576 at 720 wide, each
		// showing a different tile.
		s1= new TiledSprite(0,0, activity.textureregtope, activity.getVertexBufferObjectManager());
		s1.setSize(anchot,altot);
		s1.setCurrentTileIndex(1);
		s2= new TiledSprite(CAMERA_WIDTH/5*1,0, activity.textureregtope, activity.getVertexBufferObjectManager());
		s2.setSize(anchot,altot);
		s2.setCurrentTileIndex(5);
		s3= new TiledSprite(CAMERA_WIDTH/5*2,0, activity.textureregtope, activity.getVertexBufferObjectManager());
		s3.setSize(anchot,altot);
		s3.setCurrentTileIndex(3);
		s4= new TiledSprite(CAMERA_WIDTH/5*3,0, activity.textureregtope, activity.getVertexBufferObjectManager());
		s4.setSize(anchot,altot);
		s4.setCurrentTileIndex(7);
		s5= new TiledSprite(CAMERA_WIDTH/5*4,0, activity.textureregtope, activity.getVertexBufferObjectManager());
		s5.setSize(anchot,altot);
		s5.setCurrentTileIndex(9);

		
		//define el tamaño del objeto para su creacion
		final float pauseButtonWidth= CAMERA_WIDTH*60/480;
		// At 720x480 the button is 90x40, and subtracting its size from the camera size puts it
		// flush in the bottom-right corner.
		final float pauseButtonHeight = CAMERA_HEIGHT*60/720;
	

		//obtiene el registro del boton y su posicion en la escena
		pauseButton = new ButtonSprite(CAMERA_WIDTH - pauseButtonWidth, CAMERA_HEIGHT - pauseButtonHeight,
				activity.textureregpausa, 
				activity.getVertexBufferObjectManager(), 
				new ButtonSprite.OnClickListener() {
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					irmenu();
					
					
				}
	
				});	
		
		pauseButton.setSize(pauseButtonWidth, pauseButtonHeight);
	
		// adicion de los objetos definidos
	inter.spri(puntos);
		attachChild(puntos);
		attachChild(s1);
		attachChild(s2);
		attachChild(s3);
		attachChild(s4);
		attachChild(s5);
		//adicionando el boton de pausa a la escena.
		attachChild(pauseButton);
		
		// Without this registration the click listener would never receive touches.
		registerTouchArea(pauseButton);
	
	// The first balloon appears at once, because the timer's first spawn only comes after one full
	// period.
	llamada();
	globostiempo();
	nubestiempo();
	}
		
	private void globostiempo() {
		 float tiempo = 1.05f;
		  
		  timeHandler = new TimerHandler(tiempo,
		  true, new ITimerCallback() {

		              @Override
		              public void onTimePassed(TimerHandler pTimerHandler) {
/////////////////////////////////////////////////// si li cantidad de globos perdidos es de 5 permitidos
		            	  if(inter.getPerdidos()<=5){
		            		  if(inter.getGanados()<=40){
		            		 llamada();
		            		  }
		            		  
		            		  else{
		            			  // Progress is stored first. nivel12 is then built, which starts
		            			  // its own timers, before this scene's two timers are
		            			  // unregistered.
		            			  abrirniveles();
		  		            	activity.setCurrentScene(new nivel12(activity));
		  	                    activity.getEngine().unregisterUpdateHandler(timeHandler);
		  	                    activity.getEngine().unregisterUpdateHandler(timeHandler2);
		            		  }
/////////////////////////////////////////////////// si se pierden mas de 5 globos
		            	  }else{	            		  
		  	            	 //llama a la escena de perdida
		  	            	activity.setCurrentScene(new perdio(activity));
		  	            	
		  		            
		  	                //borra los temporizadores
		  	                activity.getEngine().unregisterUpdateHandler(timeHandler);
		  	                activity.getEngine().unregisterUpdateHandler(timeHandler2);

		            	  
		            	  }
		              }
		  
		      });
		  
		      activity.getEngine().registerUpdateHandler(timeHandler);
	}
	

	
	 /**
	  * Each call builds a new balloon just below the bottom edge at a random x and hands it the
	  * speed, a random image, the shared counter and the topes. gl is replaced on every call, so
	  * it refers only to the latest balloon.
	  */
	 private void llamada() {
		    // Creation du globo.
		       gl = new globo(MathUtils.random(0, CAMERA_WIDTH-64),CAMERA_HEIGHT+64, activity.textureregglobos, activity.getVertexBufferObjectManager());
		       // At 720x480 a balloon is 96x64.
		       float anchoglo=CAMERA_WIDTH*64/480;
		       float altoglo=CAMERA_HEIGHT*96/720;
	/////////////////////////////////////////////////config del globo creado

		       gl.setSize(anchoglo, altoglo);
		       gl.velocidad(velocidad);
		       
		       gl.imagenSeleccionada(MathUtils.random(0, 4));
		       
		       gl.obtenerintermedio(inter);
		        // envioTopes below gets the topes in the order s1, s3, s2, s4, s5, not by column.
		        gl.setUso(true, true, true, true, true);
		        //envia los tope al globo
		       gl.envioTopes(s1,s3,s2,s4,s5,valor,valorper );
		      
		        //activa el toque del globo
		        registerTouchArea(gl);
		        //adiciona globo
		        attachChild(gl);
	    }
	 
	 private void abrirniveles(){
			
			// Counts the rows in Juego. If the query returns no row, the count stays at 10. A row
			// with nivel 11 is inserted only while there are fewer than 12 rows, so repeated wins
			// stop adding rows once 12 exist.
			Cursor s=activity.db.rawQuery("Select count(*) from Juego", null);
	 		   int globos_niveles=10;
	 		   if (s.moveToFirst()) {
	 				   globos_niveles= Integer.parseInt(s.getString(0));
	 				   
	 			   }
			s.close();
	 		   if(globos_niveles<12){
	 			   activity.db.execSQL("INSERT INTO Juego(nivel) values (11)");
	 		   }
			
		}	 
	 
	private void nubestiempo() {
		
		// Each 0.1 s tick moves all five topes by CAMERA_HEIGHT*3/720, which is 2 px at 480. They
		// move down while baja is 0..120 and up while it is 121..241, so both legs have 121 steps
		// and the topes return to y = 0. The tick at 242 only resets baja, giving a 243-tick cycle
		// of about 24.3 s.
		float tiempo=0.1f;

		
		timeHandler2= new TimerHandler(
				tiempo, true,
		 new ITimerCallback() {	
			// Declared inside the callback, so it keeps its value between ticks and only this
			// callback changes it.
			int baja=0;
				@Override
			    public void onTimePassed(final TimerHandler pTimerHandler) {
				
					if(baja<=120){
						s1.setPosition(s1.getX(), s1.getY()+CAMERA_HEIGHT*3/720);
						s2.setPosition(s2.getX(), s2.getY()+CAMERA_HEIGHT*3/720);
						s3.setPosition(s3.getX(), s3.getY()+CAMERA_HEIGHT*3/720);
						s4.setPosition(s4.getX(), s4.getY()+CAMERA_HEIGHT*3/720);
						s5.setPosition(s5.getX(), s5.getY()+CAMERA_HEIGHT*3/720);
						baja++;
					}
					else{
						if(baja<=241){
					
							s1.setPosition(s1.getX(), s1.getY()-CAMERA_HEIGHT*3/720);
							s2.setPosition(s2.getX(), s2.getY()-CAMERA_HEIGHT*3/720);
							s3.setPosition(s3.getX(), s3.getY()-CAMERA_HEIGHT*3/720);
							s4.setPosition(s4.getX(), s4.getY()-CAMERA_HEIGHT*3/720);
							s5.setPosition(s5.getX(), s5.getY()-CAMERA_HEIGHT*3/720);
							baja++;
						}
						else{
							baja=0;
						}
					}
				}
		});
		   activity.getEngine().registerUpdateHandler(timeHandler2);
		
	
		
	}

	
	
	/**
	 * This is also the button's action: it goes to the main menu instead of pausing, and stops
	 * both timers so they stop firing for this scene.
	 */
	public void irmenu(){
		activity.setCurrentScene(new menuprincipal(activity));
        activity.getEngine().unregisterUpdateHandler(timeHandler);
        activity.getEngine().unregisterUpdateHandler(timeHandler2);
        
		
	}
}
