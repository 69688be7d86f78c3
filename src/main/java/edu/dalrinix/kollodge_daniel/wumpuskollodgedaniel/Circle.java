/*
 * Draws one cell of the board as a filled 80-pixel disc centred at (40,40). When the hero stands
 * in the cell, a black marker sits inside the disc, shaped by setCircle, setRect or setOval. The
 * disc colour shows the cell's status: blue by default, cyan for the hero, green for the hero on
 * the exit, and red once showFinal is called. setStat takes the hero, visited and exit flags in
 * the order Game.state returns them, and it recolours the disc only when the hero flag is set.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class Circle extends View {
    private Paint paint = new Paint();
    private Paint playerPaint;
    private boolean player;
    private boolean visited;
    private boolean exit;
    private int shape; /* 0 for Circle, 1 for Rectangle, 2 for Oval */
    /**
     * Marker for shape 1: a 40-pixel square from (20,20) to (60,60), centred on the disc.
     */
    private Rect rectangle;
    /**
     * Each constructor sets the same defaults: a blue disc, a solid black marker, the circle shape
     * and all flags false.
     */
    public Circle(Context context) {
        super(context);
        playerPaint = new Paint();
        paint.setColor(Color.BLUE);
        playerPaint.setColor(Color.BLACK);
        player = false;
        visited = false;
        exit = false;
        shape = 0;
        rectangle = new Rect(20,20,60,60);
        playerPaint.setStyle(Paint.Style.FILL);
    }

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerPaint = new Paint();
        paint.setColor(Color.BLUE);
        playerPaint.setColor(Color.BLACK);
        player = false;
        visited = false;
        exit = false;
        shape = 0;
        rectangle = new Rect(20,20,60,60);
        playerPaint.setStyle(Paint.Style.FILL);
    }

    public Circle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        playerPaint = new Paint();
        paint.setColor(Color.BLUE);
        playerPaint.setColor(Color.BLACK);
        player = false;
        visited = false;
        exit = false;
        shape = 0;
        rectangle = new Rect(20,20,60,60);
        playerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The disc is drawn first so the marker paints over it. The circle marker has radius 20,
        // and the oval marker spans 60 by 30 pixels.
        canvas.drawCircle(40,40,40,paint);
        if (player) {
            if (shape == 0) {
                canvas.drawCircle(40, 40, 20, playerPaint);
            }
            else if (shape == 1) {
                canvas.drawRect(rectangle, playerPaint);
            }
            else {
                canvas.drawOval(10,20,70,50, playerPaint);
            }
        }
    }

    public void showFinal() {
        paint.setColor(Color.RED);
    }

    public void showPlayer() {
        paint.setColor(Color.CYAN);
        player = true;
    }

    public void setFin() {
        exit = true;
    }

    public void setRect() {
        shape = 1;
    }

    public void setCircle() {
        shape = 0;
    }

    public void setOval() {
        shape = 2;
    }

    /**
     * Reads three entries, so the array needs at least that many. With the hero flag false, the
     * disc colour is left as it was.
     */
    public void setStat(boolean[] arr) {
        player = arr[0];
        visited = arr[1];
        exit = arr[2];
        if(player) {
            if(exit) {
                paint.setColor(Color.GREEN);
            } else {
                paint.setColor(Color.CYAN);
            }
        }
    }



}
