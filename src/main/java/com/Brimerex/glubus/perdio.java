/*
 * Shows the loss screen: a background sprite and one exit button at the top-left corner that
 * returns to the scene given by escenaprincipal.
 */
package com.Brimerex.glubus;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class perdio extends Scene {
    protected perdio(MainActivity mm){
        Sprite fondo=new Sprite(0,0,mm.textureregperdio,mm.getVertexBufferObjectManager());

        setBackground(new SpriteBackground(fondo));
        ButtonSprite exis = new ButtonSprite(0, 0, mm.textureregsalir,mm.getVertexBufferObjectManager(), new ButtonSprite.OnClickListener() {
            @Override
            public void onClick(ButtonSprite pButtonSprite,
                                float pTouchAreaLocalX, float pTouchAreaLocalY) {
                mm.setCurrentScene(mm.escenaprincipal());
            }
        });
        registerTouchArea(exis);
        // Later move and up events of a touch go to the button it went down on, even if the finger
        // slides off.
        this.setTouchAreaBindingOnActionDownEnabled(true);
        attachChild(exis);
    }
}
