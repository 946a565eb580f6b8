/*
 * Runs a game level as an AndEngine Scene with a scaled background, a pause button to
 * menuprincipal, a tile sprite handed to intermedio, and three TiledSprite markers spread along
 * the top. A globo spawns at once, and a repeating 2.2-second timer adds one per tick while
 * intermedio's getPerdidos stays at 5 or less and getGanados at 25 or less. Past 25 it writes
 * progress to Juego and opens nivel5; past 5 on getPerdidos it opens perdio. Each globo receives
 * the intermedio the timer polls.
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

public class nivel4 extends Scene{

	/**
	 * These are static, so building any instance rewrites them class-wide before the sizes below
	 * use them.
	 */
	private static int CAMERA_WIDTH = 720;
    private static int CAMERA_HEIGHT = 480;
	MainActivity activity;
	intermedio inter;
	private globo gl;
	Sprite spr2 = null;
	float velocidad = 60.0f;
	int valor = 0;
	int valorper = 0;
	TiledSprite puntos,s1,s2,s3;
	TimerHandler timeHandler; 
	
	
public nivel4(final MainActivity mainActivity) {
		
		
		activity = mainActivity;
		CAMERA_WIDTH = activity.CAMERA_WIDTH;
		CAMERA_HEIGHT = activity.CAMERA_HEIGHT;
		
		// With height 480, topealto is 480*89/720 = 59 after integer division, and topeancho is
		// 144 at width 720.
		float topeancho = CAMERA_WIDTH/5;
		float topealto = CAMERA_HEIGHT * 89 / 720;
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
        s1 = new TiledSprite(0,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s1.setSize(topeancho,topealto);
        s1.setCurrentTileIndex(1);
        
        
        s2 = new TiledSprite(CAMERA_WIDTH /5 *2,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s2.setSize(topeancho,topealto);
        s2.setCurrentTileIndex(5);
        
        s3 = new TiledSprite(CAMERA_WIDTH /5 *4,0,activity.textureregtope,activity.getVertexBufferObjectManager());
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

	float tiempoglobos = 2.2f;

	     // Auto-reset true makes the callback repeat every 2.2 seconds until unregistered; only
	     // that unregister call stops it.
	     timeHandler = new TimerHandler(tiempoglobos, true, new ITimerCallback()
        {              
    
                public void onTimePassed(final TimerHandler pTimerHandler) 
                {
                	if(inter.getPerdidos() <= 5)
                	{
                    // The <= checks mean the level ends at 6 on getPerdidos or 26 on getGanados,
                    // and this is seen only on the next tick.
                    if(inter.getGanados() <= 25)
                	{ 
                	llamada();
                	}else{
        			abrirniveles();
                    
        			activity.setCurrentScene(new nivel5(activity));
                    // The timer is unregistered after the switch so it no longer spawns into this
                    // scene.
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
		
    	
	// Each call replaces gl with a new globo, and older ones remain attached. At 720x480 it
	// measures 96 by 64 and enters 64 beyond the scene height.
	gl = new globo(MathUtils.random(0,CAMERA_WIDTH -64), CAMERA_HEIGHT +64, activity.textureregglobos, activity.getVertexBufferObjectManager());
	float anchoglo = CAMERA_WIDTH*64/480;
	float altoglo = CAMERA_HEIGHT*96/720;
	gl.setSize(anchoglo,altoglo);
	
	
	gl.velocidad(velocidad);
    // MathUtils.random includes both ends, so the image index is one of 0, 1, 2 or 3.
    gl.imagenSeleccionada(MathUtils.random(0, 3));
	gl.obtenerintermedio(inter);
	gl.setUso(true,true,true,false,false);
	// valor and valorper stay 0 in this class and are passed on every spawn, and the last two
	// sprite slots repeat s1.
	gl.envioTopes(s1,s3,s2,s1,s1,valor,valorper);
	
		
	registerTouchArea(gl);
	attachChild(gl);
	
}

    private void abrirniveles() {
    	// Adds a nivel 4 row only while Juego has fewer than 5 rows, so a replay at 5 or more
    	// inserts nothing. The default 10 applies only if the cursor has no row, and it also skips
    	// the insert.
    	int globos_niveles = 10;
    	Cursor s = activity.db.rawQuery(
				"Select count(*) from Juego", null); 
    	if (s.moveToFirst()) {
    		globos_niveles = Integer.parseInt(s.getString(0));
			} 
    	s.close();
    	if(globos_niveles< 5 ){

			
   	    	 activity.db.execSQL("INSERT INTO Juego(nivel) values (4)");
   	    	 }
    }

    /*Funcion menu*/

public void irmenu() {
	
	// Leaving for the menu stops the timer as well, so no globo is added afterwards.
	activity.setCurrentScene(new menuprincipal(activity));
	activity.getEngine().unregisterUpdateHandler(timeHandler);
}
}
