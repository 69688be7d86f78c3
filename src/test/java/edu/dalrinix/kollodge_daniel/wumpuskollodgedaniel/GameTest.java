/*
 * Unit tests drive Game, Player and StateMachine directly on 4 by 4 boards, with no activity.
 * Boards are random, so each test reads an item's "(r,c)" string and turns it into a row and
 * column with cell. It then walks there with goTo before calling the method under test.
 */
package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/**
 * The rules the jobs rest on: moves, shots, squares, placement, hurricanes, the player's balls
 * and the state machine.
 */
public class GameTest {

    /**
     * Reads the single digits at indexes 1 and 3, so "(2,3)" gives {2, 3}.
     */
    private static int[] cell(String coords) {
        return new int[]{coords.charAt(1) - '0', coords.charAt(3) - '0'};
    }

    /**
     * Moves down until the row matches, then right until the column matches. Moves wrap, so each
     * loop ends within three steps; for example, row 1 reaches row 0 by way of rows 2 and 3.
     */
    private static void goTo(Game g, int[] to) {
        while (g.findPlayer()[0] != to[0]) {
            g.moveD();
        }
        while (g.findPlayer()[1] != to[1]) {
            g.moveR();
        }
    }

    /**
     * The cannon comes first because, as the Player test expects, a player without it takes no
     * ball.
     */
    private static void takeCannonAndBall(Game g) {
        g.pickUpBow();
        g.handleArrowPickup();
    }

    @Test
    public void movesWrapAtEachEdge() {
        Game g = new Game(4, 4);
        g.moveUp();
        assertArrayEquals(new int[]{3, 0}, g.findPlayer());
        g.moveD();
        assertArrayEquals(new int[]{0, 0}, g.findPlayer());
        g.moveL();
        assertArrayEquals(new int[]{0, 3}, g.findPlayer());
        g.moveR();
        assertArrayEquals(new int[]{0, 0}, g.findPlayer());
        g.moveD();
        g.moveR();
        assertArrayEquals(new int[]{1, 1}, g.findPlayer());
    }

    @Test
    public void shotReachesTheTwoCellsThatWayWrappingAndSpendsOnlyAHeldBall() {
        for (int d = 0; d < 4; d++) { // up, down, left, right
            for (int from = 0; from < 4; from++) {
                Game g = new Game(4, 4);
                int[] kraken = cell(g.getCoordsWump()), spot = kraken.clone();
                // Axis 0 is the row, for up and down, and axis 1 is the column, for left and
                // right. The player is set at each other place on the kraken's line along that
                // axis.
                int axis = d / 2;
                if (from == kraken[axis]) {
                    continue;
                }
                spot[axis] = from;
                goTo(g, spot);
                takeCannonAndBall(g);
                // Counts the wrapped steps from the player to the kraken in the shot's direction;
                // up and left count backwards, hence the -1, and +8 keeps the sum positive before
                // % 4. With the kraken in row 1, shooting up from row 3 gives 2, a hit, and from
                // row 0 gives 7 % 4 = 3, a miss.
                int ahead = ((kraken[axis] - from) * (d % 2 == 0 ? -1 : 1) + 8) % 4;

                boolean hit = d == 0 ? g.shootU() : d == 1 ? g.shootD() : d == 2 ? g.shootL() : g.shootR();
                assertEquals(ahead <= 2, hit);
                assertEquals(!hit, g.wumpIsAlive());
                // The held ball is spent either way. With none held, all four shots must fail and
                // leave gameArrows at 1.
                assertEquals("0", g.getArrows());
                assertEquals(1, g.gameArrows());
                assertFalse(g.shootU() || g.shootD() || g.shootL() || g.shootR());
                assertEquals(1, g.gameArrows());
            }
        }
    }

