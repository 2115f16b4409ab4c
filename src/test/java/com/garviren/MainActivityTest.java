/*
 * Robolectric tests drive MainActivity through launch intents, with the ad SDK classes replaced by
 * stubs that answer only through tasks posted to the main looper. A test builds the activity, then
 * idles the looper so that init, load, show and close callbacks run. It then checks the loading
 * dialog, the latest toast, the broadcasts the application recorded and whether the activity is
 * finishing. Because every callback is posted, nothing past onCreate happens until the test idles
 * or steps the looper.
 */
package com.garviren;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Tests pair adType 1 with the com.bytedance stubs and 2 with com.kaijia, adStyle 1 with
     * reward video and 2 with interstitial. An empty adID makes either stub report no ad.
     */
    private static Intent launch(int adType, int adStyle, String adID) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("adType", adType).putExtra("adStyle", adStyle)
                .putExtra("userId", 7).putExtra("extra", "x").putExtra("adID", adID);
    }

    private static ActivityController<MainActivity> start(Intent intent) {
        // Only create() runs, so each check sees the state right after onCreate, before any posted
        // task has run.
        return Robolectric.buildActivity(MainActivity.class, intent).create();
    }

    /**
     * Every intent the application has broadcast so far, in send order; the list grows across the
     * iterations of one test.
     */
    private static List<Intent> broadcasts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void startRunsTheAppThenShowsTheLoadingDialogOverTheLayout() {
        MainActivity activity = start(launch(1, 1, "slot")).get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof app);
        // The stub init sets the ad manager at once and only posts its success callback, so this
        // holds without idling.
        assertTrue(TTAdSdk.getAdManager() != null);
        assertTrue(activity.findViewById(R.id.root) instanceof LinearLayout);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * setup() runs the full lifecycle and idle() drains every posted task: init success, ad load,
     * show and close. The one broadcast carries adType as its action and adStyle as its content,
     * so (2, 1) gives action "2" and content "1".
     */
    private static void assertAdPlaysThenFinishes(int adType, int adStyle, String action, String content) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch(adType, adStyle, "slot"))
                .setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, broadcasts().size());
        assertEquals(action, broadcasts().get(0).getAction());
        assertEquals(content, broadcasts().get(0).getStringExtra("content"));
        assertTrue(activity.isFinishing());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void byteDanceRewardVideo() {
        assertAdPlaysThenFinishes(1, 1, "1", "1");
    }

    @Test
    public void byteDanceInterstitial() {
        assertAdPlaysThenFinishes(1, 2, "1", "2");
    }

    @Test
    public void kaijiaRewardVideo() {
        assertAdPlaysThenFinishes(2, 1, "2", "1");
        // Five more seconds of looper time show that no delayed second broadcast follows.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, broadcasts().size());
    }

    @Test
    public void kaijiaInterstitial() {
        assertAdPlaysThenFinishes(2, 2, "2", "2");
    }

    @Test
    public void eachHandlerWithNoAdToastsThenFinishesAfterOneAndAHalfSeconds() {
        int[][] handlers = {{1, 1}, {1, 2}, {2, 1}, {2, 2}};
        for (int[] handler : handlers) {
            ShadowToast.reset();
            // An empty adID fails in every stub: TTAdNative errors on an empty code id and
            // AdCenter.hasAd is false for an empty zone.
            MainActivity activity = start(launch(handler[0], handler[1], "")).get();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Tasks due within 1499 ms have run, so the dialog is gone and the toast is shown, but
            // the delayed finish is not yet due; the next millisecond reaches 1500 ms and runs it.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1499));
            assertFalse(dialog.isShowing());
            assertEquals("暂无广告，请稍后再来吧", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
            assertTrue(activity.isFinishing());
        }
        assertTrue(broadcasts().isEmpty());
    }

    @Test
    public void badLaunchFinishes() {
        // An unknown adType and a null extra each end the activity during onCreate.
        assertTrue(start(launch(3, 1, "slot")).get().isFinishing());
        assertTrue(start(launch(1, 1, "slot").putExtra("extra", (String) null)).get().isFinishing());
    }

    @Test
    public void loadingDialogStaysOnBackAndSearch() {
        start(launch(1, 1, "slot"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog cannot be cancelled, and each key press and release is reported as consumed,
        // so neither Back nor Search closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        for (int key : new int[]{KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_SEARCH}) {
            assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
        }
        assertTrue(dialog.isShowing());
    }

    @Test
    public void destroyReleasesTheAdsItHolds() throws Exception {
        ActivityController<MainActivity> byteDance = start(launch(1, 2, "slot"));
        Field expressAd = MainActivity.class.getDeclaredField("ttNativeExpressAd");
        expressAd.setAccessible(true);
        // Runs one looper task at a time until the interstitial has loaded, so that destroy meets
        // a held ad whose render and show tasks may still be queued.
        while (expressAd.get(byteDance.get()) == null) {
            shadowOf(getMainLooper()).runOneTask();
        }
        byteDance.destroy();
        // The Kaijia activities are destroyed before their posted load tasks run.
        start(launch(2, 1, "slot")).destroy();
        start(launch(2, 2, "slot")).destroy();
        // Whatever is still queued runs here; no broadcast means that destroying each activity
        // stopped its ad before it could finish.
        shadowOf(getMainLooper()).idle();
        assertTrue(broadcasts().isEmpty());
    }
}
