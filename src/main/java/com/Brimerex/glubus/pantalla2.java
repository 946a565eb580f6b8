/*
 * Runs a balloon scene on a white background with five bar sprites stacked down the left edge and
 * a rotated text that shows the counters. Every 2 seconds the timer spawns a balloon at the right
 * edge with a random speed. That continues until the lost count passes 10, which shows perdio, or
 * the won count passes 50, which writes a file and shows gano. The counters valor and valorper are
 * only raised through sumarganados and sumarperdidos. Each balloon gets their values at the moment
 * it spawns.
 */
package com.Brimerex.glubus;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.io.OutputStreamWriter;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;

public class pantalla2 extends Scene {
    TiledSprite s1,s2,s3,s4,s5;
    Text centerText;
    TimerHandler timeHandler;
    private static  int CAMERA_WIDTH = 720;
    private static  int CAMERA_HEIGHT = 480;
    float velocidad = 30;
    MainActivity activity;
    private Font mFont;
    int valor=0;
    int valorper =0;
    Line l;
    FixtureDef Fixglobos = PhysicsFactory.createFixtureDef(10.0f, 0.0f, 0.0f);
    FixtureDef lines = PhysicsFactory.createFixtureDef(10.0f, 0.0f, 0.0f);
    protected PhysicsWorld mPhysicsWorld;
    private globo balloon;
    Body b1,b2,b3,b4,b5,globoss;

    protected pantalla2(MainActivity mm) {
        CAMERA_WIDTH = MainActivity.CAMERA_WIDTH;
        CAMERA_HEIGHT = MainActivity.CAMERA_HEIGHT;
        activity=mm;
        // The division before the f is integer division, e.g. a height of 480 gives 96, then
        // 96/128f = 0.75.
        float scale= CAMERA_HEIGHT/5/128f;
        mFont = activity.mFont;
        mPhysicsWorld = activity.mPhysicsWorld;
        setBackground(new Background(1.0f, 1.0f, 1.0f));
        VertexBufferObjectManager vertexBufferObjectManager = activity.getVertexBufferObjectManager();
        l=new Line(CAMERA_WIDTH, 9,5, 9,9, vertexBufferObjectManager);
        l.setColor(0.2941f, 0f, 0.5098f);

        s1 = new TiledSprite(0,0, activity.textureregtope,activity.getVertexBufferObjectManager());
        s1.setScale(scale);
        s1.setCurrentTileIndex(0);
        // The bars sit at multiples of height/5, e.g. 0, 96, 192, 288 and 384 on a 480-high
        // screen.
        s2 = new TiledSprite(0,CAMERA_HEIGHT/5, activity.textureregtope,activity.getVertexBufferObjectManager());
        s2.setScale(scale);
        s2.setCurrentTileIndex(1);
        s3 = new TiledSprite(0,CAMERA_HEIGHT/5*2, activity.textureregtope,activity.getVertexBufferObjectManager());
        s3.setScale(scale);
        s3.setCurrentTileIndex(2);
        s4 = new TiledSprite(0,CAMERA_HEIGHT/5*3, activity.textureregtope,activity.getVertexBufferObjectManager());
        s4.setScale(scale);
        s4.setCurrentTileIndex(3);
        s5 = new TiledSprite(0,CAMERA_HEIGHT/5*4, activity.textureregtope,activity.getVertexBufferObjectManager());
        s5.setScale(scale);
        s5.setCurrentTileIndex(4);
        // Starts out showing s1's right and bottom edges as "x;y"; llamada replaces this with the
        // counters on each spawn.
        centerText = new Text(CAMERA_WIDTH-100, CAMERA_HEIGHT/2, mFont, s1.getX()+s1.getWidth() +";" +
                (s1.getY()+s1.getHeight()), activity.getVertexBufferObjectManager());
        centerText.setRotation(270.0f);

        attachChild(l);
        attachChild(s1);
        attachChild(s2);
        attachChild(s3);
        attachChild(s4);
        attachChild(s5);
        attachChild(centerText);

        globostiempo();
    }
    private void globostiempo() {

        float tiempo=2;
        timeHandler = new TimerHandler(tiempo, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // The loss test comes first, so the eleventh lost balloon ends the scene even if
                // the win limit is also passed; 51 wins leads to gano.
                if(valorper<=10){
                    if (valor<=50){
                        // Re-rolled before every spawn, and llamada is only called from here, so
                        // the starting value of 30 never reaches a balloon.
                        velocidad=MathUtils.random(30, 55);
                        llamada();

                    }else{
                        abrirniveles();
                        activity.setCurrentScene(new gano(activity));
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
    private void stop(){
        timeHandler.setTimerSeconds(0);
    }

    private void llamada() {
        // "h" is followed by the won count and "s" by the lost count.
        centerText.setText("h "+valor +"s "+valorper);
        balloon = new globo(CAMERA_WIDTH-64, MathUtils.random(0, CAMERA_HEIGHT-64), activity.textureregglobos,activity.getVertexBufferObjectManager());
        balloon.velocidad(velocidad);
        balloon.imagenSeleccionada(MathUtils.random(0, 4));
        // Each balloon gets its own new intermedio built with 15, so no state passes from one
        // balloon to the next through it.
        balloon.obtenerintermedio(new intermedio(15, CAMERA_WIDTH, CAMERA_HEIGHT));
        // The ints are passed by value, so a balloon never sees counter changes made after it
        // spawned.
        balloon.envioTopes(s1, s2,s3,s4,s5,valor,valorper);
        registerTouchArea(balloon);
        attachChild(balloon);
    }
    private void abrirniveles(){
        try {
            // Creates or truncates the private file selevin.bld with empty content; any exception
            // is ignored, so the switch to gano still happens.
            OutputStreamWriter fout=new OutputStreamWriter(activity.openFileOutput("selevin.bld", Context.MODE_PRIVATE));
            fout.write("");
            fout.close();
        }
        catch (Exception ex) {
        }

    }
    public void sumarperdidos(){
        valorper++;
    }
    public void sumarganados(){
        valor++;
    }
}
