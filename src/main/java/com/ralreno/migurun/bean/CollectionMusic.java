/*
 * Adds a song list to the common result codes. JsonParse.parseCollectionMusic writes only the
 * codes and returns the songs as a separate list, so musicInfos stays the empty list built here
 * unless a caller sets it.
 */
package com.ralreno.migurun.bean;

import java.util.ArrayList;

/**
 * 收藏歌曲列表
 */
public class CollectionMusic extends Result {

    private ArrayList<MusicInfo> musicInfos = new ArrayList<MusicInfo>();

    public CollectionMusic() {
    }

    public ArrayList<MusicInfo> getMusicInfos() {
        return musicInfos;
    }

    public void setMusicInfos(ArrayList<MusicInfo> musicInfos) {
        this.musicInfos = musicInfos;
    }

    @Override
    public String toString() {
        return "CollectionMusic{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", musicInfos=" + musicInfos +
                '}';
    }
}
