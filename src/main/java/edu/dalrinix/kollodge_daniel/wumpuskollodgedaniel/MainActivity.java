/*
 * Runs the game screen: it binds a 4x4 grid of room views to a Game model, sends move and shoot
 * buttons through a StateMachine, and repaints the grid from the model after each action. Each
 * move click follows a fixed order. The Game moves the player, itemHandler reports the square, and
 * the current state's maintenance task may change state. Then draw copies model state into the
 * views, and the score and cannon-ball text refresh before checkState opens a win or lose dialog.
 * The rooms grid, g and state are shared by every handler, and both reset paths call recreate, so
 * onCreate starts a fresh Game and StateMachine.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MainActivity extends AppCompatActivity {
    /**
     * Indexed [row][column] to match the coordinates Game uses in state(i, j) and getExit();
     * assignRooms fills it.
     */
    Circle[][] rooms = new Circle[4][4]; //store a reference to all grid items
    Circle finRoom; //reference for final room - set for grid ref and easier visuals
    /**
     * Assigned only in onCreate and resetGame; movement is shown by draw through setStat, not
     * through this field.
     */
    Circle pRoom; //reference to the player
    private Game g; // contains players actual location and game state
    private TextView info; //display info for user
    private TextView arrowCount; //number of arrows
    private TextView bow; //holds whether player holds bow
    private StateMachine state; //holds current game state
    private TextView scoreCount; //holds player score


    //buttons and associated values
    private FloatingActionButton fabCircle, fabRect, fabOval;
    /**
     * Tracks whether the three shape buttons are fanned out; onBurst flips it.
     */
    private Boolean isFABOpen = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //event listeners for burst buttons
        fabCircle = findViewById(R.id.fCircle);
        // Each shape button changes the outline of every room and then calls draw so the views
        // repaint with the new shape.
        fabCircle.setOnClickListener(v -> {
            makeCircles();
            draw();
        });

        fabRect = findViewById(R.id.fRect);
        fabRect.setOnClickListener(v -> {
            makeRect();
            draw();
                });

        fabOval = findViewById(R.id.fOval);
        fabOval.setOnClickListener(v -> {
            makeOval();
            draw();
        });

        //set listener for directional move buttons and how to move
        ImageButton move_up = findViewById(R.id.mUp);
        // itemHandler runs before the state's maintenance task so the message reflects the square
        // just entered. draw follows the task so any model change it makes, such as doBatStuff, is
        // painted. checkState runs last so the dialog sees the final state.
        move_up.setOnClickListener(v -> {
            g.moveUp();
            itemHandler();
            state.doMaintenanceTask(0);
            draw();
            // The score rises once per move, after drawing, and the text views are refreshed from
            // the model afterwards.
            g.increaseScore();
            arrowCount.setText(g.getArrows());
            scoreCount.setText(g.getScore());
            checkState();
        });

        ImageButton move_down = findViewById(R.id.mDown);
        move_down.setOnClickListener(v -> {
            // Same step order as the up button; only the Game move call differs.
            g.moveD();
            itemHandler();
            state.doMaintenanceTask(0);
            draw();
            g.increaseScore();
            arrowCount.setText(g.getArrows());
            scoreCount.setText(g.getScore());
            checkState();
        });

        ImageButton move_left = findViewById(R.id.mLeft);
        move_left.setOnClickListener(v -> {
            g.moveL();
            itemHandler();
            state.doMaintenanceTask(0);
            draw();
            g.increaseScore();
            arrowCount.setText(g.getArrows());
            scoreCount.setText(g.getScore());
            checkState();
        });

        ImageButton move_right = findViewById(R.id.mRight);
        move_right.setOnClickListener(v -> {
            g.moveR();
            itemHandler();
            state.doMaintenanceTask(0);
            draw();
            g.increaseScore();
            arrowCount.setText(g.getArrows());
            scoreCount.setText(g.getScore());
            checkState();
        });


        //set listeners for arrow shooting
        Button arrow_up = findViewById(R.id.sUp);
        // Shots pass 1 to the maintenance task. Only StateArrow branches on that value, so in
        // NoBow or NoArrow a shot rechecks the current square as a move would, and the score does
        // not rise.
        arrow_up.setOnClickListener(v -> {
            handleShot("u");
            state.doMaintenanceTask(1);
            draw();
            checkState();
        });

        Button arrow_down = findViewById(R.id.sDown);
        arrow_down.setOnClickListener(v -> {
            handleShot("d");
            state.doMaintenanceTask(1);
            draw();
            checkState();
        });

        Button arrow_left = findViewById(R.id.sLeft);
        arrow_left.setOnClickListener(v -> {
            handleShot("l");
            state.doMaintenanceTask(1);
            draw();
            checkState();
        });

        Button arrow_right = findViewById(R.id.sRight);
        arrow_right.setOnClickListener(v -> {
            handleShot("r");
            state.doMaintenanceTask(1);
            draw();
            checkState();
        });

        //for cheating and resetting
        Button reset_button = findViewById(R.id.reset);
        Button cheat = findViewById(R.id.cheat);

        // These views are looked up after the listeners above are registered; the listeners read
        // the fields only when clicked, so this order works.
        arrowCount = findViewById(R.id.arrowCount);
        scoreCount = findViewById(R.id.scoreCount);
        bow = findViewById(R.id.bow);
        info = findViewById(R.id.game_info);

        cheat.setOnClickListener(v -> {
            info.setText(printInfo());
        });

        // setState(NoBow) runs StateNoBow's entryActivity even if the machine is already in NoBow,
        // then recreate() restarts the activity so onCreate builds a new Game and StateMachine.
        reset_button.setOnClickListener(view -> {
            resetGame();
            state.setState(StateMachine.StateEnum.NoBow);
            recreate();
        });

        //set up internal game logic - mvc
        g = new Game(4, 4); //create 4x4

        //set up state machine
        state = new StateMachine(g);
        // Entering NoBow runs StateNoBow.entryActivity on the new model before the first move.
        state.setState(StateMachine.StateEnum.NoBow);

        scoreCount.setText("0");
        arrowCount.setText(g.getArrows());
        bow.setText(g.getBow());

        info.setText("\nHunt the Kraken\n and seek out\nIsla de Muerta");

        // The grid must be bound before setFinalRoom and pRoom index into it.
        assignRooms(rooms);
        setFinalRoom();

        pRoom = rooms[0][0];
        pRoom.showPlayer();



    }

    /**
     * getExit returns a [row, column] pair used directly as indexes; for example {2, 3} marks
     * rooms[2][3] as the exit.
     */
    public void setFinalRoom() {
        int[] arr = g.getExit();
        finRoom = rooms[arr[0]][arr[1]];
        rooms[arr[0]][arr[1]].setFin(); //set exit room set
    }


    /**
     * The ids are not in row-major order (view3 is [0][0], view2 is [0][1]), so each cell must
     * stay matched to the coordinates Game reports.
     */
    public void assignRooms(Circle[][] rooms) {
        rooms[0][0] = findViewById(R.id.view3);
        rooms[0][1] = findViewById(R.id.view2);
        rooms[0][2] = findViewById(R.id.view4);
        rooms[0][3] = findViewById(R.id.view5);

        rooms[1][0] = findViewById(R.id.view6);
        rooms[1][1] = findViewById(R.id.view7);
        rooms[1][2] = findViewById(R.id.view8);
        rooms[1][3] = findViewById(R.id.view9);

        rooms[2][0] = findViewById(R.id.view10);
        rooms[2][1] = findViewById(R.id.view11);
        rooms[2][2] = findViewById(R.id.view12);
        rooms[2][3] = findViewById(R.id.view13);

        rooms[3][0] = findViewById(R.id.view14);
        rooms[3][1] = findViewById(R.id.view15);
        rooms[3][2] = findViewById(R.id.view16);
        rooms[3][3] = findViewById(R.id.view17);
    }


    /**
     * Builds the cheat text with one line per item: the coordinate string from Game, then the
     * item's in-game name. The last line has no trailing newline.
     */
    public String printInfo() {
        String fin = " Land\n";
        String pit = " Whirlpool\n";
        String wump = " Kraken\n";
        String bat = " Hurricane\n";
        String bow = " Cannon\n";
        String a0 = " cannon-ball-0\n";
        String a1 = " cannon-ball-1";


        String str =
                g.getCoordsFin() + fin;
        str += g.getCoordsPit() + pit;
        str += g.getCoordsWump() + wump;
        str += g.getCoordsBat() + bat;
        str += g.getCoordsBow() + bow;
        str += g.getCoordsA0() + a0;
        str += g.getCoordsA1() + a1;

        return str;
    }


    /**
     * Resets the model and the player's start cell; both callers then set NoBow and recreate the
     * activity.
     */
    public void resetGame() {
        g.reset();
        info.setText( "\nHunt the Kraken\n and seek out\nIsla de Muerta");
        setFinalRoom();
        finRoom.showFinal();
        pRoom = rooms[0][0];
        pRoom.showPlayer();
    }


    /**
     * Copies the model state of all 16 cells into their views, and invalidate() schedules a
     * redraw. Views change only here, so an action not followed by draw leaves the grid stale.
     */
    public void draw() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                rooms[i][j].setStat(g.state(i,j));
                rooms[i][j].invalidate();
            }
        }
    }



    /**
     * Maps the code from handleSpace to a message: 6 Kraken, 1 whirlpool, 2 hurricane, 3 cannon
     * ball, 4 cannon, 5 land, any other value open water. Only text views change here; state
     * transitions are left to the state machine.
     */
    public void itemHandler() {
        int msg = g.handleSpace();

        if (msg == 6)
            info.setText("Kraken found\n   Game Over");
        else if (msg == 1)
            info.setText("Whirlpool found\nGame Over");
        else if (msg == 2)   {
            // The cannon label is set to no, and Game.setACount() is called before the count is
            // redisplayed.
            info.setText("Hurricane Brace!\n");
            bow.setText("no\n");
            g.setACount();
            arrowCount.setText(g.getArrows());
        }
        else if (msg == 3) {
            info.setText("Cannon ball found\n");
            arrowCount.setText(g.getArrows());
        }
        else if (msg == 4){
            info.setText("Cannon found\n");
            bow.setText("yes\n");
        }
        else if (msg == 5)
            info.setText("Land Ho!!\n");
        else
            info.setText("Open waters\n");
    }


    public void handleShot(String dir) {
        boolean hit = false;

        // Shots are ignored unless the machine is in Arrow. In that state the direction letter
        // picks the Game shoot method, and an unknown letter leaves hit false.
        if (state.GetState() == StateMachine.StateEnum.Arrow ) {
            switch(dir) {
                case "u":
                    hit = g.shootU();
                    break;
                case "d":
                    hit = g.shootD();
                    break;
                case "r":
                    hit = g.shootR();
                    break;
                case "l":
                    hit = g.shootL();
                    break;
            }


            if (hit) {
                info.setText("Fire!!!\nThe Kraken is smote!!");
            } else {
                info.setText("Fire!!!\n Ah, we missed lads.");
            }

            // Refreshed after every shot, hit or miss.
            arrowCount.setText(g.getArrows()); //update ui
        }
    }


    /**
     * Converts dp using densityDpi / 160: at 480 dpi pxPerDp is 3, so 55 dp becomes 165 px.
     */
    public float DpToPixels(float dp) {
        float pxPerDp = getResources().getDisplayMetrics().densityDpi / 160f;
        return dp * pxPerDp;
    }

    /**
     * Toggles the shape menu; the View parameter fits the click-handler signature.
     */
    public void onBurst(View view) {
        if (!isFABOpen) {
            showFABMenu();
        } else {
            closeFABMenu();
        }
    }

    private void showFABMenu() {
        isFABOpen = true;
        // Offsets of 55, 105 and 155 dp space the three buttons 50 dp apart, moving down from
        // their resting place.
        fabCircle.animate().translationY(DpToPixels(55));
        fabRect.animate().translationY(DpToPixels(105));
        fabOval.animate().translationY(DpToPixels(155));
    }

    private void closeFABMenu() {
        isFABOpen = false;
        // A translation of zero returns each button to its layout position.
        fabCircle.animate().translationY(0);
        fabRect.animate().translationY(0);
        fabOval.animate().translationY(0);
    }


    private void makeRect() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                rooms[i][j].setRect();
            }
        }
    }


    private void makeCircles() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                rooms[i][j].setCircle();
            }
        }
    }


    private void makeOval() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                rooms[i][j].setOval();
            }
        }
    }


    /**
     * The machine holds one state, so at most one dialog opens per action.
     */
    public void checkState() {
        if (state.GetState() == StateMachine.StateEnum.Win) {
            onBasic(StateMachine.StateEnum.Win);
        }
        if (state.GetState() == StateMachine.StateEnum.Lose) {
            onBasic(StateMachine.StateEnum.Lose);
        }
    }


    /**
     * Process the basic dialog message
     *
     */
    public void onBasic(StateMachine.StateEnum st)
    {
        // Build the basic alert
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The text comes from the code set by whichever state moved the machine to Lose.
        String str = state.getMsg();
        builder.setTitle(R.string.firstDlgTitle);


        if (st == StateMachine.StateEnum.Win)
            builder.setMessage("You Won!!!\nA legendary Pirate ye be!\n\nScore: " + g.getScore());
        else
            builder.setMessage("You lose - " + str + "\nScore: " + g.getScore());

        // Add the OK button
        builder.setPositiveButton(R.string.ok, new BasicClick());

        // Create the dialog box and show it
        AlertDialog alert = builder.create();
        alert.show();

    }



    /**
     * Handler for the basic OK button
     */
    class BasicClick  implements DialogInterface.OnClickListener
    {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Same reset sequence as the reset button, so pressing OK on the end dialog starts a
            // new game.
            resetGame();
            state.setState(StateMachine.StateEnum.NoBow);
            recreate();
        }
    }


}
