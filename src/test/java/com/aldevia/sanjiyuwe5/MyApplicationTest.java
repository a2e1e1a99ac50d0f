/*
 * Checks MyApplication under Robolectric: what start-up builds, when ads turn on, the fixed lesson
 * catalogue, and how favourites are saved to SharedPreferences as JSON and restored from them. The
 * ad rule depends on static publish-time fields in AppConstants, which tests rewrite through
 * setPublishTime and the After method puts back. A restart is simulated by clearing both in-memory
 * lists and calling onCreate again, so only stored preferences carry over.
 */
package com.aldevia.sanjiyuwe5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldevia.sanjiyuwe5.model.ClassifyInfo;
import com.aldevia.sanjiyuwe5.model.VideoListInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private MyApplication app;

    @Before
    public void setUp() {
        // The application that Robolectric creates from the manifest, its onCreate already run.
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void restorePublishTime() {
        // AppConstants fields are static and outlive the test instance, so a test that moves the
        // publish time would otherwise change how the next test starts.
        setPublishTime(2016, 7, 3, 9, 0, 0);
    }

    @Test
    public void startRunsOnCreateToItsEnd() {
        assertTrue(ImageLoader.getInstance().isInited());
        assertTrue(app.getDatabasePath("Hawk").exists());
        // A fresh application per test starts with empty preferences, so no favourites are
        // restored.
        assertTrue(app.mFaviList.isEmpty());
        assertEquals(1, app.mVideos.size());
        // Published in July 2016, long more than two days ago.
        assertTrue(AppConstants.ENABLE_AD);
    }

    @Test
    public void adsTurnOnOnlyMoreThanTwoDaysAfterPublishing() {
        // 49 hours is past the 48-hour mark and 47 falls short of it; each call reruns onCreate,
        // so the flag is worked out again.
        publishedHoursAgo(49);
        assertTrue(AppConstants.ENABLE_AD);

        publishedHoursAgo(47);
        assertFalse(AppConstants.ENABLE_AD);
    }

    @Test
    public void catalogueHoldsTheTwentyFourLessonsInOrder() {
        ClassifyInfo classify = app.mVideos.get(0);
        assertEquals("三年级语文上册", classify.mName);
        String[] ids = {"XNzQ1Nzc4NjQ0", "XNzQ1ODI5Mjk2", "XNzQ5NDU4MjE2", "XNzQ1ODQ5MTQw",
                "XNzQ5NDc5NTUy", "XNzQ1ODQ5MjM2", "XNzQ1OTE0OTY0", "XNzU0Nzg5Njgw", "XNzQ1OTIzNzky",
                "XNzQ2MDEwOTky", "XNzUxNzI5MDQw", "XNzQ2MDkzMTQw", "XNzQ2MDk0Nzg4", "XNzQ5NTU3MzI4",
                "XNzQ5NTY4Njg0", "XNzQ2MTEwMjA4", "XNzQ2MTExMzEy", "XNzQ1OTIyOTY4", "XNzQ2MTQ0Njg4",
                "XNzQ2Mjc1NDk2", "XNzQ2MzI3NzQw", "XNzQ2Mzk0MjQ4", "XNzQ2Mzk2MDM2", "XNzQ2NDExOTYw"};
        List<String> got = new ArrayList<>();
        for (VideoListInfo video : classify.mVideoList) {
            got.add(video.mUrl);
        }
        assertEquals(List.of(ids), got);
        assertEquals("三年级上册语文第一课《我们的民族小学》", classify.mVideoList.get(0).mTitle);
        // List positions are not lesson numbers: position 16 holds lesson nineteen and the last,
        // position 23, holds lesson thirty.
        assertEquals("三年级上册语文第十九课《赵州桥》", classify.mVideoList.get(16).mTitle);
        assertEquals("三年级上册语文第三十课《一次成功的实验》", classify.mVideoList.get(23).mTitle);
    }

    @Test
    public void addingAFavouriteSavesTheListAndIgnoresARepeatedId() {
        app.addToFaviList("灰雀", "XNzQ5NDc5NTUy");
        app.addToFaviList("风筝", "XNzQ1OTIzNzky");
        // Same id under a new title is dropped, so duplicates are judged by id alone and the first
        // title stays.
        app.addToFaviList("灰雀 again", "XNzQ5NDc5NTUy");

        assertEquals(2, app.mFaviList.size());
        // Saved under key FAVI_LIST as one object whose list array keeps insertion order, with
        // videoName and videoId per entry.
        assertEquals("{\"list\":[{\"videoName\":\"灰雀\",\"videoId\":\"XNzQ5NDc5NTUy\"},"
                        + "{\"videoName\":\"风筝\",\"videoId\":\"XNzQ1OTIzNzky\"}]}",
                preferences().getString("FAVI_LIST", null));
    }

    @Test
    public void savedFavouritesComeBackOnTheNextStart() {
        app.addToFaviList("灰雀", "XNzQ5NDc5NTUy");
        app.addToFaviList("风筝", "XNzQ1OTIzNzky");

        restart();

        assertEquals(2, app.mFaviList.size());
        assertEquals("灰雀", app.mFaviList.get(0).mTitle);
        assertEquals("XNzQ1OTIzNzky", app.mFaviList.get(1).mUrl);
    }

    @Test
    public void aBadStoredItemStopsTheRestoreButKeepsTheItemsBeforeIt() {
        // The middle entry has no videoId; commit writes synchronously, so the value is in place
        // before restart reads it.
        preferences().edit().putString("FAVI_LIST", "{\"list\":["
                + "{\"videoName\":\"灰雀\",\"videoId\":\"XNzQ5NDc5NTUy\"},"
                + "{\"videoName\":\"风筝\"},"
                + "{\"videoName\":\"花钟\",\"videoId\":\"XNzUxNzI5MDQw\"}]}").commit();

        restart();

        // The third entry is valid but still lost, so the restore stops at the first entry it
        // cannot read instead of skipping it.
        assertEquals(1, app.mFaviList.size());
        assertEquals("XNzQ5NDc5NTUy", app.mFaviList.get(0).mUrl);
    }

    private SharedPreferences preferences() {
        // Must match the preferences name and mode MyApplication uses, or these tests would read a
        // different store.
        return app.getSharedPreferences("com.aldevia.sanjiyuwe5", Context.MODE_PRIVATE);
    }

    /** A new start sees only what was stored: the lists in memory begin empty. */
    private void restart() {
        app.mFaviList.clear();
        app.mVideos.clear();
        app.onCreate();
    }

    private void publishedHoursAgo(int hours) {
        Calendar publish = Calendar.getInstance();
        // Stepping back through Calendar carries across day and month ends: at 10:00, 47 hours
        // back is 11:00 two days earlier.
        publish.add(Calendar.HOUR_OF_DAY, -hours);
        // Calendar.MONTH counts from zero while setPublishTime takes months from one, hence the
        // +1.
        setPublishTime(publish.get(Calendar.YEAR), publish.get(Calendar.MONTH) + 1,
                publish.get(Calendar.DATE), publish.get(Calendar.HOUR_OF_DAY),
                publish.get(Calendar.MINUTE), publish.get(Calendar.SECOND));
        restart();
    }

    private static void setPublishTime(int year, int month, int day, int hour, int minute, int second) {
        // Static fields are only picked up when onCreate runs, so callers must set them before
        // restart for the new time to count.
        AppConstants.APP_PUBLISH_YEAR = year;
        AppConstants.APP_PUBLISH_MON = month;
        AppConstants.APP_PUBLISH_DAY = day;
        AppConstants.APP_PUBLISH_HOU = hour;
        AppConstants.APP_PUBLISH_MIN = minute;
        AppConstants.APP_PUBLISH_SEC = second;
    }
}
