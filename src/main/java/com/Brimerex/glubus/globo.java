/*
 * A balloon sprite that rises at a fixed speed, can be dragged by touch, and reports to a shared
 * intermedio score keeper when it reaches the bar that matches its tile. The level calls
 * velocidad, imagenSeleccionada, obtenerintermedio, setUso and envioTopes before attaching it.
 * After that, on each frame onManagedUpdate picks a bar by tile index and topes decides hit or
 * miss, while onAreaTouched moves the balloon and speeds it up on release.
 */
package com.Brimerex.glubus;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

public class globo extends TiledSprite implements ITouchArea {
    /**
     * Kept negative (upward) and set on the handler again every frame in onManagedUpdate, so any
     * other change to the handler's speed lasts only until the next update.
     */
    float velocity;
    private PhysicsHandler physics;
    private TiledSprite tope1;
    private TiledSprite tope2;
    private TiledSprite tope3;
    private TiledSprite tope4;
    private TiledSprite tope5;
    private int tipo;
    Scene scene;
    private TiledSprite target;
    private boolean enabled1;
    private boolean enabled2;
    private boolean enabled3;
    private boolean enabled4;
    private boolean enabled5;
    /**
     * With salidafalse, each balloon adds at most one hit and at most one miss, and once it has
     * scored no miss is counted.
     */
    private boolean scored = false;
    private intermedio intermediary;
    private int exits = 0;
    private boolean salidafalse = false;


    public globo(float pX, float pY, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);

        physics = new PhysicsHandler(this);
        registerUpdateHandler(physics);

    }

    public void velocidad(float vel) {

        // Negated because screen Y grows downward: a vel of 50 gives -50 px/s, which moves the
        // balloon up.
        velocity = -1.0f * vel;

        physics.setVelocity(0, velocity);

    }

    public void imagenSeleccionada(int val) {

        tipo = val;
        setCurrentTileIndex(val);

    }

    public void obtenerintermedio(intermedio pes) {
        intermediary = pes;
    }

    public void envioTopes(TiledSprite pm1, TiledSprite pm2, TiledSprite pm3, TiledSprite pm4, TiledSprite pm5, int y, int pr) {

        tope1 = pm1;
        tope2 = pm2;
        tope3 = pm3;
        tope4 = pm4;
        tope5 = pm5;
    }

    public void setUso(boolean pm1, boolean pm2, boolean pm3, boolean pm4, boolean pm5) {
        enabled1 = pm1;
        enabled2 = pm2;
        enabled3 = pm3;
        enabled4 = pm4;
        enabled5 = pm5;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        // The tile picks the bar and its tile pair. Tile 0 uses tope1 with 0/1, tile 1 uses tope3
        // with 4/5, tile 2 uses tope2 with 2/3, tile 3 uses tope4 with 6/7, and tile 4 uses tope5
        // with 8/9. Each also needs its own enabled flag.
        if (getCurrentTileIndex() == 0) {
            if (enabled1) {
                topes(tope1, 0, 1);
            }
        } else if (getCurrentTileIndex() == 2) {
            if (enabled3) {
                topes(tope2, 2, 3);
            }
        } else if (getCurrentTileIndex() == 1) {
            if (enabled2) {
                topes(tope3, 4, 5);
            }
        } else if (getCurrentTileIndex() == 3) {
            if (enabled4) {
                topes(tope4, 6, 7);
            }
        } else if (getCurrentTileIndex() == 4) {
            if (enabled5) {
                topes(tope5, 8, 9);
            }
        }

        physics.setVelocity(0, velocity);
        super.onManagedUpdate(pSecondsElapsed);
    }

    // Once the balloon reaches the top bar: inside the bar's span it scores, outside it counts as a miss once.
    public void topes(final TiledSprite imagen, final int primercolor, final int segundocolor) {

        // Checked only while the balloon's top edge lies between the screen top and the bar's
        // bottom edge. Horizontally the whole balloon must fit within the bar plus 10 px on each
        // side: for a bar at x 288 and 144 wide, a 96-wide balloon needs x from 278 to 346.
        if (getY() <= imagen.getY() + imagen.getHeight() && getY() >= 0) {
            if (getX() >= imagen.getX() - 10 && getX() + getWidth() <= imagen.getX() + imagen.getWidth() + 10f) {

                // A new delay is registered on every frame the balloon stays inside. scored lets
                // only the first one to finish add a point.
                DelayModifier dMod = new DelayModifier(1f, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                        imagen.setCurrentTileIndex(primercolor);
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                        imagen.setCurrentTileIndex(segundocolor);
                        if (!scored) {
                            intermediary.sumarganados();
                            scored = true;
                        }
                    }


                });
                registerEntityModifier(dMod);
            } else {
                if (scored || salidafalse) {

                } else {
                    intermediary.sumarperdidos();
                    salidafalse = true;
                }
            }
        }
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

        if (pSceneTouchEvent.isActionDown()) {
            // Zeroes the speed, but onManagedUpdate sets it again on the next frame.
            physics.reset();

            this.setPosition(pSceneTouchEvent.getX() - getWidth() / 2f, pSceneTouchEvent.getY() - getHeight() / 2f);

        } else if (pSceneTouchEvent.isActionMove()) {

            this.setPosition(pSceneTouchEvent.getX() - this.getWidth() / 2, pSceneTouchEvent.getY() - this.getHeight() / 2);

        } else if (pSceneTouchEvent.isActionUp()) {

            // On release only Y is set, to the finger's Y (the top edge, not the centre). The
            // speed doubles on each release: -50, -100, -200.
            setY(pSceneTouchEvent.getY());
            velocity = velocity * 2;
            physics.setVelocity(0, velocity);

        }

        return true;
    }
}
