/*
 * Acts as a touchable tile for choosing a level. imagenSeleccionada sets both the shown tile and
 * the tipo key, and a touch-down switches the activity to the level that tipo maps to. setActivity
 * has to be called before any touch, because mm is used without a null check.
 */
package com.Brimerex.glubus;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class niveles extends TiledSprite implements ITouchArea {
    /**
     * Registered as an update handler in the constructor, so each frame it moves the sprite by
     * whatever velocity it holds.
     */
    private PhysicsHandler physics = new PhysicsHandler(this);
    MainActivity mm;
    int tipo;
    public niveles(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion,pVertexBufferObjectManager);
        registerUpdateHandler(physics);
    }

    public void setActivity(MainActivity pmm){
        mm=pmm;
    }

    /**
     * One value serves as both the tile index and the level key used in onAreaTouched.
     */
    public void imagenSeleccionada(int val){
        tipo = val;
        setCurrentTileIndex (val);
    }
    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
                                 final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        if(pSceneTouchEvent.isActionDown()){
            // Even keys map to levels as tipo = 2*(n-1), e.g. 16 opens nivel9; odd keys and keys
            // above 22 do nothing.
            if(tipo==0){
                mm.setCurrentScene(new nivel1(mm));
            }else if(tipo==2){
                mm.setCurrentScene(new nivel2(mm));
            }else if(tipo==4){
                mm.setCurrentScene(new nivel3(mm));
            }else if(tipo==6){
                mm.setCurrentScene(new nivel4(mm));
            }else if(tipo==8){
                mm.setCurrentScene(new nivel5(mm));
            }else if(tipo==10){
                mm.setCurrentScene(new nivel6(mm));
            }else if(tipo==12){
                mm.setCurrentScene(new nivel7(mm));
            }else if(tipo==14){
                mm.setCurrentScene(new nivel8(mm));
            }else if(tipo==16){
                mm.setCurrentScene(new nivel9(mm));
            }else if(tipo==18){
                mm.setCurrentScene(new nivel10(mm));
            }else if(tipo==20){
                mm.setCurrentScene(new nivel11(mm));
            }else if(tipo==22){
                mm.setCurrentScene(new nivel12(mm));
            }
        }
        // Returns true for every event, not just touch-downs, so the touch is consumed either way.
        return true;
    }
}
