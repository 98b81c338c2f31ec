/*
 * Plain row holder whose public fields DBManager reads and writes; BPM and duration are kept as
 * text, not numbers.
 */
package com.ralreno.migurun.db;

/**
 * song 表的一行：预置歌曲
 */
public class Song {

    public int _id;
    public String songName;
    public String singer;
    public String duration;
    public String songUrl;
    public String songIcon;
    public String songBPM;

    public Song() {
    }
}
