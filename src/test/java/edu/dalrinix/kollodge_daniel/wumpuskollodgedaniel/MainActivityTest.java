package edu.dalrinix.kollodge_daniel.wumpuskollodgedaniel;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the jobs from MainActivity's start, as the launcher opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheNewGame() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("\nHunt the Kraken\n and seek out\nIsla de Muerta", text(activity, R.id.game_info));
        assertEquals("0", text(activity, R.id.arrowCount));
        assertEquals("no", text(activity, R.id.bow));
        assertEquals("0", text(activity, R.id.scoreCount));
        assertEquals(activity.findViewById(R.id.view3), activity.pRoom);
    }
}
