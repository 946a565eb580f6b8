/*
 * Score keeper shared by one level's balloons. It counts hits and misses and steps a stage
 * counter, carga, that sets the tile of the score sprite given to spri; spri must be called before
 * any hit or miss.
 */
package com.Brimerex.glubus;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.sprite.TiledSprite;

public class intermedio {
    TiledSprite puntos;
    int val;
    int ganados = 0;
    int perdidos = 0;
    int carga;
    Line line;
    int height;
    float posit;
    int width;


    public intermedio(int val,int width,int height){

        this.val = val;
        this.height = height;
        this.width = width;
        // Integer division, so val 15 gives posit 2. Hits 3, 5, 7 and 9 then show tiles 1 to 4,
        // and hit 15 shows tile 5.
        posit = val/6;
        carga=1;

    }
    public void spri(TiledSprite ts){
        puntos=ts;
    }

    /**
     * A miss counts in perdidos and takes a point off ganados. At zero or below, the tile returns
     * to 0.
     */
    public void sumarperdidos(){
        perdidos++;
        ganados--;
        if (ganados<=0){
            puntos.setCurrentTileIndex(0);
        }else if (ganados<posit*carga && carga>0) {
            carga--;
            puntos.setCurrentTileIndex(carga);
        }
    }

    public void sumarganados() {
        ganados++;
        if (ganados>=val){
            puntos.setCurrentTileIndex(carga);
        }else if (ganados>posit*carga && carga<5) {
            puntos.setCurrentTileIndex(carga);
            carga++;
        }
    }

    public int getGanados() {
        return ganados;
    }

    public int getPerdidos() {
        return perdidos;
    }

}