    @Test
    public void handleSpaceNamesWhatLiesOnTheSquare() {
        Game g = new Game(4, 4);
        g.setBow();
        assertEquals(0, g.handleSpace());
        String[] coords = {g.getCoordsWump(), g.getCoordsPit(), g.getCoordsBat(), g.getCoordsA0(),
                g.getCoordsA1(), g.getCoordsBow(), g.getCoordsFin()};
        // Paired with coords by index: the getCoordsWump square gives 6, the pit 1, the bat 2,
        // both A squares 3, the bow 4 and the fin 5, while the start square gives 0.
        int[] codes = {6, 1, 2, 3, 3, 4, 5};
        for (int i = 0; i < codes.length; i++) {
            goTo(g, cell(coords[i]));
            assertEquals(codes[i], g.handleSpace());
        }
    }

    @Test
    public void placementKeepsTheItemsInSeparateRoomsOffTheStart() {
        Game g = new Game(4, 4);
        for (int n = 0; n < 50; n++) {
            if (n > 0) {
                g.reset();
            }
            g.setBow();
            // The start and all seven items must lie on eight different squares on each of the
            // fifty boards.
            assertEquals(8, new HashSet<>(List.of("(0,0)", g.getCoordsFin(), g.getCoordsPit(),
                    g.getCoordsWump(), g.getCoordsBat(), g.getCoordsBow(), g.getCoordsA0(),
                    g.getCoordsA1())).size());
        }
    }

    @Test(timeout = 10000)
    public void hurricaneCarriesThePlayerToAnotherFreeRoomAndPlacesHeldBallsAgain() {
        Game g = new Game(4, 4);
        int[] hurricane = cell(g.getCoordsBat());
        goTo(g, cell(g.getCoordsA0()));
        takeCannonAndBall(g);
        g.unsetArrow();
        assertEquals("(0,0)", g.getCoordsA0());

        goTo(g, hurricane);
        g.doBatStuff();
        assertFalse(Arrays.equals(hurricane, g.findPlayer()));
        assertEquals(0, g.handleSpace());
        assertNotEquals("(0,0)", g.getCoordsA0());

        // Each carry leaves a free room for the next, however often the player sails in.
        StateMachine machine = new StateMachine(g);
        machine.setState(StateMachine.StateEnum.NoBow);
        // Sixteen carries, one per square, each through task 0 in state NoBow, must never leave
        // the player on the getCoordsBat square.
        for (int carry = 0; carry < 16; carry++) {
            goTo(g, hurricane);
            machine.doMaintenanceTask(0);
            assertFalse(Arrays.equals(hurricane, g.findPlayer()));
        }
    }

    @Test
    public void playerTakesNoBallWithoutTheCannonAndHoldsAtMostTwo() {
        Player player = new Player();
        player.incrementArrows();
        assertEquals(0, player.getArrows());
        player.pickupBow();
        for (int i = 0; i < 3; i++) {
            player.incrementArrows();
        }
        assertEquals(2, player.getArrows());
    }

    @Test
    public void landWinsNothingWhileTheKrakenLivesAndAMissWithABallLeftDisarms() {
        Game g = new Game(4, 4);
        StateMachine machine = new StateMachine(g);
        machine.setState(StateMachine.StateEnum.NoBow);
        goTo(g, cell(g.getCoordsBow()));
        machine.doMaintenanceTask(0);
        goTo(g, cell(g.getCoordsFin()));
        machine.doMaintenanceTask(0);
        assertEquals(StateMachine.StateEnum.NoArrow, machine.GetState());

        goTo(g, cell(g.getCoordsA0()));
        machine.doMaintenanceTask(0);
        assertEquals(StateMachine.StateEnum.Arrow, machine.GetState());
        // A0 is never the getCoordsWump square, so from the same row a shot up misses. Otherwise a
        // shot left along the player's own row misses.
        if (g.findPlayer()[0] == cell(g.getCoordsWump())[0]) {
            g.shootU();
        } else {
            g.shootL();
        }
        machine.doMaintenanceTask(1);
        assertEquals(StateMachine.StateEnum.NoArrow, machine.GetState());
    }
}
