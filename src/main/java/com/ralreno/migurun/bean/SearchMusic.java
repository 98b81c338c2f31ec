/*
 * Adds a total and a song list to the result codes. Unlike RecommendMusic, count is a String:
 * JsonParse.parseSearchMusic reads it with optString, so an absent count is an empty string and a
 * numeric 12 becomes "12".
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 搜索结果，count 为总数
 */
public class SearchMusic extends Result {

    private String count;
    private ArrayList<MusicInfo> musicInfos = new ArrayList<MusicInfo>();

    public SearchMusic() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<MusicInfo> getMusicInfos() {
        return musicInfos;
    }

    public void setMusicInfos(ArrayList<MusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
    }

    @Override
    public String toString() {
        return "SearchMusic{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", count='" + count + '\'' +
                ", musicInfos=" + musicInfos +
                '}';
    }
}
