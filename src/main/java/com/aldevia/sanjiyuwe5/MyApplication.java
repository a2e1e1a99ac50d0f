/*
 * Sets up the process at startup. It turns ads on or off by comparing the current time with the
 * publish time, configures the image loader and Hawk storage, reloads saved favourites from
 * SharedPreferences JSON, then builds the fixed lesson catalogue. mVideos and mFaviList are public
 * lists that other code reaches through the application object. addToFaviList appends one entry
 * and rewrites the whole stored JSON. The key "FAVI_LIST" and the "list"/"videoName"/"videoId"
 * layout must match between onCreate and addToFaviList.
 */
package com.aldevia.sanjiyuwe5;

import android.app.Application;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.HawkBuilder;
import com.orhanobut.hawk.LogLevel;
import com.aldevia.sanjiyuwe5.model.ClassifyInfo;
import com.aldevia.sanjiyuwe5.model.VideoListInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {
    /**
     * After onCreate this holds one category, added by createArticals.
     */
    public List<ClassifyInfo> mVideos = new ArrayList<>();
    /**
     * Favourites kept in insertion order. mUrl holds the video id and mTitle the name.
     */
    public List<VideoListInfo> mFaviList = new ArrayList<VideoListInfo>();

    @Override
    public void onCreate() {
        super.onCreate();

        /**
         * 判断软件发布时间是否大于两天
         */
        Calendar appTime = Calendar.getInstance();
        // Calendar.getInstance starts from the current time and only these six fields are
        // replaced, so appTime keeps the current millisecond.
        appTime.set(Calendar.YEAR, AppConstants.APP_PUBLISH_YEAR);
        // With MON = 7, MONTH is set to 6.
        appTime.set(Calendar.MONTH, AppConstants.APP_PUBLISH_MON - 1);
        appTime.set(Calendar.DATE, AppConstants.APP_PUBLISH_DAY);

        appTime.set(Calendar.HOUR_OF_DAY, AppConstants.APP_PUBLISH_HOU);
        appTime.set(Calendar.MINUTE, AppConstants.APP_PUBLISH_MIN);
        appTime.set(Calendar.SECOND, AppConstants.APP_PUBLISH_SEC);

        Calendar nowTime = Calendar.getInstance();
        long distTime = nowTime.getTimeInMillis() - appTime.getTimeInMillis();
        // The limit is 2*24*60*60*1000 = 172,800,000 ms. For example, 49 hours after publishing
        // gives 176,400,000, so ads turn on. A clock set before the publish time gives a negative
        // distance, so ads stay off.
        if (distTime > 2L * 24 * 60 * 60 * 1000) // 大于两天
        {
            AppConstants.ENABLE_AD = true;
        } else {
            AppConstants.ENABLE_AD = false;
        }

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                this);
        // Loader threads run at priority 3, below normal (5).
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO loads the most recently requested images first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(config.build());

        // Hawk must be built here before other code reads or writes through it.
        Hawk.init(this).
                setEncryptionMethod(HawkBuilder.EncryptionMethod.MEDIUM)
                .setStorage(HawkBuilder.newSqliteStorage(this))
                .setLogLevel(LogLevel.FULL)
                .build();

        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // On first run the default "" makes new JSONObject throw, and the catch leaves mFaviList
        // empty.
        String faviListStr = sp.getString("FAVI_LIST", "");
        try {
            JSONObject jsonFavlist = new JSONObject(faviListStr);
            JSONArray jsonArray = jsonFavlist.getJSONArray("list");

            if (jsonArray != null) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    // A malformed item throws and ends the loop, keeping only the items read
                    // before it.
                    JSONObject jsonFaviListItem = jsonArray.getJSONObject(i);
                    String videoName = jsonFaviListItem.getString("videoName");
                    String videoId = jsonFaviListItem.getString("videoId");
                    VideoListInfo faviVideo = new VideoListInfo(videoName, videoId);
                    if (videoId != null) mFaviList.add(faviVideo);
                }

            }
        } catch (JSONException e) {
            // Parse errors are only printed, so startup continues with whatever was loaded.
            e.printStackTrace();
        }
        createArticals();
    }

    /**
     * Builds a single category of hard-coded titles and ids in display order. Each call adds
     * another category to mVideos.
     */
    private void createArticals() {
        List<VideoListInfo> videoList = new ArrayList<VideoListInfo>();
        videoList.add(new VideoListInfo("三年级上册语文第一课《我们的民族小学》", "XNzQ1Nzc4NjQ0"));
        videoList.add(new VideoListInfo("三年级上册语文第二课《金色的草地》", "XNzQ1ODI5Mjk2"));
        videoList.add(new VideoListInfo("三年级上册语文第三课《爬天都峰》", "XNzQ5NDU4MjE2"));
        videoList.add(new VideoListInfo("三年级上册语文第四课《槐乡的孩子》", "XNzQ1ODQ5MTQw"));
        videoList.add(new VideoListInfo("三年级上册语文第五课《灰雀》", "XNzQ5NDc5NTUy"));
        videoList.add(new VideoListInfo(" 三年级上册语文第七课《奇怪的大石头》", "XNzQ1ODQ5MjM2"));
        videoList.add(new VideoListInfo(" 三年级上册语文第八课《我不能失信》", "XNzQ1OTE0OTY0"));
        videoList.add(new VideoListInfo("三年级下册语文第九课《寓言两则》", "XNzU0Nzg5Njgw"));
        videoList.add(new VideoListInfo(" 三年级上册语文第十课《风筝》", "XNzQ1OTIzNzky"));
        videoList.add(new VideoListInfo("三年级上册语文第十一课《秋天的雨》", "XNzQ2MDEwOTky"));
        videoList.add(new VideoListInfo("三年级上册语文第十三课《花钟》", "XNzUxNzI5MDQw"));
        videoList.add(new VideoListInfo("三年级上册语文第十四课《蜜蜂》", "XNzQ2MDkzMTQw"));
        videoList.add(new VideoListInfo("三年级上册语文第十五课《玩出了名堂》", "XNzQ2MDk0Nzg4"));
        videoList.add(new VideoListInfo("三年级上册语文第十六课《找骆驼》", "XNzQ5NTU3MzI4"));
        videoList.add(new VideoListInfo("三年级上册语文第十七课《孔子拜师》", "XNzQ5NTY4Njg0"));
        videoList.add(new VideoListInfo("三年级上册语文第十八课《盘古开天地》", "XNzQ2MTEwMjA4"));
        videoList.add(new VideoListInfo("三年级上册语文第十九课《赵州桥》", "XNzQ2MTExMzEy"));
        videoList.add(new VideoListInfo("三年级上册语文第二十一课《古诗两首》", "XNzQ1OTIyOTY4"));
        videoList.add(new VideoListInfo("三年级上册语文第二十二课《富饶的西沙群岛》", "XNzQ2MTQ0Njg4"));
        videoList.add(new VideoListInfo("三年级上册语文第二十三课《美丽的小兴安岭》", "XNzQ2Mjc1NDk2"));
        videoList.add(new VideoListInfo("三年级上册语文第二十六课《科利亚的木匣》", "XNzQ2MzI3NzQw"));
        videoList.add(new VideoListInfo("三年级上册语文第二十七课《陶罐和铁罐》", "XNzQ2Mzk0MjQ4"));
        videoList.add(new VideoListInfo("三年级上册语文第二十九课《掌声》", "XNzQ2Mzk2MDM2"));
        videoList.add(new VideoListInfo("三年级上册语文第三十课《一次成功的实验》", "XNzQ2NDExOTYw"));
        mVideos.add(new ClassifyInfo("三年级语文上册", videoList));
    }

    /**
     * A linear scan on the id skips duplicates without writing anything. A null videoId throws a
     * NullPointerException from equals.
     */
    public void addToFaviList(String videoName, String videoId) {
        for (int i = 0; i < mFaviList.size(); i++) {
            if (videoId.equals(mFaviList.get(i).mUrl)) {
                return;
            }
        }

        VideoListInfo faviVideo = new VideoListInfo(videoName, videoId);
        mFaviList.add(faviVideo);

        // The whole array is rebuilt from mFaviList, replacing the stored value rather than
        // appending to it.
        JSONArray mJsonArray = new JSONArray();
        JSONObject object = new JSONObject();

        try {
            for (int i = 0; i < mFaviList.size(); i++) {
                JSONObject mJsonObject = new JSONObject();
                mJsonObject.put("videoName", mFaviList.get(i).mTitle);
                mJsonObject.put("videoId", mFaviList.get(i).mUrl);
                mJsonArray.put(mJsonObject);
                // Each pass puts the same array under "list". The list is never empty here, so the
                // key is always present.
                object.put("list", mJsonArray);
            }
        } catch (JSONException e) {
            // Even after an error, the partly built object is still saved below.
            e.printStackTrace();
        }

        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("FAVI_LIST", object.toString());
        // commit writes synchronously on the calling thread, and its result is ignored.
        editor.commit();
    }

}
