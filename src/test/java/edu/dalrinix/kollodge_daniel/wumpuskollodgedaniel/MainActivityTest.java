/*
 * Robolectric tests play MainActivity only through its buttons, with native graphics so that cell
 * colours can be read from drawn pixels. Each test taps cheat to parse where the random board puts
 * things. It then walks along breadth-first paths on the wrapping 4 by 4 grid that keep off the
 * cells listed. The screen shows no position, so the test mirrors the player's row, column and
 * move count itself, and compares moves with the score text and the end dialog.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays each job from MainActivity's start by taps alone. Boards are random, so each test reads
 * where things lie from the cheat text and walks there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private static final String START = "\nHunt the Kraken\n and seek out\nIsla de Muerta";
    private static final int[] MOVES = {R.id.mUp, R.id.mDown, R.id.mLeft, R.id.mRight};
    private static final int[] FIRE = {R.id.sUp, R.id.sDown, R.id.sLeft, R.id.sRight};
    /**
     * Row and column change for each direction, indexed like MOVES and FIRE by UP, DOWN, LEFT and
     * RIGHT.
     */
    private static final int[] ROW_STEP = {-1, 1, 0, 0};
    private static final int[] COL_STEP = {0, 0, -1, 1};
    private static final int UP = 0, DOWN = 1, LEFT = 2, RIGHT = 3;

    private ActivityController<MainActivity> controller;
    /**
     * The player's position and move count as tracked here. Only step changes them, so a hurricane
     * carry leaves them on the hurricane's cell, which the hurricane test relies on.
     */
    private int row, col, moves;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        row = col = moves = 0;
        return controller.get();
    }

    private void tap(int id) {
        controller.get().findViewById(id).performClick();
        // Runs the work the click posted to the main looper, so the texts are current before the
        // next read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /** Where the cheat text says each thing lies; a thing taken off the board reads (0,0). */
    private Map<String, int[]> board() {
        tap(R.id.cheat);
        Map<String, int[]> where = new LinkedHashMap<>();
        // Each line reads "(r,c) Name", with the name after those six characters, so "(2,3)
        // Kraken" maps Kraken to {2, 3}. The LinkedHashMap keeps the cheat text's order.
        for (String line : text(R.id.game_info).split("\n")) {
            where.put(line.substring(6), new int[]{line.charAt(1) - '0', line.charAt(3) - '0'});
        }
        return where;
    }

    private int[] at(Map<String, int[]> board, String... names) {
        // Flattens the cells into row and column pairs, the form that way and walk take for cells
        // to avoid.
        return Arrays.stream(names).flatMapToInt(name -> Arrays.stream(board.get(name))).toArray();
    }

    private int[] hazards(Map<String, int[]> board) {
        return at(board, "Whirlpool", "Kraken", "Hurricane");
    }

    /** Shortest way by move buttons to the cell, keeping off the cells listed; null if none. */
    private List<Integer> way(int[] to, int... avoid) {
        // Cells are numbered r*4+c. via holds -1 for unseen, -2 for avoided and otherwise the cell
        // the search came from, and dir holds the direction of that last step.
        int[] via = new int[16], dir = new int[16];
        Arrays.fill(via, -1);
        for (int i = 0; i < avoid.length; i += 2) {
            via[avoid[i] * 4 + avoid[i + 1]] = -2;
        }
        int from = row * 4 + col, goal = to[0] * 4 + to[1];
        via[from] = from;
        ArrayDeque<Integer> queue = new ArrayDeque<>(List.of(from));
        while (!queue.isEmpty()) {
            int cell = queue.poll();
            for (int d = 0; d < 4; d++) {
                // Wrapped neighbour: from cell 0, (0,0), going up gives row 3 and so cell 12.
                int next = (cell / 4 + ROW_STEP[d] + 4) % 4 * 4 + (cell % 4 + COL_STEP[d] + 4) % 4;
                if (via[next] == -1) {
                    via[next] = cell;
                    dir[next] = d;
                    queue.add(next);
                }
            }
        }
        // An avoided or unreachable goal gives null, and a goal equal to the start gives an empty
        // path.
        if (via[goal] < 0) {
            return null;
        }
        List<Integer> path = new ArrayList<>();
        for (int cell = goal; cell != from; cell = via[cell]) {
            path.add(dir[cell]);
        }
        Collections.reverse(path);
        return path;
    }

    private void step(int d) {
        tap(MOVES[d]);
        row = (row + ROW_STEP[d] + 4) % 4;
        col = (col + COL_STEP[d] + 4) % 4;
        moves++;
    }

    private boolean walk(int[] to, int... avoid) {
        List<Integer> path = way(to, avoid);
        if (path == null) {
            return false;
        }
        path.forEach(this::step);
        return true;
    }

    /** Takes the cannon, then the nearer cannon ball, keeping off the hazards. */
    private void arm(Map<String, int[]> b) {
        // A ball taken without the cannon stays on the board, as the last test shows, so the
        // cannon comes first. Then it takes the ball with the shorter safe path.
        int[] hazards = hazards(b);
        walk(b.get("Cannon"), hazards);
        int[] ball = b.get("cannon-ball-0");
        if (way(b.get("cannon-ball-1"), hazards).size() < way(ball, hazards).size()) {
            ball = b.get("cannon-ball-1");
        }
        walk(ball, hazards);
    }

    /** After arm, takes the other cannon ball too. */
    private void takeBothBalls(Map<String, int[]> b) {
        // b still holds the starting layout, so one of these walks only revisits the cell of the
        // ball that arm already took.
        int[] hazards = hazards(b);
        walk(b.get("cannon-ball-0"), hazards);
        walk(b.get("cannon-ball-1"), hazards);
    }

    /** Walks to the nearest cell in the Kraken's row or column and gives the direction to hit it. */
    private int lineUpOnKraken(Map<String, int[]> b) {
        int[] kraken = b.get("Kraken"), hazards = hazards(b);
        List<Integer> best = null;
        int[] spot = null;
        // Tries every cell of the Kraken's row and column except its own, keeping the one with the
        // shortest safe path.
        for (int i = 0; i < 4; i++) {
            for (int[] cell : new int[][]{{kraken[0], i}, {i, kraken[1]}}) {
                List<Integer> path = way(cell, hazards);
                if (path != null && !Arrays.equals(cell, kraken)
                        && (best == null || path.size() < best.size())) {
                    best = path;
                    spot = cell;
                }
            }
        }
        walk(spot, hazards);
        // A shot reaches two cells ahead. In the Kraken's row, a wrapped distance of 3 to the
        // right is one step left: from column 0 with the Kraken at column 3, (3 - 0 + 4) % 4 = 3
        // gives LEFT, while a distance of 1 or 2 gives RIGHT. Rows work the same way with UP and
        // DOWN.
        if (row == kraken[0]) {
            return (kraken[1] - col + 4) % 4 == 3 ? LEFT : RIGHT;
        }
        return (kraken[0] - row + 4) % 4 == 3 ? UP : DOWN;
    }

    private String dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }

    /** The colour of a cell's pixel as the screen shows it. */
    private int pixel(int r, int c, int x, int y) {
        View cell = controller.get().rooms[r][c];
        // Draws the cell into an 80 by 80 bitmap. Black at the centre marks the player on a cyan
        // cell.
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void startShowsTheNewGame() {
        MainActivity activity = start();

        assertEquals(START, text(R.id.game_info));
        assertEquals("0", text(R.id.arrowCount));
        assertEquals("no", text(R.id.bow));
        assertEquals("0", text(R.id.scoreCount));
        assertEquals(activity.findViewById(R.id.view3), activity.rooms[0][0]);
        assertEquals(Color.CYAN, pixel(0, 0, 40, 10));
        assertEquals(Color.BLACK, pixel(0, 0, 40, 40));
    }

    @Test
    public void moveStepsOneCellAndTellsWhatIsThere() {
        start();
        Map<String, int[]> b = board();
        Map<String, String> news = Map.of("Land", "Land Ho!!\n", "Cannon", "Cannon found\n",
                "cannon-ball-0", "Cannon ball found\n", "cannon-ball-1", "Cannon ball found\n");
        for (int d : new int[]{UP, LEFT, DOWN, RIGHT}) {
            // Takes the first of up, left, down and right whose neighbour is not a hazard. Three
            // hazards among four neighbours always leave one.
            int[] next = {(ROW_STEP[d] + 4) % 4, (COL_STEP[d] + 4) % 4};
            if (way(next, hazards(b)) != null) {
                step(d);
                break;
            }
        }
        String expected = "Open waters\n";
        // The message is "Open waters\n" unless the cheat text put a listed item on the new cell.
        for (Map.Entry<String, int[]> thing : b.entrySet()) {
            if (thing.getValue()[0] == row && thing.getValue()[1] == col) {
                expected = news.get(thing.getKey());
            }
        }

        assertEquals(expected, text(R.id.game_info));
        assertEquals(String.valueOf(moves), text(R.id.scoreCount));
        assertEquals(Color.CYAN, pixel(0, 0, 40, 40));
        assertEquals(Color.BLACK, pixel(row, col, 40, 40));
    }

    @Test
    public void cannonThenCannonBallsAreTaken() {
        start();
        Map<String, int[]> b = board();
        int[] hazards = hazards(b);
        walk(b.get("Cannon"), hazards);
        assertEquals("yes\n", text(R.id.bow));

        arm(b);
        assertEquals("1", text(R.id.arrowCount));
        takeBothBalls(b);
        assertEquals("2", text(R.id.arrowCount));
    }

    @Test
    public void shotMissesThenSmitesTheKraken() {
        start();
        Map<String, int[]> b = board();
        arm(b);
        takeBothBalls(b);
        int hit = lineUpOnKraken(b);

        // A shot across the line of fire misses: an up or down aim gives a left shot, and a left
        // or right aim gives a shot up.
        tap(FIRE[hit < LEFT ? LEFT : UP]);
        assertEquals("Fire!!!\n Ah, we missed lads.", text(R.id.game_info));
        assertEquals("1", text(R.id.arrowCount));
        tap(FIRE[hit]);
        assertEquals("Fire!!!\nThe Kraken is smote!!", text(R.id.game_info));
        assertEquals("0", text(R.id.arrowCount));
    }

    @Test
    public void spentBallsWithTheKrakenAliveLoseTheGame() {
        start();
        Map<String, int[]> b = board();
        arm(b);
        takeBothBalls(b);
        // In the Kraken's row a shot up misses; otherwise a shot left along the player's own row
        // misses. Two misses spend both balls.
        int miss = row == b.get("Kraken")[0] ? UP : LEFT;

        tap(FIRE[miss]);
        tap(FIRE[miss]);
        assertEquals("You lose - Out of cannonballs\nScore: " + moves, dialog());
    }

    @Test
    public void whirlpoolAndKrakenEndTheGame() {
        start();
        Map<String, int[]> b = board();
        // Each walk ends on its hazard while keeping off the other two. start() gives the second
        // game its own activity and board.
        walk(b.get("Whirlpool"), at(b, "Kraken", "Hurricane"));
        assertEquals("You lose - Pulled under by a whirlpool!\nYe've lost yer booty\n\nScore: "
                + moves, dialog());

        start();
        b = board();
        walk(b.get("Kraken"), at(b, "Whirlpool", "Hurricane"));
        assertEquals("You lose - Sunk by the Kraken!!\nTo the locker with you\n\nScore: " + moves,
                dialog());
    }

    @Test
    public void hurricaneCarriesThePlayerOffAndTakesCannonAndBalls() {
        start();
        Map<String, int[]> b = board();
        arm(b);
        // The tracked cell is the hurricane's, so a non-black centre there shows the player was
        // carried off. The cheat text puts the cannon somewhere other than (0,0), so it is back on
        // the board.
        walk(b.get("Hurricane"), at(b, "Whirlpool", "Kraken"));

        assertEquals("no\n", text(R.id.bow));
        assertEquals("0", text(R.id.arrowCount));
        assertNotEquals(Color.BLACK, pixel(row, col, 40, 40));
        assertFalse(Arrays.equals(new int[]{0, 0}, board().get("Cannon")));
    }

    @Test
    public void landAfterTheKrakenIsDeadWins() {
        start();
        Map<String, int[]> b = board();
        arm(b);
        tap(FIRE[lineUpOnKraken(b)]);
        // The Kraken is not avoided here, since the shot before is expected to have killed it.
        walk(b.get("Land"), at(b, "Whirlpool", "Hurricane"));

        assertEquals("You Won!!!\nA legendary Pirate ye be!\n\nScore: " + moves, dialog());
    }

    @Test
    public void okOnTheDialogStartsANewGame() {
        MainActivity first = start();
        Map<String, int[]> b = board();
        walk(b.get("Whirlpool"), at(b, "Kraken", "Hurricane"));

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(first, controller.get());
        assertEquals(START, text(R.id.game_info));
        assertEquals("0", text(R.id.scoreCount));
        assertEquals("no", text(R.id.bow));
    }

    @Test
    public void cheatShowsWhereEverythingLies() {
        start();
        Map<String, int[]> b = board();

        assertEquals(List.of("Land", "Whirlpool", "Kraken", "Hurricane", "Cannon", "cannon-ball-0",
                "cannon-ball-1"), new ArrayList<>(b.keySet()));
        // The start, as cell 0, and the seven things must make eight distinct cells r*4+c.
        HashSet<Integer> cells = new HashSet<>(List.of(0));
        b.values().forEach(cell -> cells.add(cell[0] * 4 + cell[1]));
        assertEquals(8, cells.size());
    }

    @Test
    public void resetStartsANewGameOnANewBoard() {
        MainActivity first = start();
        tap(R.id.cheat);
        String cheat = text(R.id.game_info);
        // One move is made first, so a score of 0 after reset shows the count was cleared.
        tap(R.id.mDown);

        tap(R.id.reset);
        assertNotEquals(first, controller.get());
        assertEquals(START, text(R.id.game_info));
        assertEquals("0", text(R.id.scoreCount));
        tap(R.id.cheat);
        assertNotEquals(cheat, text(R.id.game_info));
    }

    @Test
    public void burstSlidesTheShapesOutAndEachRedrawsTheMarker() {
        MainActivity activity = start();
        tap(R.id.burst);
        // Idling the looper for a second lets the slide finish, which leaves fRect 105 dp down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.DpToPixels(105), activity.findViewById(R.id.fRect).getTranslationY(), 0);

        // Each shape tap redraws the marker in the player's cell: the rect puts black at (22,57),
        // the oval moves it to (14,35), and the circle puts it back at the centre.
        tap(R.id.fRect);
        assertEquals(Color.BLACK, pixel(0, 0, 22, 57));
        tap(R.id.fOval);
        assertEquals(Color.BLACK, pixel(0, 0, 14, 35));
        assertEquals(Color.CYAN, pixel(0, 0, 22, 57));
        tap(R.id.fCircle);
        assertEquals(Color.CYAN, pixel(0, 0, 14, 35));
        assertEquals(Color.BLACK, pixel(0, 0, 40, 40));

        tap(R.id.burst);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, activity.findViewById(R.id.fOval).getTranslationY(), 0);
    }

    @Test
    public void fireWithoutABallAndABallWithoutTheCannonChangeNothing() {
        start();
        for (int fire : FIRE) {
            tap(fire);
        }
        assertEquals(START, text(R.id.game_info));
        assertEquals("0", text(R.id.arrowCount));

        Map<String, int[]> b = board();
        // Starts new games until ball 0 can be reached while keeping off the hazards and the
        // cannon, so the player arrives with no cannon. start() resets the tracked position each
        // time.
        while (!walk(b.get("cannon-ball-0"), at(b, "Whirlpool", "Kraken", "Hurricane", "Cannon"))) {
            start();
            b = board();
        }
        assertEquals("Cannon ball found\n", text(R.id.game_info));
        assertEquals("0", text(R.id.arrowCount));
        // The ball must stay where it was, not read (0,0) as a taken thing does.
        assertArrayEquals(b.get("cannon-ball-0"), board().get("cannon-ball-0"));
    }
}
