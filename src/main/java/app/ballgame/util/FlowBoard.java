/*
 * Runs a connect-the-dots flow puzzle on a square grid whose arrays hold up to 16 by 16 cells: a
 * level string places endpoint pairs, touches draw colored paths between them, and onDraw paints
 * the grid, the paths and the dots. A press goes to handleCellPress, a move to extendDrag and a
 * release to endDrag. endDrag commits the drag path into placedPaths and pathGrid, cutting any
 * other path that owns one of its cells, then reports to the activity and checks isSolved.
 * colorGrid, pathGrid, placedPaths, currentPath and visitedCells are the shared state these steps
 * read and rewrite. createBall has to run before parseLevel or onSizeChanged reach moveBall, since
 * moveBall writes to dragBall and also sets the cellSize that touch mapping divides by.
 */
package app.ballgame.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alvalix.ball.win.reward.R;
import com.alvalix.ball.win.reward.activity.PlayGameActivity;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;

public class FlowBoard extends View implements View.OnTouchListener {
    public PlayGameActivity activity = null;
    public String levelName = null;
    public String flowsData = null;
    /**
     * Flow colors by index; flow n uses entry n - 1 through colorFor.
     */
    public ArrayList<Integer> palette = new ArrayList<>();
    /**
     * Random colors for flow indexes past the end of palette, kept so a flow keeps one color
     * across redraws.
     */
    public Hashtable<Integer, Integer> colorCache = new Hashtable<>();
    /**
     * Set by onSizeChanged together with height, and used for border and line lengths in onDraw.
     */
    public int width;
    public String levelData = null;
    public int height;
    public Point touchPoint;
    public ArrayList<Point> currentPath = null;
    /**
     * Cells of the path being dragged, keyed by Point value; onDraw stops drawing a placed path at
     * the first of these cells, and truncatePathTo removes entries as the drag backs up.
     */
    public Hashtable<Point, Integer> visitedCells = new Hashtable<>();
    /**
     * Path owning each cell, indexed [col][row]; setPathAt and getPathAt ignore indexes of 16 or
     * more.
     */
    public Object pathGrid[][] = new Object[16][16];
    /**
     * Committed paths. Lists hash by their contents, so a path is taken out before it is changed
     * and added again after, as removePath and cutPathAt do.
     */
    public HashSet<ArrayList<Point>> placedPaths = new HashSet<>();
    /**
     * Set from isDemo; when true, onTouch ignores every event.
     */
    public boolean readOnly;
    public int gridSize = 5;
    /**
     * Endpoint cells as stored by parseLevel, two per flow in level order, so the flow count is
     * size / 2.
     */
    public ArrayList<Point> endpoints = new ArrayList<>();
    /**
     * Colors at or above this value are neither drawn as dots nor started as endpoints.
     */
    public static int MAX_FLOW_ID = 200;
    /**
     * ballSize and cellSize are cached by moveBall; onTouch divides by cellSize to map pixels to
     * cells.
     */
    public int ballSize;
    public int cellSize;
    public Paint linePaint;
    public Paint backgroundPaint;

    public Paint dotPaint;

    /**
     * Flow id per cell, indexed [col][row]: 0 is empty and n > 0 marks an endpoint of flow n; path
     * cells stay 0.
     */
    public int colorGrid[][];
    public Paint pathPaint;
    public RoundedDotView dragBall = null;

