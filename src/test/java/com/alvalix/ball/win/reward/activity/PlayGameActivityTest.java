/*
 * Plays real levels of the flow puzzle against a server stub. A @Before resets the static ad
 * counter and singletons, turns on fill for both ad networks and logs in. Helpers build
 * PlayGameActivity for a pack and level, turn a "row:col;..." path into touch events at cell
 * centres, and solve a level by dragging every stored solution path, returning the completion
 * dialog. Tests cover move counting and crossed flows, releases off the board, hints from a video,
 * a banner tap or an app install, level navigation, the completion dialog, ad click tasks, a
 * server failure and the star thresholds.
 */
package com.alvalix.ball.win.reward.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvalix.ball.win.reward.Device;
import com.alvalix.ball.win.reward.R;
import com.facebook.ads.AdSettings;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.ballgame.util.AppConstants;
import app.ballgame.util.FlowBoard;
import app.ballgame.util.LevelStarStore;
import app.ballgame.util.PreferenceStore;
import app.ballgame.util.SettingsStore;
import app.ballgame.util.WordLoader;

@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {

    @Rule
    public final Device.Server server = new Device.Server();

    /** Logs in through the splash screen, so the settings and the TOKEN come from the server. */
    @Before
    public void logIn() throws Exception {
        AppConstants.counter = 0;
        LevelStarStore.instance = null;
        WordLoader.instance = null;
        AdSettings.fill = true;
        UnityAds.fill = true;
        Device.login();
    }

    /**
     * Idles the main looper after setup so that work posted during creation has run before the
     * caller reads the board.
     */
    static PlayGameActivity play(String pack, int pid) {
        Intent intent = new Intent().putExtra("pack", pack).putExtra("pid", pid);
        PlayGameActivity game = Robolectric.buildActivity(PlayGameActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return game;
    }

    /** Presses the first cell of the path ("row:col;..."), drags through the rest and releases. */
    static void drag(PlayGameActivity game, String path) {
        // The first cell is sent as DOWN and the rest as MOVE, then UP repeats the last cell; a
        // one-cell path is a press and release in place.
        FlowBoard board = game.flview;
        ArrayList<Point> cells = board.parsePath(path);
        for (int i = 0; i < cells.size(); i++)
            touch(board, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cells.get(i));
        touch(board, MotionEvent.ACTION_UP, cells.get(cells.size() - 1));
    }

    /**
     * Hits the centre of a cell, with the Point's x picking the column and y the row. For cell (2,
     * 1) and a cellSize of 64, x is the board's left edge plus 2 * 64 + 32 = 160, and y is its top
     * plus 96.
     */
    static void touch(FlowBoard board, int action, Point cell) {
        int[] at = new int[2];
        board.getLocationOnScreen(at);
        float half = board.cellSize / 2f;
        MotionEvent e = MotionEvent.obtain(0, 0, action, at[0] + cell.x * board.cellSize + half,
                at[1] + cell.y * board.cellSize + half, 0);
        board.dispatchTouchEvent(e);
        // The event is recycled after dispatch because it came from obtain.
        e.recycle();
    }

    /**
     * Drags every solution path in turn, one move per path. It returns the latest dialog, which
     * after the last path is the completion dialog.
     */
    static Dialog solve(PlayGameActivity game) {
        for (ArrayList<Point> path : new ArrayList<>(game.flview.solutions.values()))
            drag(game, game.flview.pathToString(path));
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static int image(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void drawnFlowsCountMovesCutCrossedFlowsAndCompleteTheLevel() {
        PlayGameActivity game = play("5x5", 1);
        FlowBoard board = game.flview;
        // This 16-cell flow covers rows 1 to 4 of columns 1 to 4.
        drag(game, "1:4;1:3;1:2;1:1;2:1;2:2;2:3;2:4;3:4;3:3;3:2;3:1;4:1;4:2;4:3;4:4");
        assertEquals(1, board.getFullFlowCount());
        // The drag ending on 4:1 crosses the long flow and cuts it, so getPathAt(3, 3) is empty,
        // no flow is full and the moves read 2.
        drag(game, "5:1;4:1");
        assertNull(board.getPathAt(3, 3));
        assertEquals(0, board.getFullFlowCount());
        assertEquals("2", game.binding.tvMoves.getText().toString());

        // Three more drags bring the count to 5; 16 + 6 + 3 = 25 cells fill the 5x5 board, and the
        // last drag finishes it.
        drag(game, "4:5;5:5;5:4;5:3;5:2;5:1");
        drag(game, "1:4;1:3;1:2;1:1;2:1;2:2;2:3;2:4;3:4;3:3;3:2;3:1;4:1;4:2;4:3;4:4");
        assertEquals(2, board.getFullFlowCount());
        drag(game, "3:5;2:5;1:5");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("5", text(dialog, R.id.total_moves));
        assertEquals("5", text(dialog, R.id.best_moves));
        // Five moves pay 10 here, whereas the three-drag solve in
        // completeDialogSharesRestartsAndPaysTheBonus pays 20.
        assertEquals("10", text(dialog, R.id.txt_win_amount));
        assertEquals(R.drawable.star_fill, image(dialog, R.id.star_1));
        assertEquals(R.drawable.star, image(dialog, R.id.star_2));
        // The best count is saved under the level's name and shown on the game screen.
        assertEquals(5, LevelStarStore.getInstance(game).getBestSteps(board.levelName));
        assertEquals("5", game.binding.tvBestMoves.getText().toString());
    }

    @Test
    public void releaseOutsideTheGridEndsTheDrag() {
        PlayGameActivity game = play("5x5", 1);
        FlowBoard board = game.flview;
        ArrayList<Point> cells = board.parsePath("4:5;5:5;5:4;5:3;5:2;5:1");
        for (int i = 0; i < cells.size(); i++)
            touch(board, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, cells.get(i));
        // Row 9 lies outside the 5x5 board; the flow still counts as one full flow and one move,
        // and the drag ball is hidden.
        touch(board, MotionEvent.ACTION_UP, new Point(2, 9));
        assertEquals(1, board.getFullFlowCount());
        assertEquals("1", game.binding.tvMoves.getText().toString());
        assertEquals(View.GONE, board.dragBall.getVisibility());
    }

    @Test
    public void hintAfterTheVideoDrawsTheLongestSolutionPath() {
        PlayGameActivity game = play("5x5", 1);
        game.binding.btnHint.performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming closes the ask dialog, but no path is placed until the looper runs.
        ask.findViewById(R.id.btn_submit).performClick();
        assertFalse(ask.isShowing());
        assertTrue(game.flview.placedPaths.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        FlowBoard board = game.flview;
        assertEquals(1, board.placedPaths.size());
        // The hint is the 16-cell path, longer than the 6-cell and 3-cell ones; orientPath is
        // applied before the path is turned to text for comparison.
        assertEquals("1:4;1:3;1:2;1:1;2:1;2:2;2:3;2:4;3:4;3:3;3:2;3:1;4:1;4:2;4:3;4:4",
                board.pathToString(board.orientPath(board.getPathAt(0, 0))));
        // The video counts as one full screen impression, and SettingsStore then reports 4 hints.
        assertEquals(1, new PreferenceStore(game).getInt("FULL_SCREEN_IMPRESSION"));
        assertEquals(4, SettingsStore.getHint());
    }

    @Test
    public void restartPreviousNextAndMenu() {
        PlayGameActivity game = play("10x10", 4);
        // The first '|' separated part of flowsData is used as one drag path.
        drag(game, game.flview.flowsData.split("\\|")[0]);
        assertEquals("1", game.binding.tvMoves.getText().toString());
        game.binding.btnRestart.performClick();
        assertTrue(game.flview.placedPaths.isEmpty());
        assertEquals("0", game.binding.tvMoves.getText().toString());

        // From 10x10 level 4, next moves to level 1 of pro_5_6 with a five-cell grid, and previous
        // returns to 10x10 level 4.
        game.binding.btnNext.performClick();
        // The new level's board and its drag ball replace the old ones.
        assertEquals(2, game.binding.gameRootView.getChildCount());
        assertEquals("pro_5_6", game.binding.tvPack.getText().toString());
        assertEquals("Level : 1", game.binding.tvLevel.getText().toString());
        assertEquals(WordLoader.getInstance(game.getResources()).getWord("pro_5_6", 1, true, game),
                game.flview.levelData);
        assertEquals(5, game.flview.gridSize);

        game.binding.btnPrevious.performClick();
        assertEquals("10x10", game.packName);
        assertEquals(4, game.puzzleID);
        assertEquals(10, game.flview.gridSize);

        game.binding.btnMenu.performClick();
        Intent menu = shadowOf(game).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void completeDialogSharesRestartsAndPaysTheBonus() {
        PlayGameActivity game = play("5x5", 1);
        PreferenceStore store = new PreferenceStore(game);
        // Three drags, one per flow, pay 20.
        Dialog dialog = solve(game);
        assertEquals("20", text(dialog, R.id.txt_win_amount));
        dialog.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store.getString("SHARE_MSG"), share.getStringExtra(Intent.EXTRA_TEXT));

        game.binding.btnRestart.performClick();
        solve(game).findViewById(R.id.btn_restart).performClick();
        assertTrue(game.flview.placedPaths.isEmpty());
        // Restarting from the dialog clears the board and leaves the counter at 1.
        assertEquals(1, AppConstants.counter);

        // The bonus button triples the bonus through the rewarded video.
        solve(game).findViewById(R.id.add_bonus).performClick();
        Device.waitFor(() -> game.puzzleID == 2);
        // 20 tripled gives 60, which is both shown and saved, and the game moves on to level 2.
        assertEquals("60", game.binding.txtBalance.getText().toString());
        assertEquals(60, store.getInt("USER_BALANCE"));

        // Next level on the ad turn: the interstitial, closed, then the bonus, then level 3.
        solve(game).findViewById(R.id.btn_next_level).performClick();
        Device.closeAd();
        Device.waitFor(() -> game.puzzleID == 3);
        // After the ad closes, the next bonus adds 20 to 60, and once the ad turn is used the
        // counter is back at 0.
        assertEquals("80", game.binding.txtBalance.getText().toString());
        assertEquals("Level : 3", game.binding.tvLevel.getText().toString());
        assertEquals(0, AppConstants.counter);
    }

    @Test
    public void clickTaskAdPaysTheBonusOnlyWhenTapped() {
        PlayGameActivity game = play("5x5", 1);
        PreferenceStore store = new PreferenceStore(game);
        // With the impressions and the install count at 4 and the counter at 1, the next-level tap
        // lands on a click task ad.
        store.putInt("FULL_SCREEN_IMPRESSION", 4);
        store.putInt("FULL_SCREEN_INSTALL_IMP_COUNT", 4);
        AppConstants.counter = 1;
        solve(game).findViewById(R.id.btn_next_level).performClick();
        Device.closeAd();
        // Closing the ad without a tap shows F_CLICK_MESSAGE, hides the loader and keeps level 1.
        assertEquals(store.getString("F_CLICK_MESSAGE"), ShadowToast.getTextOfLatestToast());
        assertFalse(game.customLoader.isShowing());
        assertEquals(1, game.puzzleID);

        game.binding.btnRestart.performClick();
        AppConstants.counter = 1;
        solve(game).findViewById(R.id.btn_next_level).performClick();
        // Tapping the ad pays 20 and resets the impression count to 0.
        Device.tapAd();
        Device.waitFor(() -> game.puzzleID == 2);
        assertEquals(20, store.getInt("USER_BALANCE"));
        assertEquals(0, store.getInt("FULL_SCREEN_IMPRESSION"));
    }

    @Test
    public void unityClickTaskPaysOnTheTapAndNotAgainOnTheClose() {
        // With AdSettings.fill off, the tap and close go through UnityAds; the balance stays 20
        // rather than 40 after the later close.
        AdSettings.fill = false;
        PlayGameActivity game = play("5x5", 1);
        PreferenceStore store = new PreferenceStore(game);
        store.putInt("FULL_SCREEN_IMPRESSION", 4);
        AppConstants.counter = 1;
        solve(game).findViewById(R.id.btn_next_level).performClick();
        Device.tapAd();
        Device.waitFor(() -> game.puzzleID == 2);
        Device.closeAd();
        assertFalse(game.customLoader.isShowing());
        assertEquals(20, store.getInt("USER_BALANCE"));
    }

    @Test
    public void hintBannerTaskDrawsAPathWhenTheBannerIsTapped() {
        // Four banner impressions are stored before the level opens. Tapping the banner's first
        // child after the hint dialog draws one path, pays nothing and keeps level 2.
        new PreferenceStore(Device.setUp()).putInt("BANNER_IMPRESSION", 4);
        PlayGameActivity game = play("7x7", 2);
        game.binding.btnHint.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        game.binding.adView.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, game.flview.placedPaths.size());
        assertFalse(game.customLoader.isShowing());
        assertEquals(2, game.puzzleID);
        assertEquals("0", game.binding.txtBalance.getText().toString());
    }

    @Test
    public void eachBannerInstallTaskGivesItsHintOnceTheAppIsInstalled() {
        PreferenceStore store = new PreferenceStore(Device.setUp());
        ActivityController<PlayGameActivity> controller = Robolectric.buildActivity(PlayGameActivity.class,
                new Intent().putExtra("pack", "5x5").putExtra("pid", 1)).setup();
        PlayGameActivity game = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 1; i <= 2; i++) {
            // The install count is set to 5 before each round, and a different package is
            // installed each time, so each round's hint comes from a new app.
            store.putInt("BANNER_INSTALL_IMPRESSION_COUNT", 5);
            game.binding.btnHint.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
            PackageInfo app = new PackageInfo();
            app.packageName = "com.example.offer" + i;
            app.applicationInfo = new ApplicationInfo();
            app.applicationInfo.packageName = app.packageName;
            shadowOf(game.getPackageManager()).installPackage(app);
            // The new path is expected only after the pause and resume that follow the install,
            // adding one path per round.
            controller.pause().resume();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, game.flview.placedPaths.size());
        }
    }

    @Test
    public void bonusTheServerFailsOnTellsThePlayer() throws Exception {
        PlayGameActivity game = play("5x5", 1);
        // From here the stub answers 500 with an empty body, so the bonus fails: the player sees
        // server_error, the loader is hidden and the level stays at 1.
        Device.answer(500, "");
        solve(game).findViewById(R.id.add_bonus).performClick();
        Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(game.getString(R.string.server_error), ShadowToast.getTextOfLatestToast());
        assertFalse(game.customLoader.isShowing());
        assertEquals(1, game.puzzleID);
    }

    @Test
    public void starRatingAtItsBounds() {
        // With a best of 10, 10 moves give 3 stars, 11 to 13 give 2, and 14 give 1.
        assertEquals(3, PlayGameActivity.starRatingFromSteps(10, 10));
        assertEquals(2, PlayGameActivity.starRatingFromSteps(11, 10));
        assertEquals(2, PlayGameActivity.starRatingFromSteps(13, 10));
        assertEquals(1, PlayGameActivity.starRatingFromSteps(14, 10));
    }
}
