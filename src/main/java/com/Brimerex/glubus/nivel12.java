/*
 * Runs the level after nivel11 with the same layout, shared counter and timer flow. Here balloons
 * spawn every 1.5 s at speed 82, and winning more than 40 opens the creditos scene. The tope timer
 * still moves the five topes down and back up. During each cycle it also shifts every tope one
 * column to the right at fixed ticks, wrapping the one in the last column back to x = 0. The
 * button, the win path and the loss path each unregister both timers when they leave the scene.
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

public class nivel12 extends Scene {
	//nubes altas
	private static int CAMERA_WIDTH=720;
	private static int CAMERA_HEIGHT=480;
	private globo gl;
	TimerHandler timeHandler;
	TimerHandler timeHandler2;
	Sprite pauseButton = null;
	
	/**
	 * This value is passed to each balloon by llamada.
	 */
	float velocidad=82;
	int valor=0;
	int valorper=0;
	MainActivity activity;
	/**
	 * Shared by all balloons through obtenerintermedio, and read by the spawn timer to decide
	 * between spawning, winning and losing.
	 */
	intermedio inter;
	TiledSprite puntos;

	TiledSprite s1;
	TiledSprite s2;
	TiledSprite s3;
	TiledSprite s4;
	TiledSprite s5;
	
	public nivel12 (MainActivity mm){
		activity=mm;
		CAMERA_WIDTH = MainActivity.CAMERA_WIDTH;
		CAMERA_HEIGHT =MainActivity.CAMERA_HEIGHT;
		
		// At 720x480 this gives 144-wide, 59-high topes, because the int division drops fractions.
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
		// The score sprite is 96x42 at 720x480, anchored to the bottom-left corner.
		puntos.setSize(CAMERA_WIDTH*64/480,CAMERA_HEIGHT*64/720);
		puntos.setCurrentTileIndex(0);
		
		// The five topes start at y = 0, one per fifth of the width. Their x values matter later,
		// because the column shifts compare against them.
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
		// At 720x480 the button measures 90x40 in the bottom-right corner.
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
		
		registerTouchArea(pauseButton);
	
	// Spawning before starting the timers shows a balloon immediately instead of after the first
	// 1.5 s.
	llamada();
	globostiempo();
	nubestiempo();
	}
		
	private void globostiempo() {
		 float tiempo = 1.5f;
		  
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
		            			  // Progress is recorded, then creditos is shown, then both timers
		            			  // are removed.
		            			  abrirniveles();
		  		            	activity.setCurrentScene(new creditos(activity));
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
	  * Builds one balloon below the screen at a random x, 96x64 at 720x480, wires it to the shared
	  * counter and the topes, and adds it as a touchable child. gl then points to this newest
	  * balloon.
	  */
	 private void llamada() {
		    // Creation du globo.
		       gl = new globo(MathUtils.random(0, CAMERA_WIDTH-64),CAMERA_HEIGHT+64, activity.textureregglobos, activity.getVertexBufferObjectManager());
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
			
			// Counts the rows in Juego, falling back to 10 when no row comes back, and inserts a
			// row with nivel 11 only while fewer than 12 rows exist.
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
		
		// Ticks every 0.1 s, and one full cycle of 183 ticks takes about 18.3 s.
		float tiempo=0.100f;

		
		timeHandler2= new TimerHandler(
				tiempo, true,
		 new ITimerCallback() {	
			int baja=0;
			// The thresholds live in the callback and rise as shifts fire, so each leg shifts at
			// most once per threshold step. They are restored at the end of each cycle.
			int thresholdDown=30;
			int thresholdUp=115;
			// This is the x of the last column, for example 144*4 = 576 at 720 wide.
			int posencinco=CAMERA_WIDTH/5*4;
				@Override
			    public void onTimePassed(final TimerHandler pTimerHandler) {
				
					// Down for baja 0..90 (91 ticks), up for 91..181 (91 ticks), then one reset
					// tick at 182. At a height of 480 the step is 2 px.
					if(baja<=90){
						s1.setPosition(s1.getX(), s1.getY()+CAMERA_HEIGHT*3/720);
						s2.setPosition(s2.getX(), s2.getY()+CAMERA_HEIGHT*3/720);
						s3.setPosition(s3.getX(), s3.getY()+CAMERA_HEIGHT*3/720);
						s4.setPosition(s4.getX(), s4.getY()+CAMERA_HEIGHT*3/720);
						s5.setPosition(s5.getX(), s5.getY()+CAMERA_HEIGHT*3/720);
						
						// desplaza los tope una columna a la derecha, volviendo al inicio desde la ultima
						if(thresholdDown<baja){
							// The float equality test works because x only takes 0 or whole
							// multiples of the int step CAMERA_WIDTH/5. At 720 wide that is 0,
							// 144, 288, 432 and 576, and 576 wraps to 0.
							if(s1.getX()==posencinco){
								s1.setPosition(0, s1.getY());
							}
								else{
									s1.setPosition(s1.getX()+CAMERA_WIDTH/5, s1.getY());
								}
							if(s2.getX()==posencinco){
								s2.setPosition(0, s2.getY());
							}
								else{
									s2.setPosition(s2.getX()+CAMERA_WIDTH/5, s2.getY());
								}
							if(s3.getX()==posencinco){
								s3.setPosition(0, s3.getY());
							}
								else{
									s3.setPosition(s3.getX()+CAMERA_WIDTH/5, s3.getY());
								}
							if(s4.getX()==posencinco){
								s4.setPosition(0, s4.getY());
							}
								else{
									s4.setPosition(s4.getX()+CAMERA_WIDTH/5, s4.getY());
								}
							if(s5.getX()==posencinco){
								s5.setPosition(0, s5.getY());
							}
								else{
									s5.setPosition(s5.getX()+CAMERA_WIDTH/5, s5.getY());
								}
								
							// Raising the threshold is what keeps this block from firing on every
							// following tick.
							thresholdDown+=30;
						}
						
						baja++;
					}
					else{
						if(baja<=181){
					
							s1.setPosition(s1.getX(), s1.getY()-CAMERA_HEIGHT*3/720);
							s2.setPosition(s2.getX(), s2.getY()-CAMERA_HEIGHT*3/720);
							s3.setPosition(s3.getX(), s3.getY()-CAMERA_HEIGHT*3/720);
							s4.setPosition(s4.getX(), s4.getY()-CAMERA_HEIGHT*3/720);
							s5.setPosition(s5.getX(), s5.getY()-CAMERA_HEIGHT*3/720);
							// thresholdUp grows by 15 from 115, so the shifts fire at baja 116, 131,
							// 146, 161 and 176. That is five in the up phase and seven per cycle.
							if(thresholdUp<baja){
								if(s1.getX()==posencinco){
									s1.setPosition(0, s1.getY());
								}
									else{
										s1.setPosition(s1.getX()+CAMERA_WIDTH/5, s1.getY());
									}
								if(s2.getX()==posencinco){
									s2.setPosition(0, s2.getY());
								}
									else{
										s2.setPosition(s2.getX()+CAMERA_WIDTH/5, s2.getY());
									}
								if(s3.getX()==posencinco){
									s3.setPosition(0, s3.getY());
								}
									else{
										s3.setPosition(s3.getX()+CAMERA_WIDTH/5, s3.getY());
									}
								if(s4.getX()==posencinco){
									s4.setPosition(0, s4.getY());
								}
									else{
										s4.setPosition(s4.getX()+CAMERA_WIDTH/5, s4.getY());
									}
								if(s5.getX()==posencinco){
									s5.setPosition(0, s5.getY());
								}
									else{
										s5.setPosition(s5.getX()+CAMERA_WIDTH/5, s5.getY());
									}
									
								thresholdUp+=15;
							}
							baja++;
						}
						else{
							// Without restoring the thresholds, the next cycle would shift
							// nothing, because 90 and 190 are never exceeded in their legs. Seven
							// shifts per cycle, with 7 mod 5 = 2, leave each tope two columns
							// right of its start. For example, s1 moves from x = 0 to 288 at 720
							// wide.
							baja=0;
							thresholdDown=30;
							thresholdUp=115;
						}
					}
				}
		});
		   activity.getEngine().registerUpdateHandler(timeHandler2);
		
	
		
	}

	
	
	/**
	 * Used by the button: it opens the main menu and unregisters both timers so they stop driving
	 * this scene.
	 */
	public void irmenu(){
		activity.setCurrentScene(new menuprincipal(activity));
        activity.getEngine().unregisterUpdateHandler(timeHandler);
        activity.getEngine().unregisterUpdateHandler(timeHandler2);
        
		
	}
}
