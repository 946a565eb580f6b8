/*
 * Main menu scene: it stretches the menu background, plays music, and adds a credits button that
 * switches to the creditos scene. It also lays out a grid of level buttons. The number of unlocked
 * levels is the row count of the Juego table, which the level scenes add to when a level is won.
 */
package com.Brimerex.glubus;

import android.database.Cursor;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;

public class menuprincipal extends Scene {
    private static int CAMERA_WIDTH = 720;
    private static int CAMERA_HEIGHT = 480;
    Sprite creditsButton = null;
    MainActivity activity;
    public int globos_niveles;


    public menuprincipal(MainActivity mm){

        activity =mm;
        // Replaces the static defaults with the activity's camera size. Every size below is scaled
        // from a 480 by 720 reference using integer arithmetic.
        CAMERA_WIDTH = MainActivity.CAMERA_WIDTH;
        CAMERA_HEIGHT = MainActivity.CAMERA_HEIGHT;
        Sprite fondo = new Sprite(0f,0f, activity.textureregmenu,activity.getVertexBufferObjectManager());
        fondo.setSize(CAMERA_WIDTH,CAMERA_HEIGHT);
        this.setBackground(new SpriteBackground(fondo));

        activity.mMusic.setVolume(0.5f);
        activity.mMusic.play();

        final float creditsWidth = CAMERA_WIDTH*60/480;
        final float creditsHeight = CAMERA_HEIGHT*60/720;
        creditsButton = new ButtonSprite(0f,CAMERA_HEIGHT - creditsHeight, activity.texturereginfo, activity.getVertexBufferObjectManager(),
            new ButtonSprite.OnClickListener() {
                @Override
                public void onClick(ButtonSprite creditsButton, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                    creditos();

                }
            });

            creditsButton.setSize(creditsWidth,creditsHeight);
            this.registerTouchArea(creditsButton);
            this.attachChild(creditsButton);


        Cursor s =
               activity.db.rawQuery("Select count(*) from Juego",null);
        if (s.moveToFirst()) {
            // The count(*) value is read as text and parsed. If the cursor has no row,
            // globos_niveles stays 0 and no level buttons are built.
            globos_niveles=Integer.parseInt(s.getString(0));
        }
        s.close();


        int posicionX=CAMERA_WIDTH*100/480;
        int posicionY=CAMERA_HEIGHT*100/720;
        int numeroglobos=0;
        // Up to 4 rows of 3 buttons. Button n (n = 3i + j) gets tile 2n while n is below the
        // unlocked count, otherwise tile 2n + 1; for example, row 1, column 2 with 4 unlocked is n
        // 5, so tile 11.
        for (int i=0;i<4 && globos_niveles>0;i++){




            for (int j=0;j<3;j++){

                if (numeroglobos<globos_niveles) {

                    niveles nv = new niveles(posicionX,posicionY, activity.textureregniveles,activity.getVertexBufferObjectManager());
                    nv.setSize(CAMERA_WIDTH*50/480, CAMERA_HEIGHT*75/720);
                    nv.setActivity(activity);
                    int h =j*2+i*6;
                    posicionX+=CAMERA_WIDTH*120/480;
                    nv.imagenSeleccionada(h);
                    registerTouchArea(nv);
                    attachChild(nv);
                    numeroglobos++;

                }else{
                    niveles nv = new niveles(posicionX,posicionY, activity.textureregniveles,activity.getVertexBufferObjectManager());
                    nv.setSize(CAMERA_WIDTH*50/480, CAMERA_HEIGHT*75/720);
                    nv.setActivity(activity);
                    int h =j*2+i*6+1;
                    posicionX+=CAMERA_WIDTH*120/480;
                    nv.imagenSeleccionada(h);
                    registerTouchArea(nv);
                    attachChild(nv);
                    numeroglobos++;
                }



            }
            // Each row restarts at 100/480 of the width, with columns stepping 120/480 apart, and
            // the next row moves down by 90/720 of the height.
            posicionX=CAMERA_WIDTH*100/480;
            posicionY+=CAMERA_HEIGHT*90/720;
        }




        activity.mMusic.setVolume(0.5f);

        activity.mMusic.play();
    }

    public void creditos(){
        activity.setCurrentScene(new creditos(activity));
    }
}
