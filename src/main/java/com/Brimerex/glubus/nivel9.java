/*
 * Runs one balloon level. The constructor lays out a background, a score sprite, five bars across
 * the top of the screen and a pause button, then spawns a balloon and starts a timer that spawns
 * another every 1.2 seconds. One intermedio object is shared by every balloon, and the timer reads
 * its won and lost counts to pick what happens next. The timer can lower a random bar, move on to
 * nivel10 after recording progress in the database, or show the perdio scene. Each exit path,
 * including the pause button, unregisters the timer so the old scene stops spawning.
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

public class nivel9 extends Scene  {
    TiledSprite puntos,tope1,tope2,tope3,tope4,tope5;

    Sprite pauseButton=null;
    TimerHandler timeHandler;
    /**
     * Static, so every instance shares these; the constructor overwrites both with MainActivity's
     * sizes before using them.
     */
    private static  int CAMERA_WIDTH = 720;
    private static  int CAMERA_HEIGHT = 480;
    /**
     * Every balloon spawned here gets this same speed, since nothing in this class changes it.
     */
    float velocidad = 75;
    intermedio intermediary;
    MainActivity activity;

    /**
     * valor and valorper stay 0 in this class and are only forwarded to each balloon through
     * envioTopes.
     */
    int valor=0;
    int valorper =0;
    private globo balloon;

    public nivel9(MainActivity mm) {
        CAMERA_WIDTH = MainActivity.CAMERA_WIDTH;
        CAMERA_HEIGHT = MainActivity.CAMERA_HEIGHT;
        activity=mm;
        // A fifth of the width, so the five bars placed at 0, 1, 2, 3 and 4 widths cover the
        // screen edge to edge; the height scales by 89/720, e.g. 89 on a 720-high screen.
        int topeWidth=CAMERA_WIDTH/5;
        int topeHeight=CAMERA_HEIGHT*89/720;
        // Created once and handed to every balloon in llamada, so the counts accumulate across the
        // whole level.
        intermediary= new intermedio(45,CAMERA_WIDTH,CAMERA_HEIGHT);
        Sprite fondo=new Sprite(0,0,mm.textureregfondo,activity.getVertexBufferObjectManager());
        fondo.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
        setBackground(new SpriteBackground(fondo));
        // The y offset equals the sprite's own height, so its bottom edge meets the bottom of the
        // screen.
        puntos = new TiledSprite(0,CAMERA_HEIGHT-(CAMERA_HEIGHT*64/720), activity.textureregpuntos,activity.getVertexBufferObjectManager());
        puntos.setSize(CAMERA_WIDTH*64/480, CAMERA_HEIGHT*64/720);
        puntos.setCurrentTileIndex(0);
        tope1 = new TiledSprite(0,0, activity.textureregtope,activity.getVertexBufferObjectManager());
        tope1.setSize(topeWidth, topeHeight);
        // Each bar shows a different tile of the same tiled texture.
        tope1.setCurrentTileIndex(1);

        tope2 = new TiledSprite(topeWidth*1,0, activity.textureregtope,activity.getVertexBufferObjectManager());
        tope2.setSize(topeWidth, topeHeight);
        tope2.setCurrentTileIndex(5);

        tope3 = new TiledSprite(topeWidth*2,0, activity.textureregtope,activity.getVertexBufferObjectManager());
        tope3.setSize(topeWidth, topeHeight);
        tope3.setCurrentTileIndex(3);

        tope4 = new TiledSprite(topeWidth*3,0, activity.textureregtope,activity.getVertexBufferObjectManager());
        tope4.setSize(topeWidth, topeHeight);
        tope4.setCurrentTileIndex(7);

        tope5 = new TiledSprite(topeWidth*4,0, activity.textureregtope,activity.getVertexBufferObjectManager());
        tope5.setSize(topeWidth, topeHeight);
        tope5.setCurrentTileIndex(9);
        int pauseWidth=CAMERA_WIDTH*60/480;int pauseHeight=CAMERA_HEIGHT*60/720;
        // Sits in the bottom-right corner. pauseWidth and pauseHeight are both its offset from the
        // edges and its size, e.g. 60x60 on a 480x720 screen.
        pauseButton = new ButtonSprite(CAMERA_WIDTH-pauseWidth, CAMERA_HEIGHT-pauseHeight,
                activity.textureregpausa,activity.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite,
                                float pTouchAreaLocalX, float pTouchAreaLocalY) {
                irmenu();
            }
        });
        pauseButton.setSize(pauseWidth,pauseHeight);
        intermediary.spri(puntos);

        attachChild(puntos);
        attachChild(tope1);
        attachChild(tope2);
        attachChild(tope3);
        attachChild(tope4);
        attachChild(tope5);
        attachChild(pauseButton);
        registerTouchArea(pauseButton);

        // The first balloon appears at once; the timer only adds the next one after 1.2 seconds.
        llamada();
        globostiempo();
    }
    private void globostiempo() {

        float tiempo=1.2f;
        timeHandler = new TimerHandler(tiempo, true, new ITimerCallback() {
            // step is the next won count that lowers a bar, so it takes the values 3, 6, ..., 39.
            // When it reaches 42 the step<=40 test stops any more drops, so at most 13 drops
            // happen. Only one drop happens per tick, so a burst of wins is caught up on later
            // ticks.
            int step=3;
            // This initializer runs once, when the callback is built; after that the lane is
            // re-rolled only after each drop.
            int lane = MathUtils.random(0, 4);
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // The loss test comes before the win test, so the level is lost on the sixth lost
                // balloon even if the win count is also past its limit.
                if(intermediary.getPerdidos()<=5){
                    // Spawning continues up to 45 wins; the tick that sees a 46th win ends the
                    // level.
                    if (intermediary.getGanados()<=45){
                        // every 3 balloons won (up to 40), lower one random top bar
                        if (intermediary.getGanados()>=step&&step<=40){
                            if(lane==0){
                                // Each drop moves the bar down by 60/720 of the screen height,
                                // e.g. 60 px on a 720-high screen, and repeated drops on the same
                                // lane add up.
                                tope1.setPosition(tope1.getX(), tope1.getY()+CAMERA_HEIGHT*60/720);
                            }else if(lane==1){tope2.setPosition(tope2.getX(), tope2.getY()+CAMERA_HEIGHT*60/720);
                            }else if(lane==2){tope3.setPosition(tope3.getX(), tope3.getY()+CAMERA_HEIGHT*60/720);
                            }else if(lane==3){tope4.setPosition(tope4.getX(), tope4.getY()+CAMERA_HEIGHT*60/720);
                            }else if(lane==4){tope5.setPosition(tope5.getX(), tope5.getY()+CAMERA_HEIGHT*60/720);
                            }
                            lane = MathUtils.random(0, 4);
                            step+=3;
                        }
                        llamada();
                    }else{
                        // Progress is written before the scene changes, so it is saved before
                        // leaving.
                        abrirniveles();
                        activity.setCurrentScene(new nivel10(activity));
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

    private void llamada() {
        // The x position is random between 0 and width-64, and the y position is 64 below the
        // screen's bottom edge, so the balloon starts out of view.
        balloon = new globo(MathUtils.random(0, CAMERA_WIDTH-64),CAMERA_HEIGHT+64, activity.textureregglobos, activity.getVertexBufferObjectManager());
        // Scaled like the other sprites, e.g. 64x96 on a 480x720 screen.
        float balloonWidth=CAMERA_WIDTH*64/480,balloonHeight=CAMERA_HEIGHT*96/720;
        balloon.setSize(balloonWidth,balloonHeight);
        balloon.velocidad(velocidad);
        balloon.imagenSeleccionada(MathUtils.random(0, 4));
        balloon.obtenerintermedio(intermediary);
        balloon.setUso(true, true, true, true, true);
        balloon.envioTopes(tope1, tope3,tope2,tope4,tope5,valor,valorper);
        // Without this registration, taps would not reach the balloon.
        registerTouchArea(balloon);
        attachChild(balloon);
    }
    private void abrirniveles(){
        int globos_niveles=10;
        // count(*) comes back as text and is parsed. If the cursor has no row, the default of 10
        // stays and nothing is inserted.
        Cursor s=activity.db.rawQuery("Select count(*) from Juego", null);
        if (s.moveToFirst())
        {
            globos_niveles = Integer.parseInt(s.getString(0));
        }
        s.close();
        // Inserts a row for level 9 only while the table holds fewer than 10 rows.
        if(globos_niveles<10){
            activity.db.execSQL("INSERT INTO Juego(nivel) values (9)");
        }

    }
    public void irmenu(){
        activity.setCurrentScene(new menuprincipal(activity));
        // Stops the timer so the scene that was left behind spawns no more balloons.
        activity.getEngine().unregisterUpdateHandler(timeHandler);
    }
}
