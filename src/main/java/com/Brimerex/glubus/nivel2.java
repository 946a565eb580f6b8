/*
 * Runs one game level as an AndEngine Scene with a scaled background, a pause button back to
 * menuprincipal, a tile sprite handed to intermedio, and two TiledSprite markers on the top edge.
 * One globo spawns at once, and a repeating timer adds another every 2 seconds. Every globo gets
 * the same intermedio that the timer polls. When getGanados passes 15, the level writes progress
 * to Juego and moves to nivel3; when getPerdidos passes 5, it moves to perdio.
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

public class nivel2 extends Scene{

	/**
	 * These are static, so each new instance overwrites them for the whole class; 720 and 480 hold
	 * only until the first constructor runs.
	 */
	private static int CAMERA_WIDTH = 720;
    private static int CAMERA_HEIGHT = 480;
	MainActivity activity;
	intermedio inter;
	private globo gl;
	Sprite spr2 = null;
	float velocidad = 52.0f;
	int valor = 0;
	int valorper = 0;
	TiledSprite puntos,s1,s2;
	TimerHandler timeHandler; 
	
	
public nivel2(final MainActivity mainActivity) {
		
		
		activity = mainActivity;
		CAMERA_WIDTH = activity.CAMERA_WIDTH;
		CAMERA_HEIGHT = activity.CAMERA_HEIGHT;
		
		// Integer division runs before the float conversion: a height of 480 gives 480*89/720 =
		// 59, not 59.33.
		float topeancho = CAMERA_WIDTH/5;
		float topealto = CAMERA_HEIGHT * 89 / 720;
		inter = new intermedio(15,CAMERA_WIDTH,CAMERA_HEIGHT);
		
		
		/*Fondo de la pantalla*/
		
		Sprite spr = new Sprite(0, 0, activity.textureregfondo, activity.getVertexBufferObjectManager());
        spr.setSize(CAMERA_WIDTH,  CAMERA_HEIGHT);
        setBackground(new SpriteBackground(spr));
        
        /*Sprite puntos*/
        puntos = new TiledSprite(0,CAMERA_HEIGHT - CAMERA_HEIGHT*64/720,activity.textureregpuntos,activity.getVertexBufferObjectManager());
        puntos.setSize(CAMERA_WIDTH*64/480, CAMERA_HEIGHT*64/720);
        puntos.setCurrentTileIndex(0);
     
        /*Sprites topes*/
        s1 = new TiledSprite(CAMERA_WIDTH/2-topeancho,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s1.setSize(topeancho,topealto);
        s1.setCurrentTileIndex(1);
        
        
        s2 = new TiledSprite(CAMERA_WIDTH/2,0,activity.textureregtope,activity.getVertexBufferObjectManager());
        s2.setSize(topeancho,topealto);
        s2.setCurrentTileIndex(5);
        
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
        attachChild(spr2); 
            
        registerTouchArea(spr2);
        
        // The first globo appears immediately, since the timer's first tick comes only after a
        // full interval.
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
                	// Both limits use <=, so the level ends only at 6 on getPerdidos or 16 on
                	// getGanados, and only on a tick, which can be up to 2 seconds later.
                	if(inter.getPerdidos() <= 5)
                	{
                    if(inter.getGanados() <= 15)
                	{ 
                	llamada();
                	}else{
        			abrirniveles();	
                    activity.setCurrentScene(new nivel3(activity));
                    // Unregistering stops this scene's timer from spawning once another scene is
                    // shown.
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
		
    	
	// A new globo on each call overwrites gl, while older ones stay attached. At 720x480 it is 96
	// by 64, x is drawn from 0 to 656, and y starts 64 beyond the scene height.
	gl = new globo(MathUtils.random(0,CAMERA_WIDTH -64), CAMERA_HEIGHT +64, activity.textureregglobos, activity.getVertexBufferObjectManager());
	float anchoglo = CAMERA_WIDTH*64/480;
	float altoglo = CAMERA_HEIGHT*96/720;
	gl.setSize(anchoglo,altoglo);
	
	
	gl.velocidad(velocidad);
    gl.imagenSeleccionada(MathUtils.random(0, 2));
	gl.obtenerintermedio(inter);
	gl.setUso(true,true,false,false,false);
	gl.envioTopes(s1,s1,s2,s1,s1,valor,valorper);
	
		
	registerTouchArea(gl);
	attachChild(gl);
	
}

    private void abrirniveles() {
    	// A row with nivel 2 is added only while Juego holds fewer than 3 rows, so replaying the
    	// level adds nothing once there are 3. The default 5 applies only if the cursor has no
    	// row, and it skips the insert.
    	int globos_niveles = 5;
    	Cursor s = activity.db.rawQuery(
				"Select count(*) from Juego", null); 
    	if (s.moveToFirst()) {
    		globos_niveles = Integer.parseInt(s.getString(0));
			} 
    	s.close();
    	if(globos_niveles< 3 ){

			
   	    	 activity.db.execSQL("INSERT INTO Juego(nivel) values (2)");
   	    	 }
    }

    /*Funcion menu*/

public void irmenu() {
	
	// irmenu also stops the timer, so no globo is spawned after leaving for the menu.
	activity.setCurrentScene(new menuprincipal(activity));
	activity.getEngine().unregisterUpdateHandler(timeHandler);
}
}
