/*
 * Mutable snapshot of the player's state, handed out by IPlayService.getmMusicStatus. All four
 * fields are Strings and stay null until a setter runs, so readers must handle null as well as the
 * flag values noted beside each field.
 */
package com.ralreno.migurun.bean;

/**
 * 音频播放状态
 */
public class MusicStatus {

    private String isStart;//是否开始播放 "1"/"0"
    private String isEnd;//是否结束 "1"/"0"
    /**
     * Kept as text; this class does not fix its unit.
     */
    private String playLength;//播放时长
    private String musicId;

    public MusicStatus() {
    }

    public String getIsStart() {
        return isStart;
    }

    public void setIsStart(String isStart) {
        this.isStart = isStart;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getPlayLength() {
        return playLength;
    }

    public void setPlayLength(String playLength) {
        this.playLength = playLength;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    @Override
    public String toString() {
        return "MusicStatus{" +
                "isStart='" + isStart + '\'' +
                ", isEnd='" + isEnd + '\'' +
                ", playLength='" + playLength + '\'' +
                ", musicId='" + musicId + '\'' +
                '}';
    }
}
