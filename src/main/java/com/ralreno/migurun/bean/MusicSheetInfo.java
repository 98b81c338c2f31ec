/*
 * Read-only sheet entry that Gson fills from the musicSheetInfos or sheetInfos arrays in
 * JsonParse. Every field is a String, the count included, so callers must parse musicCount
 * themselves. A key missing from the answer leaves its field null.
 */
package com.ralreno.migurun.bean;

/**
 * 歌单信息，musicCount 为歌单内歌曲数
 */
public class MusicSheetInfo {

    private String musicSheetId;
    private String title;
    private String imgUrl;
    private String musicCount;

    public MusicSheetInfo() {
    }

    public String getMusicSheetId() {
        return musicSheetId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMusicCount() {
        return musicCount;
    }

    @Override
    public String toString() {
        return "MusicSheetInfo{" +
                "musicSheetId='" + musicSheetId + '\'' +
                ", title='" + title + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", musicCount='" + musicCount + '\'' +
                '}';
    }
}
