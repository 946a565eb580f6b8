/*
 * Level ten: five bars side by side across the top, each showing its own colour tile. Balloons
 * come in five random tiles, and each must reach the bar of its colour. Balloons rise at 75 px/s
 * and launch every 1.25 s, and the shared intermedio targets 35 hits. Every 3 hits the timer
 * shifts all bars one slot right. More than 35 hits moves to nivel11, and more than 5 misses moves
 * to perdio.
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

public class nivel10 extends Scene {
    private static int CAMERA_WIDTH = 720;
    private static int CAMERA_HEIGHT = 480;
    Sprite pauseButton = null;
    MainActivity pri;
    private globo balloon;
    float velocidad = 75f;
    TimerHandler timeHandler;
    TiledSprite puntos;
    TiledSprite tope1;
    TiledSprite tope2;
    TiledSprite tope3;
    TiledSprite tope4;
    TiledSprite tope5;
    int valor = 0;
    int valorper = 0;
    intermedio inter;

    public nivel10(final MainActivity mm) {

        pri = mm;
        CAMERA_WIDTH = MainActivity.CAMERA_WIDTH;
        CAMERA_HEIGHT = MainActivity.CAMERA_HEIGHT;
        // Bars are CAMERA_WIDTH / 5 wide and placed at multiples of that width, so they cover the
        // top edge: 144 apart for a 720-wide camera.
        final float topeWidth = CAMERA_WIDTH / 5;
        final float topeHeight = CAMERA_HEIGHT * 89 / 720;

        inter = new intermedio(35, CAMERA_WIDTH, CAMERA_HEIGHT);

        Sprite fondo = new Sprite(0f, 0f, mm.textureregfondo, pri.getVertexBufferObjectManager());
        fondo.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);
        this.setBackground(new SpriteBackground(fondo));

        puntos = new TiledSprite(
                0f,
                CAMERA_HEIGHT - CAMERA_HEIGHT * 64 / 720,
                pri.textureregpuntos,
                pri.getVertexBufferObjectManager());
        puntos.setSize(CAMERA_WIDTH * 64 / 480, CAMERA_HEIGHT * 64 / 720);
        puntos.setCurrentTileIndex(0);



        tope1 = new TiledSprite(0f, 0f, pri.textureregtope, pri.getVertexBufferObjectManager());
        tope1.setSize(topeWidth, topeHeight);
        tope1.setCurrentTileIndex(1);
        // Each bar starts on the second tile of the pair globo flashes on it (tope1 1, tope2 5,
        // tope3 3, tope4 7, tope5 9), so after a hit the bar returns to its own colour.
        tope2 = new TiledSprite((CAMERA_WIDTH / 5) * 1f, 0f, pri.textureregtope, pri.getVertexBufferObjectManager());
        tope2.setSize(topeWidth, topeHeight);
        tope2.setCurrentTileIndex(5);
        tope3 = new TiledSprite((CAMERA_WIDTH / 5) * 2f, 0f, pri.textureregtope, pri.getVertexBufferObjectManager());
        tope3.setSize(topeWidth, topeHeight);
        tope3.setCurrentTileIndex(3);
        tope4 = new TiledSprite((CAMERA_WIDTH / 5) * 3f, 0f, pri.textureregtope, pri.getVertexBufferObjectManager());
        tope4.setSize(topeWidth, topeHeight);
        tope4.setCurrentTileIndex(7);
        tope5 = new TiledSprite((CAMERA_WIDTH / 5) * 4f, 0f, pri.textureregtope, pri.getVertexBufferObjectManager());
        tope5.setSize(topeWidth, topeHeight);

        tope5.setCurrentTileIndex(9);

        final float pauseWidth = CAMERA_WIDTH * 60 / 480;
        final float pauseHeight = CAMERA_HEIGHT * 60 / 720;

        pauseButton = new ButtonSprite(CAMERA_WIDTH - pauseWidth, CAMERA_HEIGHT -
                pauseHeight, pri.textureregpausa, pri.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, final float pTouchAreaLocalY) {
                irmenu();
            }
        });
        pauseButton.setSize(pauseWidth, pauseHeight);

        inter.spri(puntos);

        this.attachChild(puntos);
        this.attachChild(tope1);
        this.attachChild(tope2);
        this.attachChild(tope3);
        this.attachChild(tope4);
        this.attachChild(tope5);
        this.attachChild(pauseButton);
        this.registerTouchArea(pauseButton);

        llamada();
        globostiempo();
    }

    private void globostiempo() {
        float tiempo = 1.25f;
        timeHandler = new TimerHandler(tiempo, true, new ITimerCallback() {
            // Captured once when the timer is built. threshold is the next hit count that triggers
            // a shift, and posencinco is the X of the rightmost slot (576 for a 720-wide camera).
            int threshold=3;
            int posencinco=(CAMERA_WIDTH / 5) * 4;
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (inter.getPerdidos() <= 5) {
                    if (inter.getGanados() <= 35) {
                        // Every 3 points the bars shift one slot to the right, wrapping around
                        if (inter.getGanados()>=threshold && threshold<=35){
                            // Exact float comparison holds because positions are only ever 0 or
                            // integer multiples of CAMERA_WIDTH / 5. The rightmost bar wraps to 0:
                            // 576 becomes 0 while 432 becomes 576.
                            if (tope1.getX()==posencinco){
                                tope1.setPosition(0,tope1.getY());
                            }else {
                                tope1.setPosition(tope1.getX() + CAMERA_WIDTH / 5, tope1.getY());
                            }
                            if (tope2.getX()==posencinco){
                                tope2.setPosition(0,tope2.getY());
                            }else {
                                tope2.setPosition(tope2.getX() + CAMERA_WIDTH / 5, tope2.getY());
                            }
                            if (tope3.getX()==posencinco){
                                tope3.setPosition(0,tope3.getY());
                            }else {
                                tope3.setPosition(tope3.getX() + CAMERA_WIDTH / 5, tope3.getY());
                            }
                            if (tope4.getX()==posencinco){
                                tope4.setPosition(0,tope4.getY());
                            }else {
                                tope4.setPosition(tope4.getX() + CAMERA_WIDTH / 5, tope4.getY());
                            }
                            if (tope5.getX()==posencinco){
                                tope5.setPosition(0,tope5.getY());
                            }else {
                                tope5.setPosition(tope5.getX() + CAMERA_WIDTH / 5, tope5.getY());
                            }
                            threshold+=3;
                        }
                        // A balloon launches whether or not the bars shifted, so it meets the
                        // updated layout.
                        llamada();
                    } else {
                        abrirniveles();
                        pri.setCurrentScene(new nivel11(pri));
                        pri.getEngine().unregisterUpdateHandler(timeHandler);

                    }
                } else {
                    pri.setCurrentScene(new perdio(pri));
                    pri.getEngine().unregisterUpdateHandler(timeHandler);
                }
            }

        });
        pri.getEngine().registerUpdateHandler(timeHandler);
    }

    private void llamada() {

        balloon = new globo(MathUtils.random(0, CAMERA_WIDTH - 64), CAMERA_HEIGHT + 64, pri.textureregglobos, pri.getVertexBufferObjectManager());
        final float balloonWidth = CAMERA_WIDTH * 64 / 480;
        final float balloonHeight = CAMERA_HEIGHT * 96 / 720;

        balloon.setSize(balloonWidth, balloonHeight);
        balloon.velocidad(velocidad);
        balloon.imagenSeleccionada(MathUtils.random(0, 4));

        balloon.obtenerintermedio(inter);

        // All five flags are on, so every balloon is checked against its bar.
        balloon.setUso(true, true, true, true, true);
        // globo reads its tope2 from the third argument and its tope3 from the second. Passing
        // tope3 before tope2 therefore sends tile 1 to tope2 (pair 4/5) and tile 2 to tope3 (pair
        // 2/3), which match those bars' starting tiles.
        balloon.envioTopes(tope1, tope3, tope2, tope4, tope5, valor, valorper);

        this.registerTouchArea(balloon);

        this.attachChild(balloon);
    }

    private void abrirniveles() {
        // Unlike nivel1, the default here is 10, so a cursor with no row still inserts the level
        // 11 row. Otherwise the row is added only when fewer than 11 exist.
        int globos_niveles = 10;
        Cursor s =
                pri.db.rawQuery("Select count(*) from Juego", null);
        if (s.moveToFirst()) {
            globos_niveles = Integer.parseInt(s.getString(0));
        }
        s.close();
        if (globos_niveles < 11) {
            pri.db.execSQL("INSERT INTO Juego(nivel) values (11)");
        }
    }

    public void irmenu() {
        pri.setCurrentScene(new menuprincipal(pri));
        // The timer lives on the engine, so without this it would keep firing, launching balloons
        // into this scene and possibly switching scenes after the menu is shown.
        pri.getEngine().unregisterUpdateHandler(timeHandler);
    }

}
