/*
 * Robolectric tests of FlowBoard, run on the board the game screen builds. A level is a grid size
 * followed by row:column endpoint pairs, one pair per flow, with an optional solution after '='.
 * Path text uses the same one-based row:column form. The tests cover parsing, dragging, committing
 * paths that cross, the solved check and hints.
 */
package app.ballgame.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.alvalix.ball.win.reward.activity.PlayGameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FlowBoardTest {

    FlowBoard board;

    /** The board as the game screen builds it, holding the first 5x5 level. */
    @Before
    public void openGame() {
        // Both singletons are cleared so each test's activity builds them again instead of reusing
        // state from an earlier test.
        LevelStarStore.instance = null;
        WordLoader.instance = null;
        board = Robolectric.buildActivity(PlayGameActivity.class).setup().get().flview;
    }

    /**
     * Renders whichever placed path covers the cell at this zero-based column and row.
     */
    String path(int col, int row) {
        return board.pathToString(board.getPathAt(col, row));
    }

    @Test
    public void parseLevelReadsRowColumnPairsAndKeepsTheOldLevelOnARejectedString() {
        assertEquals(1, board.colorGrid[4][2]);
        // Flow 1 runs from 1:1 to 6:6 and flow 2 from 2:3 to 4:5; colorGrid is indexed
        // [column−1][row−1], so 2:3 lands at [2][1] and 4:5 at [4][3].
        assertTrue(board.parseLevel("6;1:1;6:6;2:3;4:5"));
        assertEquals(0, board.colorGrid[4][2]);
        assertEquals(6, board.gridSize);
        assertEquals(2, board.getFlowCount());
        assertEquals(1, board.colorGrid[5][5]);
        assertEquals(2, board.colorGrid[2][1]);
        assertEquals(2, board.colorGrid[4][3]);

        // An odd number of endpoints, or none at all, is refused, and the previous level stays in
        // place.
        assertFalse(board.parseLevel("5;1:1"));
        assertFalse(board.parseLevel("5"));
        assertEquals(6, board.gridSize);
        assertEquals(2, board.getFlowCount());
        assertEquals(2, board.colorGrid[4][3]);
    }

    @Test
    public void parsePathAndPathToStringAreRowColumnOneBased() {
        ArrayList<Point> path = board.parsePath("1:2;3:4");
        // "1:2" is row 1, column 2, which becomes Point(1, 0): x is the zero-based column and y
        // the zero-based row.
        assertEquals(Arrays.asList(new Point(1, 0), new Point(3, 2)), path);
        assertEquals("1:2;3:4", board.pathToString(path));
        assertEquals("", board.pathToString(new ArrayList<>()));
    }

    @Test
    public void extendDragTakesOnlyNeighboursAndStopsAtAnotherFlowsEndpoint() {
        // On a 5x5 grid, flow 1 ends at 1:1 and 1:3, and flow 2 ends at 2:1 and 2:3.
        board.loadLevel("5;1:1;1:3;2:1;2:3");
        board.handleCellPress(0, 0, new Point(), false);
        // 1:3 is two cells away and 2:2 is diagonal, so neither is taken; 2:1 is flow 2's endpoint
        // and is refused as well.
        board.extendDrag(2, 0);
        board.extendDrag(1, 1);
        board.extendDrag(0, 1);
        assertEquals("1:1", board.pathToString(board.currentPath));
        board.extendDrag(1, 0);
        // Going on to 2:2 and back to 1:2 leaves the path ending at 1:2.
        board.extendDrag(1, 1);
        board.extendDrag(1, 0);
        assertEquals("1:1;1:2", board.pathToString(board.currentPath));
        board.extendDrag(2, 0);
        // Once the path reaches its own other endpoint at 1:3, dragging on to 1:4 adds nothing.
        board.extendDrag(3, 0);
        assertEquals("1:1;1:2;1:3", board.pathToString(board.currentPath));
    }

    @Test
    public void commitPathCutsTheCrossedPathFromTheCrossing() {
        board.loadLevel("3;1:1;1:2;3:1;3:3");
        ArrayList<Point> first = board.parsePath("1:1;2:1;2:2;2:3;1:3;1:2");
        board.commitPath(first);
        // The second flow's path enters 2:2, a cell of the first path, so the first path is cut
        // back to the cells before 2:2 and the freed cell 2:3 has no path.
        ArrayList<Point> second = board.parsePath("3:1;3:2;2:2");
        board.commitPath(second);
        assertEquals("1:1;2:1", board.pathToString(first));
        assertSame(second, board.getPathAt(1, 1));
        assertNull(board.getPathAt(2, 1));
        assertTrue(board.placedPaths.contains(first));
        assertEquals(2, board.placedPaths.size());
    }

    @Test
    public void isSolvedNeedsEveryFlowJoinedAndEveryCellCovered() {
        String level = "3;1:1;1:2;3:1;3:3";
        board.loadLevel(level);
        // Both flows are joined here, but row 2 is empty, so the board is not solved.
        board.commitPath(board.parsePath("1:1;1:2"));
        board.commitPath(board.parsePath("3:1;3:2;3:3"));
        assertFalse(board.isSolved());

        board.loadLevel(level);
        board.commitPath(board.parsePath("1:1;2:1;2:2;2:3;1:3"));
        // Every cell is covered, but flow 1's path stops at 1:3 and 1:2 stands alone.
        board.commitPath(board.parsePath("1:2"));
        board.commitPath(board.parsePath("3:1;3:2;3:3"));
        assertFalse(board.isSolved());

        board.loadLevel(level);
        board.commitPath(board.parsePath("1:1;2:1;2:2;2:3;1:3;1:2"));
        // A flow drawn from its far endpoint back to its start counts the same.
        board.commitPath(board.parsePath("3:3;3:2;3:1"));
        assertTrue(board.isSolved());
    }

    @Test
    public void showHintDrawsTheLongestSolutionPathNotYetDrawn() {
        // The solution after '=' lists paths separated by '|'; the four-cell path is hinted first.
        String level = "3;1:1;2:3;2:1;2:2=1:1;1:2;1:3;2:3|2:1;2:2";
        board.loadLevel(level);
        board.showHint();
        assertEquals("1:1;1:2;1:3;2:3", path(0, 0));

        board.loadLevel(level);
        // Flow 1 drawn in reverse already matches its solution path, so the hint adds the
        // remaining two-cell path, for two paths in all.
        board.commitPath(board.parsePath("2:3;1:3;1:2;1:1"));
        board.showHint();
        assertEquals("2:1;2:2", path(0, 1));
        assertEquals(2, board.placedPaths.size());
    }
}
