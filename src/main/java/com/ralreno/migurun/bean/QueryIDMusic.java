/*
 * Holds the single song looked up by id. JsonParse.parseQueryIDMusic sets musicInfo to null when
 * the answer lacks it.
 */
package com.ralreno.migurun.bean;

/**
 * 根据音乐ID查询到的单个音乐
 */
public class QueryIDMusic extends Result {

    private MusicInfo1 musicInfo;

    public QueryIDMusic() {
    }

    public MusicInfo1 getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(MusicInfo1 musicInfo) {
        this.musicInfo = musicInfo;
    }
}
