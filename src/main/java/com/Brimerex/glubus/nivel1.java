/*
 * First level: one bar centred at the top, a score sprite at bottom-left and a pause button at
 * bottom-right. A balloon is launched at construction and then every 2.2 s by a repeating timer on
 * the engine. All balloons share one intermedio with a target of 15, and the timer moves to nivel2
 * or perdio once hits or misses pass their limits.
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

public class nivel1 extends Scene {
    private static int CAMERA_WIDTH = 720;
    private static int CAMERA_HEIGHT = 480;
    Sprite pauseButton = null;
    MainActivity activity;
    private globo balloon;
    float velocidad=50f;
    TiledSprite puntos;
    TiledSprite tope1;
    TimerHandler timeHandler;
    int valor=0;
    int valorper=0;
    int estados=0;
    intermedio inter;


    public nivel1(MainActivity mm) {
        activity = mm;
        CAMERA_WIDTH = MainActivity.CAMERA_WIDTH;
        CAMERA_HEIGHT = MainActivity.CAMERA_HEIGHT;
        // With a 720-wide camera the bar is 144 wide and sits at x 288, centred.
        final float topeWidth = CAMERA_WIDTH/5;
        final float topeHeight = CAMERA_HEIGHT*89/720;

        inter = new intermedio(15, CAMERA_WIDTH, CAMERA_HEIGHT);

        Sprite fondo = new Sprite(0f,0f,mm.textureregfondo,activity.getVertexBufferObjectManager());
        fondo.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
        this.setBackground(new SpriteBackground(fondo));

        puntos = new TiledSprite(
                0f,
                CAMERA_HEIGHT - CAMERA_HEIGHT*64/720,
                activity.textureregpuntos,
                activity.getVertexBufferObjectManager());
        puntos.setSize(CAMERA_WIDTH*64/480,CAMERA_HEIGHT*64/720);
        puntos.setCurrentTileIndex(0);


        tope1 = new TiledSprite(CAMERA_WIDTH/2-topeWidth/2f,0f,activity.textureregtope,activity.getVertexBufferObjectManager());
        tope1.setSize(topeWidth,topeHeight);
        tope1.setCurrentTileIndex(1);

        final float pauseWidth = CAMERA_WIDTH*60/480;
        final float pauseHeight = CAMERA_HEIGHT*60/720;

        pauseButton = new ButtonSprite(CAMERA_WIDTH - pauseWidth, CAMERA_HEIGHT -
                pauseHeight, activity.textureregpausa, activity.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite,  float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                irmenu();
            }
        });
        pauseButton.setSize(pauseWidth,pauseHeight);

        inter.spri(puntos);
        this.attachChild(puntos);
        this.attachChild(tope1);
        this.attachChild(pauseButton);
        this.registerTouchArea(pauseButton);

        llamada();
        globostiempo();
    }

    private void globostiempo(){
        float tiempo=2.2f;

        // Registered on the engine rather than the scene, so it keeps running across scene changes
        // until unregistered; the win branch, the lose branch and irmenu each remove it.
        timeHandler = new TimerHandler(tiempo, true, new ITimerCallback()
        {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler)
            {
                // Checked before each spawn: more than 5 misses (the sixth) loses. More than 15
                // hits (the sixteenth net point, since misses subtract) wins and unlocks level 2.
                // Otherwise another balloon is launched.
                if (inter.getPerdidos() <= 5) {
                    if (inter.getGanados() <= 15) {

                        llamada();
                    } else {
                        abrirniveles();
                        activity.setCurrentScene(new nivel2(activity));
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

    private void llamada(){

        // Starts 64 px below the bottom edge at a random X, so it enters from off screen.
        balloon = new globo(MathUtils.random(0, CAMERA_WIDTH-64), CAMERA_HEIGHT + 64,activity.textureregglobos,activity.getVertexBufferObjectManager() );
        final float balloonWidth = CAMERA_WIDTH*64/480;
        final float balloonHeight = CAMERA_HEIGHT*96/720;

        balloon.setSize(balloonWidth, balloonHeight);
        balloon.velocidad(velocidad);
        // Tile 0 or 1, but only tile 0 is enabled, so tile-1 balloons pass the bar without scoring
        // or counting as a miss.
        balloon.imagenSeleccionada(MathUtils.random(0, 1));

        balloon.obtenerintermedio(inter);

        balloon.setUso(true,false,false,false,false);
        // The same bar fills all five slots; only the first is read, because only tile 0 is
        // enabled.
        balloon.envioTopes(tope1,tope1,tope1,tope1,tope1,valor,valorper);

        this.registerTouchArea(balloon);

        this.attachChild(balloon);
    }

    private void abrirniveles(){
        int globos_niveles=4;
        Cursor s =
                activity.db.rawQuery("Select count(*) from Juego",null);
        if (s.moveToFirst()) {
            globos_niveles=Integer.parseInt(s.getString(0));
        }
        s.close();
        // The Juego row count is the number of unlocked levels. A row for level 2 is added only if
        // fewer than 2 exist, so replaying adds no duplicate. If the cursor has no row, the
        // default of 4 skips the insert.
        if (globos_niveles<2){
            activity.db.execSQL("INSERT INTO Juego(nivel) values (2)");
        }
    }

    public void irmenu(){
        activity.setCurrentScene(new menuprincipal(activity));

        activity.getEngine().unregisterUpdateHandler(timeHandler);
    }

}
