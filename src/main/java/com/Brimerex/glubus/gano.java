/*
 * Shows a scene with the win image as background and an exit button in the top-left corner; the
 * button goes back through escenaprincipal, which replays the splash before the menu.
 */
package com.Brimerex.glubus;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class gano extends Scene {
	protected gano(final MainActivity mm) {
		Sprite fondo=new Sprite(0, 0, mm.texturereggano, mm.getVertexBufferObjectManager());
		this.setBackground(new SpriteBackground(fondo));  
		
		ButtonSprite exis = new ButtonSprite(0, 0, mm.textureregsalir, mm.getVertexBufferObjectManager(),new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite bs,float x, float y) {
				mm.setCurrentScene(mm.escenaprincipal());
			}
		});
		this.registerTouchArea(exis);
		// Once the button is pressed, the rest of that touch is still delivered to it, even if the
		// finger slides off it.
		this.setTouchAreaBindingOnActionDownEnabled(true);
		this.attachChild(exis);
	}	
}
