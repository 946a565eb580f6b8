/*
 * Runs a game level as an AndEngine Scene with a scaled background, a pause button leading to
 * menuprincipal, a tile sprite handed to intermedio, and three TiledSprite markers across the top.
 * A globo spawns at once, then a repeating 2-second timer adds one per tick. The timer polls the
 * intermedio shared by every globo. When getGanados passes 25, it writes progress to Juego and
 * opens nivel4; when getPerdidos passes 5, it opens perdio.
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

public class nivel3 extends Scene{

	/**
	 * These are static fields, rewritten for all instances of this class by every constructor
	 * call.
	 */
	private static int CAMERA_WIDTH = 720;
    private static int CAMERA_HEIGHT = 480;
	MainActivity activity;
	intermedio inter;
	private globo gl;
	Sprite spr2 = null;
	float velocidad = 55.0f;
	int valor = 0;
	int valorper = 0;
	TiledSprite puntos,s1,s2,s3;
	TimerHandler timeHandler; 
	
	
public nivel3(final MainActivity mainActivity) {
		
		
		activity = mainActivity;
		CAMERA_WIDTH = activity.CAMERA_WIDTH;
		CAMERA_HEIGHT = activity.CAMERA_HEIGHT;
		
		// Marker width is CAMERA_WIDTH/5 in integer maths, so at 720 it is 144, and each marker x
		// below is a whole multiple of it.
		float topeancho = CAMERA_WIDTH/5;
		float topealto = CAMERA_HEIGHT * 89 / 720;
		// 25 matches the getGanados limit checked in the timer.
		inter = new intermedio(25,CAMERA_WIDTH,CAMERA_HEIGHT);
		
		
		/*Fondo de la pantalla*/
		
		Sprite spr = new Sprite(0, 0, activity.textureregfondo, activity.getVertexBufferObjectManager());
        spr.setSize(CAMERA_WIDTH,  CAMERA_HEIGHT);
        setBackground(new SpriteBackground(spr));
        
        /*Sprite puntos*/
        puntos = new TiledSprite(0,CAMERA_HEIGHT - CAMERA_HEIGHT*64/720,activity.textureregpuntos,activity.getVertexBufferObjectManager());
        puntos.setSize(CAMERA_WIDTH*64/480, CAMERA_HEIGHT*64/720);
        puntos.setCurrentTileIndex(0);
     
        /*Sprites topes*/
        s1 = new TiledSprite(CAMERA_WIDTH/5,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s1.setSize(topeancho,topealto);
        s1.setCurrentTileIndex(1);
        
        
        s2 = new TiledSprite(CAMERA_WIDTH /5 *2,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s2.setSize(topeancho,topealto);
        s2.setCurrentTileIndex(5);
        
        s3 = new TiledSprite(CAMERA_WIDTH/5 *3,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s3.setSize(topeancho,topealto);
        s3.setCurrentTileIndex(3);
        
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
        attachChild(spr2); 
            
        registerTouchArea(spr2);
        
        llamada();
        globostiempo();

	}

/*Rutina globos*/
private void globostiempo() {

	float tiempoglobos = 2f;

	     timeHandler = new TimerHandler(tiempoglobos, true, new ITimerCallback()
        {              
    
                public void onTimePassed(final TimerHandler pTimerHandler) 
                {
                	if(inter.getPerdidos() <= 5)
                	{
                    // Because of <=, a 26th on getGanados is needed to advance and a 6th on
                    // getPerdidos to lose; either is noticed only on the next 2-second tick.
                    if(inter.getGanados() <= 25)
                	{ 
                	llamada();
                	}else{
        			abrirniveles();
                    
        	        activity.setCurrentScene(new nivel4(activity));
                    // Stopping the timer after the switch keeps it from spawning into this scene.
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
		
    	
	// The latest globo replaces gl, while earlier ones remain children of the scene.
	// MathUtils.random includes both ends, so x runs from 0 to CAMERA_WIDTH-64 and the image index
	// is 0, 1 or 2.
	gl = new globo(MathUtils.random(0,CAMERA_WIDTH -64), CAMERA_HEIGHT +64, activity.textureregglobos, activity.getVertexBufferObjectManager());
	float anchoglo = CAMERA_WIDTH*64/480;
	float altoglo = CAMERA_HEIGHT*96/720;
	gl.setSize(anchoglo,altoglo);
	
	
	gl.velocidad(velocidad);
    gl.imagenSeleccionada(MathUtils.random(0, 2));
	gl.obtenerintermedio(inter);
	// Three of the five setUso flags are true here, and the sprite list passes s1, s3 and s2, with
	// s1 repeated in the last two slots.
	gl.setUso(true,true,true,false,false);
	gl.envioTopes(s1,s3,s2,s1,s1,valor,valorper);
	
		
	registerTouchArea(gl);
	attachChild(gl);
	
}

    private void abrirniveles() {
    	// Adds a nivel 3 row only while Juego has fewer than 4 rows: 3 rows become 4, and a replay
    	// at 4 adds nothing. The default 10 applies only when the cursor has no row, and it skips
    	// the insert.
    	int globos_niveles = 10;
    	Cursor s = activity.db.rawQuery(
				"Select count(*) from Juego", null); 
    	if (s.moveToFirst()) {
    		globos_niveles = Integer.parseInt(s.getString(0));
			} 
    	s.close();
    	if(globos_niveles< 4 ){

			
   	    	 activity.db.execSQL("INSERT INTO Juego(nivel) values (3)");
   	    	 }
    }

    /*Funcion menu*/

public void irmenu() {
	
	activity.setCurrentScene(new menuprincipal(activity));
	// Without this, the timer would keep firing for the scene just left.
	activity.getEngine().unregisterUpdateHandler(timeHandler);
}
}