    /**
     * Fills the 17-color palette, sets up the paints with grid lines in the board color, and makes
     * this view its own touch listener.
     */
    public FlowBoard(Context context, int w, int h, boolean isDemo, int boardSize) {
        super(context);
        int boardColor = GameConfig.colorForBoard(GameConfig.getBoardSize(), context);
        colorGrid = new int[16][16];
        palette.add(context.getResources().getColor(R.color.pack5));
        palette.add(context.getResources().getColor(R.color.add4));
        palette.add(context.getResources().getColor(R.color.pack6));
        palette.add(context.getResources().getColor(R.color.pack7));
        palette.add(context.getResources().getColor(R.color.pack9));
        palette.add(context.getResources().getColor(R.color.pack8));
        palette.add(context.getResources().getColor(R.color.add1));
        palette.add(context.getResources().getColor(R.color.pack10));
        palette.add(context.getResources().getColor(R.color.add3));
        palette.add(context.getResources().getColor(R.color.add2));
        palette.add(context.getResources().getColor(R.color.flow1));
        palette.add(context.getResources().getColor(R.color.flow2));
        palette.add(context.getResources().getColor(R.color.flow3));
        palette.add(context.getResources().getColor(R.color.flow4));
        palette.add(Color.rgb(81, 23, 42));
        palette.add(Color.rgb(148, 52, 99));
        palette.add(Color.CYAN);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setAntiAlias(true);
        linePaint.setColor(boardColor);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.argb(50, 93, 22, 152));
        backgroundPaint.setStyle(Paint.Style.FILL);
        dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.rgb(243, 242, 247));
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
        // Starts fully transparent; onDraw sets the real flow color before each use.
        pathPaint.setColor(Color.argb(0, 243, 242, 247));
        pathPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        readOnly = isDemo;
        setOnTouchListener(this);
    }

    /**
     * Appends the cell and records the path as that cell's owner in pathGrid.
     */
    public void extendPath(ArrayList<Point> path, int col, int row) {
        Point pt = new Point(col, row);
        path.add(pt);
        setPathAt(path, col, row);
    }

    /**
     * Scans endpoints for another cell with the same color as (col, row), skipping the cell
     * itself; returns (-1, -1) when none matches.
     */
    public Point findPartner(int col, int row) {
        int color = colorGrid[col][row];
        for (int i = 0; i < endpoints.size(); i++) {
            Point pt = endpoints.get(i);
            int c = pt.x;
            int r = pt.y;
            if (c == col && r == row) {
                continue;
            }
            if (colorGrid[c][r] == color) {
                return pt;
            }
        }
        return new Point(-1, -1);
    }

    public ArrayList<Point> getPathAt(int col, int row) {
        if (col < 16 && row < 16) {
            return (ArrayList<Point>) pathGrid[col][row];
        }
        return null;
    }

    /**
     * Used by getFullFlowCount; a path shorter than two cells, or one whose ends are the same
     * cell, is never counted.
     */
    public boolean isPathComplete2(ArrayList<Point> path) {
        if (path.size() >= 2) {
            Point pt1 = path.get(0);
            Point pt2 = path.get(path.size() - 1);
            if (pt1.x == pt2.x && pt1.y == pt2.y)
                return false;
            return colorGrid[pt1.x][pt1.y] == colorGrid[pt2.x][pt2.y] && colorGrid[pt1.x][pt1.y] > 0;
        } else {
            return false;
        }
    }

    /**
     * Puts the ball's top left corner at x, y, and recomputes the ball size and the cached cell
     * size. Cell size is the layout width divided by gridSize, and the ball is 1.4 cells but at
     * least 40 px. A width of 500 with grid 5 gives cell 100 and ball 140. This view needs
     * FrameLayout.LayoutParams.
     */
    public void moveBall(int x, int y) {
        int w = ((FrameLayout.LayoutParams) getLayoutParams()).width;
        int cs = w / gridSize;
        int bs = (int) Math.max(1.4 * (double) cs, 40);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(bs, bs);
        p.leftMargin = x;
        p.topMargin = y;
        dragBall.setLayoutParams(p);
        dragBall.setDotRadius(bs / 2f);
        if (cellSize != cs) {
            cellSize = cs;
        }
        if (ballSize != bs) {
            ballSize = bs;
        }
    }

    /**
     * Frees every cell in pathGrid, then drops the path from placedPaths before clearing it, since
     * clearing first would change its hash and the remove would miss.
     */
    public void removePath(ArrayList<Point> path) {
        for (int i = 0; i < path.size(); i++) {
            Point pt = path.get(i);
            setPathAt(null, pt.x, pt.y);
        }
        placedPaths.remove(path);
        path.clear();
    }

    /**
     * The cell's pathGrid entry is cleared without checking who owns it, which is why commitPath
     * cuts another path before assigning the cell to its own.
     */
    public void removeLast(ArrayList<Point> path) {
        if (path.size() > 0) {
            Point pt = path.get(path.size() - 1);
            path.remove(path.size() - 1);
            setPathAt(null, pt.x, pt.y);
        }
    }

    public int getFlowCount() {
        return endpoints.size() / 2;
    }

    public int getFullFlowCount() {
        int count = 0;
        for (Iterator<ArrayList<Point>> iterator = placedPaths.iterator();
             iterator.hasNext(); ) {
            ArrayList<Point> path = iterator.next();
            if (isPathComplete2(path))
                count++;
        }

        return count;
    }

    /**
     * Plays back a stored path as if drawn: a press on the first cell without the drag ball, one
     * step per later cell, and a release on the last. extendDrag only accepts neighbour cells, so
     * consecutive points must be one step apart; the release also advances stepMoved and may clear
     * the level.
     */
    public void replaySolution(ArrayList<Point> solution) {
        for (int i = 0; i < solution.size(); i++) {
            Point pt = solution.get(i);
            if (i == 0) {
                handleCellPress(pt.x, pt.y, new Point(0, 0), false);
            } else {
                extendDrag(pt.x, pt.y);
            }
            if (i == solution.size() - 1)
                endDrag();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = width;
        float h = this.height;
        float csize;
        linePaint.setStrokeWidth(2);
        // backgroundPaint is reused below as the translucent cell tint, so it is set back to the
        // opaque board fill on every draw.
        backgroundPaint.setColor(Color.rgb(93, 22, 152));
        canvas.drawPaint(backgroundPaint);
        canvas.drawLine(1, 1, w, 1, linePaint);
        canvas.drawLine(w - 1, 1, w - 1, h, linePaint);
        canvas.drawLine(w - 1, h - 1, 0, h - 1, linePaint);
        canvas.drawLine(1, h - 1, 1, 0, linePaint);
        int swidth = ((FrameLayout.LayoutParams) getLayoutParams()).width;
        // Integer division of the layout width: 503 px over 5 cells gives 100 px cells, matching
        // moveBall's cellSize.
        csize = swidth / gridSize;
        // Only the gridSize - 1 inner lines are drawn here; the four border lines above close the
        // box.
        for (int i = 0; i < gridSize - 1; i++) {
            canvas.drawLine((i + 1) * csize, 1, (i + 1) * csize, h, linePaint);
            canvas.drawLine(1, (i + 1) * csize, w, (i + 1) * csize, linePaint);
        }

        for (Iterator<ArrayList<Point>> flow = placedPaths.iterator(); flow.hasNext(); ) {
            ArrayList<Point> path = flow.next();
            Point pt = path.get(0);
            int flowColor = colorGrid[pt.x][pt.y];
            // Stroke is 30% of a cell and each joint circle has radius 15% of a cell minus 1, so a
            // 100 px cell gives a 30 px line and 14 px joints.
            pathPaint.setStrokeWidth(0.3f * csize);
            int c = colorFor(flowColor - 1);
            // Shades each cell of the path with its flow color at alpha 76 of 255.
            backgroundPaint.setColor(Color.argb(76, Color.red(c), Color.green(c), Color.blue(c)));

            for (int i = 0; i < path.size(); i++) {
                pt = path.get(i);
                canvas.drawRect(pt.x * csize + 1, pt.y * csize + 1, pt.x * csize + csize, pt.y * csize + csize, backgroundPaint);
            }
            pathPaint.setColor(c);
            for (int i = 1; i < path.size(); i++) {
                Point p1 = path.get(i - 1);
                Point p2 = path.get(i);
                // Stops at the first cell the current drag covers, so a crossed path looks cut
                // there while its cell shading stays until endDrag commits the cut.
                if (visitedCells.containsKey(p2))
                    break;
                canvas.drawLine(csize * (float) (p1.x + 0.5), csize * (float) (p1.y + 0.5), csize * (float) (p2.x + 0.5), csize * (float) (p2.y + 0.5), pathPaint);
                canvas.drawCircle(csize * (float) (p2.x + 0.5), csize * (float) (p2.y + 0.5), 0.3f * csize / 2 - 1, pathPaint);
            }
        }

        // The drag path is not in placedPaths, so it is drawn separately on top, without cell
        // shading.
        if (currentPath != null) {
            Point pt = currentPath.get(0);
            int flowColor = colorGrid[pt.x][pt.y];
            pathPaint.setStrokeWidth(0.3f * csize);
            pathPaint.setColor(colorFor(flowColor - 1));
            pathPaint.setStrokeCap(Paint.Cap.ROUND);
            for (int i = 1; i < currentPath.size(); i++) {
                Point p1 = currentPath.get(i - 1);
                Point p2 = currentPath.get(i);
                canvas.drawLine(csize * (float) (p1.x + 0.5), csize * (float) (p1.y + 0.5), csize * (float) (p2.x + 0.5), csize * (float) (p2.y + 0.5), pathPaint);
                canvas.drawCircle(csize * (float) (p2.x + 0.5), csize * (float) (p2.y + 0.5), 0.3f * csize / 2 - 1, pathPaint);
            }
        }
        // Dots are 70% of a cell across, cast to int first: a 100 px cell gives radius 35.
        float dotSize = (int) (0.7 * csize);
        for (int c = 0; c < gridSize; c++)
            for (int r = 0; r < gridSize; r++) {
                float cx = csize * (float) (c + 0.5);
                float cy = csize * (float) (r + 0.5);
                if (colorGrid[c][r] > 0 && colorGrid[c][r] < MAX_FLOW_ID) {
                    dotPaint.setColor(colorFor(colorGrid[c][r] - 1));
                    canvas.drawCircle(cx, cy, dotSize / 2, dotPaint);
                }
            }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // moveBall recomputes cellSize and ballSize from the layout width so touch mapping matches
        // the new size.
        width = w;
        height = h;
        moveBall(128, 24);
    }

    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        if (!readOnly) {
            int cellX;
            int cellY;
            int[] location = new int[2];
            v.getLocationOnScreen(location);

            Log.d("Position", "onTouch: " + location[0]);//It is the X position of v on screen
            Log.d("Position", "onTouch: " + location[1]);///It is the Y position of v on screen
            // Raw screen coordinates minus the view's screen position give a point relative to the
            // view's top-left corner.
            Point pt = new Point((int) evt.getRawX() - location[0], (int) evt.getRawY() - location[1]);
            int x = pt.x;
            int y = pt.y;
            // Java division truncates toward zero, so a point less than one cell left of or above
            // the view still maps to index 0.
            cellX = x / cellSize;
            cellY = y / cellSize;
            // A release ends the drag wherever the finger leaves the screen, inside the grid or not.
            if (evt.getAction() == MotionEvent.ACTION_UP || cellX >= 0 && cellX < gridSize && cellY >= 0 && cellY < gridSize) {
                if (evt.getAction() == MotionEvent.ACTION_DOWN) {
                    handleCellPress(cellX, cellY, pt, true);
                    return true;
                }
                if (evt.getAction() == MotionEvent.ACTION_MOVE) {
                    if (currentPath != null) {
                        int size = ballSize;
                        // Centers the ball on the finger before trying to step the path into the
                        // cell.
                        moveBall(pt.x - size / 2, pt.y - size / 2);
                        extendDrag(cellX, cellY);

                        return true;
                    }
                } else if (evt.getAction() == MotionEvent.ACTION_UP && currentPath != null) {
                    dragBall.setVisibility(View.GONE);
                    endDrag();
                    return true;
                }
            }
        }

        // Every event is consumed, even in read-only mode or outside the grid.
        return true;
    }

    // Checks that the path's two ends are different cells holding the same non-zero color.
    public boolean isPathComplete(ArrayList<Point> path) {
        if (path.size() >= 2) {
            Point pt1 = path.get(0);
            Point pt2 = path.get(path.size() - 1);
            if (pt1.x == pt2.x && pt1.y == pt2.y)
                return false;
            return colorGrid[pt1.x][pt1.y] == colorGrid[pt2.x][pt2.y] && colorGrid[pt1.x][pt1.y] > 0;
        } else {
            return false;
        }
    }

    /**
     * Removes (col, row) and every later cell from currentPath and visitedCells; a cell not on the
     * path leaves it unchanged. For A, B, C, D truncated at B, count is 3 and only A remains.
     */
    public void truncatePathTo(int col, int row) {
        int index = -1;
        for (int i = 0; i < currentPath.size(); i++) {
            Point pt = currentPath.get(i);
            if (pt.x == col && pt.y == row) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            int count = currentPath.size() - index;
            for (int i = 0; i < count; i++) {
                Point pt = currentPath.get(currentPath.size() - 1);
                visitedCells.remove(pt);
                currentPath.remove(currentPath.size() - 1);
            }
        }
    }

    // Returns the path ordered so it starts at the end that comes first by row, then by column.
    public ArrayList<Point> orientPath(ArrayList<Point> path) {
        // Returns the same list when no reversal is needed, else a reversed copy, so orienting
        // never modifies the input.
        if (path == null || path.size() <= 1)
            return path;
        Point pt1 = path.get(0);
        Point pt2 = path.get(path.size() - 1);
        // Ends at (col 4, row 0) and (col 0, row 2) are kept since the first has the smaller row;
        // ends at (col 3, row 1) and (col 1, row 1) tie on row and are reversed to start at column
        // 1.
        if (pt1.y < pt2.y || pt1.y == pt2.y && pt1.x < pt2.x) {
            return path;
        }
        ArrayList<Point> path2 = new ArrayList<>();
        for (int i = path.size(); --i >= 0; )
            path2.add(path.get(i));

        return path2;
    }

    /**
     * Cuts the path from the first occurrence of (col, row) to its end; nothing happens when the
     * cell is absent, or when it is the first cell and saveChange is false.
     */
    public void cutPathAt(ArrayList<Point> path, int col, int row,
                          boolean saveChange) {
        int index = -1;
        for (int i = 0; i < path.size(); i++) {
            Point pt1 = path.get(i);
            if (pt1.x == col && pt1.y == row) {
                index = i;
                break;
            }
        }
        if (index == -1 || !saveChange && index == 0)
            return;
        // Taken out of the set before removeLast shrinks it and put back after, since its hash
        // depends on its cells.
        placedPaths.remove(path);
        int count = path.size() - index;
        for (int i = 0; i < count; i++)
            removeLast(path);

        placedPaths.add(path);
    }

    public void extendDrag(int col, int row) {
        if (currentPath == null || currentPath.size() <= 0)
            return;
        Point pt0 = currentPath.get(0);
        Point pt1 = currentPath.get(currentPath.size() - 1);
        // Rejects any cell that is not one of the four orthogonal neighbours of the last cell, so
        // diagonal or skipping moves do nothing.
        if ((col != pt1.x || row != pt1.y + 1 && row != pt1.y - 1) && (row != pt1.y || col != pt1.x + 1 && col != pt1.x - 1))
            return;
        // Stepping onto a cell already in the path backs up to it: for A, B, C and a move to B,
        // truncation leaves A and B is added again, giving A, B.
        truncatePathTo(col, row);
        // A path that already joins its partner accepts nothing more, and only empty cells or
        // same-color endpoints are taken; cells of other placed paths count as empty here and are
        // cut at commit. pt0 is read before truncation, so backing onto the start endpoint re-adds
        // it.
        if (!isPathComplete(currentPath) && (colorGrid[col][row] == 0 || colorGrid[col][row] == colorGrid[pt0.x][pt0.y])) {
            Point pt2 = new Point(col, row);
            currentPath.add(pt2);
            visitedCells.put(pt2, 1);
        }
        invalidate();
    }

    /**
     * Assigns every cell to this path, first cutting any other owner from that cell to its end;
     * the cut must come before setPathAt, because removeLast clears the cell's owner.
     */
    public void commitPath(ArrayList<Point> path) {
        for (int i = 0; i < path.size(); i++) {
            Point pt = path.get(i);
            ArrayList<Point> path2 = getPathAt(pt.x, pt.y);
            if (path2 != null && path2 != path) {
                // Cut the other path back from this cell
                cutPathAt(path2, pt.x, pt.y, true);
            }
            setPathAt(path, pt.x, pt.y);
        }
        placedPaths.add(path);
    }

    public Hashtable<String, ArrayList<Point>> solutions = new Hashtable<>();

    public boolean loadSolutions(String sdata) {
        solutions.clear();
        // Each part is one path of 'row:col' cells, keyed by its oriented string so showHint
        // matches a user path drawn in either direction.
        String s[] = sdata.split("\\|");
        // split drops trailing empty strings, so input made only of '|' yields no parts and fails.
        if (s.length == 0)
            return false;
        for (int i = 0; i < s.length; i++) {
            ArrayList<Point> path = parsePath(s[i]);
            path = orientPath(path);
            String p2str = pathToString(path);
            solutions.put(p2str, path);
        }

        return true;
    }

    public boolean isSolved() {
        // Solving needs a complete path for every flow and the placed cells to cover the grid: on
        // a 5 x 5 board, 25 distinct cells. Points compare by x and y, so a cell in two paths
        // counts once.
        int numFlows = endpoints.size() / 2;
        if (getFullFlowCount() < numFlows)
            return false;
        HashSet<Point> allCells = new HashSet<>();
        for (Iterator<ArrayList<Point>> iterator = placedPaths.iterator();
             iterator.hasNext(); ) {
            ArrayList<Point> path = iterator.next();
            for (int i = 0; i < path.size(); i++)
                allCells.add(path.get(i));

        }

        return allCells.size() == gridSize * gridSize;
    }

    public void endDrag() {
        // Commits even a one-cell drag. The sound plays only when the ends are different cells of
        // the same positive color and sound is on in LevelStarStore; then the drag state resets,
        // the move counter advances, the panel refreshes and the win check runs.
        if (currentPath != null) {
            commitPath(currentPath);
            if (currentPath.size() >= 2) {
                Point pt1 = currentPath.get(0);
                Point pt2 = currentPath.get(currentPath.size() - 1);
                if (pt1.x != pt2.x || pt1.y != pt2.y)
                    if (colorGrid[pt1.x][pt1.y] == colorGrid[pt2.x][pt2.y] && colorGrid[pt1.x][pt1.y] > 0 && !LevelStarStore.getInstance(activity.getApplicationContext()).soundOff)
                        activity.playsound();
            }
            visitedCells.clear();
            currentPath = null;
            activity.stepMoved++;
            invalidate();
            activity.updatePanelStatus();
            if (isSolved())
                activity.levelCleared();
        }
    }

    /**
     * Creates the drag ball hidden inside the activity's game_root_view; moveBall runs first so
     * the ball gets its size and cellSize is set.
     */
    public void createBall() {
        dragBall = new RoundedDotView(getContext(), 30, 30);
        FrameLayout root = ((Activity) getContext()).findViewById(R.id.game_root_view);
        moveBall(0, 0);
        dragBall.setVisibility(View.GONE);
        root.addView(dragBall);
    }

    public void showHint() {
        if (solutions == null || solutions.size() == 0)
            return;
        // Keys the user's placed paths the same way loadSolutions keys stored ones, so only an
        // exact cell match, in either direction, counts as done.
        Hashtable<String, ArrayList<Point>> userSolutions = new Hashtable<>();
        for (Iterator<ArrayList<Point>> iterator = placedPaths.iterator();
             iterator.hasNext(); ) {
            ArrayList<Point> path = iterator.next();
            path = orientPath(path);
            String p2str = pathToString(path);
            userSolutions.put(p2str, path);
        }

        ArrayList<Point> hintPath = null;
        for (Enumeration<String> e = solutions.keys(); e.hasMoreElements(); ) {
            String key = e.nextElement();
            ArrayList<Point> path = solutions.get(key);
            // Picks the longest stored path the user has not matched; on a tie the first
            // enumerated wins because the test is strictly greater.
            if (!userSolutions.containsKey(key) && (hintPath == null || path.size() > hintPath.size()))
                hintPath = path;
        }

        if (hintPath != null)
            replaySolution(hintPath);
    }

    /**
     * Expects 'layout=solutions'; the layout part also becomes levelName. Without exactly one '='
     * the stored solutions are cleared and the result rests on parseLevel alone.
     */
    public boolean loadLevel(String ldata) {
        levelData = ldata;
        String s[] = levelData.split("=");
        levelName = s[0];
        boolean b1 = parseLevel(s[0]);
        boolean b2 = true;
        if (s.length == 2) {
            flowsData = s[1];
            b2 = loadSolutions(s[1]);
        } else {
            solutions.clear();
        }
        return b1 && b2;
    }

    public void setPathAt(ArrayList<Point> path, int col, int row) {
        if (col < 16 && row < 16)
            pathGrid[col][row] = path;
    }

    // Serializes as "row:col" pairs (1-based) separated by ';'.
    public String pathToString(ArrayList<Point> path) {
        if (path == null || path.size() == 0)
            return "";
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < path.size(); i++) {
            Point pt = path.get(i);
            // Point (col 2, row 0) becomes '1:3'.
            result.append(pt.y + 1);
            result.append(":");
            result.append(pt.x + 1);
            if (i < path.size() - 1) {
                result.append(";");
            }
        }
        return result.toString();
    }

    /**
     * Reverses pathToString: '1:3;2:3' gives (col 2, row 0) then (col 2, row 1).
     */
    public ArrayList<Point> parsePath(String s) {
        ArrayList<Point> path = new ArrayList<>();
        String p[] = s.split(";");
        for (int i = 0; i < p.length; i++) {
            String pt[] = p[i].split(":");
            int r = Integer.parseInt(pt[0]) - 1;
            int c = Integer.parseInt(pt[1]) - 1;
            path.add(new Point(c, r));
        }

        return path;
    }

    /**
     * Indexes inside palette get a fixed color; larger ones get a random color once and reuse it
     * from colorCache afterwards.
     */
    public int colorFor(int idx) {
        if (idx < palette.size())
            return palette.get(idx);
        if (colorCache.get(idx) != null)
            return colorCache.get(idx);
        Random rand = new Random();
        int c = Color.rgb(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
        colorCache.put(idx, c);
        return c;
    }

    public boolean parseLevel(String ldata) {
        String parts[] = ldata.split(";");
        // Needs the size plus an even count of parts, one pair per flow: '5;1:1;5:5' has 3 parts
        // and passes, '5;1:1' has 2 and fails.
        if (parts.length <= 1 || parts.length % 2 != 1)
            return false;
        for (int r = 0; r < 16; r++)
            for (int c = 0; c < 16; c++)
                colorGrid[r][c] = 0;

        endpoints.clear();
        gridSize = Integer.parseInt(parts[0]);
        // Each part is 'row:col', 1-based, and n numbers flows from 1 in order. For
        // '5;1:1;5:5;1:2;3:3' flow 1 sits at (col 0, row 0) and (col 4, row 4), flow 2 at (col 1,
        // row 0) and (col 2, row 2).
        for (int i = 1, n = 1; i < parts.length; i += 2, n++) {
            String part[] = parts[i].split(":");
            int x1 = Integer.parseInt(part[0]) - 1;
            int y1 = Integer.parseInt(part[1]) - 1;
            colorGrid[y1][x1] = n;
            endpoints.add(new Point(y1, x1));
            part = parts[i + 1].split(":");
            int x2 = Integer.parseInt(part[0]) - 1;
            int y2 = Integer.parseInt(part[1]) - 1;
            colorGrid[y2][x2] = n;
            endpoints.add(new Point(y2, x2));
        }

        for (int c = 0; c < 16; c++)
            for (int r = 0; r < 16; r++)
                pathGrid[c][r] = null;

        // Recomputes cellSize for the new gridSize before any touch divides by it; dragBall must
        // already exist.
        moveBall(0, 0);
        // Drops the old board's paths so no owner or drag cell survives into the new level.
        if (currentPath != null)
            currentPath.clear();
        visitedCells.clear();
        placedPaths.clear();
        return true;
    }

    public void handleCellPress(int cellX, int cellY, Point pt, boolean actDragBall) {
        // Replay passes false: the ball stays hidden and is neither moved nor recolored.
        if (!actDragBall) {
            dragBall.setVisibility(View.GONE);
        }
        if (colorGrid[cellX][cellY] < 0)
            return;
        ArrayList<Point> boardPath = getPathAt(cellX, cellY);
        if (actDragBall) {
            int size = ballSize;
            moveBall(pt.x - size / 2, pt.y - size / 2);
        }
        // The ball takes the endpoint's color, or for a path cell the color of the path's first
        // cell.
        if (colorGrid[cellX][cellY] > 0) {
            if (actDragBall)
                dragBall.setDotColor(colorFor(colorGrid[cellX][cellY] - 1));
        } else if (boardPath != null) {
            int startPtX = boardPath.get(0).x;
            int startPtY = boardPath.get(0).y;
            int startColor = colorGrid[startPtX][startPtY];
            if (actDragBall)
                dragBall.setDotColor(colorFor(startColor - 1));
        }
        // Pressing an endpoint restarts its flow: the paths through it and through its partner are
        // removed, and a new drag begins with just this cell.
        if (colorGrid[cellX][cellY] > 0 && colorGrid[cellX][cellY] < MAX_FLOW_ID) {
            ArrayList<Point> startPath = getPathAt(cellX, cellY);
            if (startPath != null)
                removePath(startPath);
            Point endPt = findPartner(cellX, cellY);
            ArrayList<Point> endPath = getPathAt(endPt.x, endPt.y);
            if (endPath != null)
                removePath(endPath);
            Point startPoint = new Point(cellX, cellY);
            currentPath = new ArrayList<>();
            currentPath.add(startPoint);
            visitedCells.put(startPoint, 1);
            if (actDragBall)
                dragBall.setVisibility(View.VISIBLE);
            invalidate();
            return;
        }
        // Pressing a cell of a placed path resumes it from there: the path leaves pathGrid and
        // placedPaths, is cut at the cell, and the cell is put back as the drag end, so A, B, C, D
        // pressed at B becomes A, B. visitedCells is refilled because truncation removed entries.
        if (boardPath != null) {
            for (int i = 0; i < boardPath.size(); i++) {
                Point pt1 = boardPath.get(i);
                setPathAt(null, pt1.x, pt1.y);
            }

            placedPaths.remove(boardPath);
            currentPath = boardPath;
            truncatePathTo(cellX, cellY);
            currentPath.add(new Point(cellX, cellY));
            for (int i = 0; i < currentPath.size(); i++) {
                Point pt2 = currentPath.get(i);
                visitedCells.put(pt2, 1);
            }

            if (actDragBall)
                dragBall.setVisibility(View.VISIBLE);
            invalidate();
        }
    }

}
