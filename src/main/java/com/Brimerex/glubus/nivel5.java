/*
 * Runs a game level as an AndEngine Scene with a scaled background, a pause button to
 * menuprincipal, a tile sprite handed to intermedio, and five TiledSprite markers filling the top
 * edge. A globo spawns at once, and a repeating 1.5-second timer adds one per tick while
 * intermedio's getPerdidos stays at 5 or less and getGanados at 35 or less. Past 35 it writes
 * progress to Juego and opens nivel6; past 5 on getPerdidos it opens perdio. Each globo gets the
 * same intermedio and all five markers.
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

public class nivel5 extends Scene{

	/**
	 * These are static, so each constructor call overwrites them for every instance of this class.
	 */
	private static int CAMERA_WIDTH = 720;
    private static int CAMERA_HEIGHT = 480;
	MainActivity activity;
	intermedio inter;
	private globo gl;
	Sprite spr2 = null;
	float velocidad = 70.0f;
	int valor = 0;
	int valorper = 0;
	TiledSprite puntos,s1,s2,s3,s4,s5;
	TimerHandler timeHandler; 
	
	public nivel5(final MainActivity mainActivity) {
		
		
		activity = mainActivity;
		CAMERA_WIDTH = activity.CAMERA_WIDTH;
		CAMERA_HEIGHT = activity.CAMERA_HEIGHT;
		
		// Integer division first: width 720 gives 144, and height 480 gives 480*89/720 = 59.
		float topeancho = CAMERA_WIDTH/5;
		float topealto = CAMERA_HEIGHT * 89 / 720;
		// 35 is the same number as the getGanados limit tested in the timer.
		inter = new intermedio(35,CAMERA_WIDTH,CAMERA_HEIGHT);
		
		
		/*Fondo de la pantalla*/
		
		Sprite spr = new Sprite(0, 0, activity.textureregfondo, activity.getVertexBufferObjectManager());
        spr.setSize(CAMERA_WIDTH,  CAMERA_HEIGHT);
        setBackground(new SpriteBackground(spr));
        
        /*Sprite puntos*/
        puntos = new TiledSprite(0,CAMERA_HEIGHT - CAMERA_HEIGHT*64/720,activity.textureregpuntos,activity.getVertexBufferObjectManager());
        puntos.setSize(CAMERA_WIDTH*64/480, CAMERA_HEIGHT*64/720);
        puntos.setCurrentTileIndex(0);
     
        /*Sprites topes*/
        s1 = new TiledSprite(0,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s1.setSize(topeancho,topealto);
        s1.setCurrentTileIndex(1);
        
        
        s2 = new TiledSprite(CAMERA_WIDTH /5 *1,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s2.setSize(topeancho,topealto);
        s2.setCurrentTileIndex(5);
        
        s3 = new TiledSprite(CAMERA_WIDTH /5 *2,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s3.setSize(topeancho,topealto);
        s3.setCurrentTileIndex(3);
        
        s4 = new TiledSprite(CAMERA_WIDTH /5 *3,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s4.setSize(topeancho,topealto);
        s4.setCurrentTileIndex(7);
        
        s5 = new TiledSprite(CAMERA_WIDTH /5 *4,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s5.setSize(topeancho,topealto);
        s5.setCurrentTileIndex(9);
        
        /*Sprite pausa*/
    	float botonancho = CAMERA_WIDTH*60/480;
		float botonalto = CAMERA_HEIGHT*60/720;
        spr2 = new ButtonSprite(CAMERA_WIDTH - botonancho, CAMERA_HEIGHT - botonalto, activity.textureregpausa, activity.getVertexBufferObjectManager(),new ButtonSprite.OnClickListener() { 
		
			@Override 

			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) 
			{ 

				irmenu();
		} 
		});
	spr2.setSize(botonancho,botonalto);
	
	inter.spri(puntos);
	
        /*Atach*/
        attachChild(puntos);
        attachChild(s1);
        attachChild(s2);
        attachChild(s3);
        attachChild(s4);
        attachChild(s5);
        attachChild(spr2); 
            
        registerTouchArea(spr2);
        
        llamada();
        globostiempo();

	}

/*Rutina globos*/
private void globostiempo() {

	// With auto-reset true, the callback repeats every 1.5 seconds until one of the branches below
	// unregisters it.
	float tiempoglobos = 1.5f;

	     timeHandler = new TimerHandler(tiempoglobos, true, new ITimerCallback()
        {              
    
                public void onTimePassed(final TimerHandler pTimerHandler) 
                {
                	if(inter.getPerdidos() <= 5)
                	{
                    // Because of <=, the level advances only when getGanados reaches 36 and ends
                    // at a 6th on getPerdidos, each noticed on the next tick.
                    if(inter.getGanados() <= 35)
                	{ 
                	llamada();
                	}else{
        			abrirniveles();
                    
        			activity.setCurrentScene(new nivel6(activity));
                    // The timer is unregistered after the switch so this scene stops spawning once
                    // it is no longer shown.
                    activity.getEngine().unregisterUpdateHandler(timeHandler);
                	}
                	}else{
                	activity.setCurrentScene(new perdio(activity));
                    activity.getEngine().unregisterUpdateHandler(timeHandler);
                	}
                }
                });

activity.getEngine().registerUpdateHandler(timeHandler);
	
}

    
    /*Recorrer random*/
    private void llamada() {
		
    	
	// Each call makes a new globo and overwrites gl, while earlier ones stay attached. At 720x480
	// it is 96 by 64, with x drawn from 0 to 656 and y 64 past the scene height.
	gl = new globo(MathUtils.random(0,CAMERA_WIDTH -64), CAMERA_HEIGHT +64, activity.textureregglobos, activity.getVertexBufferObjectManager());
	float anchoglo = CAMERA_WIDTH*64/480;
	float altoglo = CAMERA_HEIGHT*96/720;
	gl.setSize(anchoglo,altoglo);
	
	
	gl.velocidad(velocidad);
    // MathUtils.random includes both ends, so the image index is 0 to 4.
    gl.imagenSeleccionada(MathUtils.random(0, 4));
	gl.obtenerintermedio(inter);
	// All five setUso flags are true here, and envioTopes gets five distinct markers, passing s3
	// before s2; valor and valorper remain 0.
	gl.setUso(true,true,true,true,true);
	gl.envioTopes(s1,s3,s2,s4,s5,valor,valorper);
	
		
	registerTouchArea(gl);
	attachChild(gl);
	
}

    private void abrirniveles() {
    	// Adds a nivel 5 row only while Juego has fewer than 6 rows, so 5 rows become 6 and a
    	// replay adds nothing. The default 10 applies only if the cursor has no row, and it skips
    	// the insert.
    	int globos_niveles = 10;
    	Cursor s = activity.db.rawQuery(
				"Select count(*) from Juego", null); 
    	if (s.moveToFirst()) {
    		globos_niveles = Integer.parseInt(s.getString(0));
			} 
    	s.close();
    	if(globos_niveles< 6 ){

			
   	    	 activity.db.execSQL("INSERT INTO Juego(nivel) values (5)");
   	    	 }
    }

    /*Funcion menu*/

public void irmenu() {
	
	// irmenu also stops the timer, so no globo spawns into this scene after it is left.
	activity.setCurrentScene(new menuprincipal(activity));
	activity.getEngine().unregisterUpdateHandler(timeHandler);
}
}
