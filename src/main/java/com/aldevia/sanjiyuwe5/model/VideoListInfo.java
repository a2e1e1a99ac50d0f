/*
 * Plain holder for one video's title and id; both public fields are assigned unchanged by the
 * constructor.
 */
package com.aldevia.sanjiyuwe5.model;

/**
 * One lesson video: its title and the video id, which favourites store as mUrl.
 */
public class VideoListInfo {
    public String mTitle;
    public String mUrl;

    public VideoListInfo(String title, String url) {
        mTitle = title;
        mUrl = url;
    }
}
