/*
 * Plain holder pairing a group name with its video list; the constructor stores the given list
 * reference as is, in public fields read directly.
 */
package com.aldevia.sanjiyuwe5.model;

import java.util.List;

/**
 * A named class of lessons and its videos.
 */
public class ClassifyInfo {
    public String mName;
    public List<VideoListInfo> mVideoList;

    public ClassifyInfo(String name, List<VideoListInfo> videoList) {
        mName = name;
        mVideoList = videoList;
    }
}
