/*
 * Holds one track's details as plain strings, plus the resCode and resMsg inherited from Result,
 * so one object carries both a response status and its payload. Instances are filled through one
 * of the two constructors or through setters. toString prints every field, inherited ones
 * included. Because the class is Serializable, it can be passed wherever Java serialization is
 * used.
 */
package com.ralreno.migurun.bean;

import java.io.Serializable;

public class MusicInfo extends Result implements Serializable {

    private String musicId;
    private String musicName;
    private String singerName;
    private String picUrl;
    private String lrcUrl;
    private String bmp;
    /**
     * isCollection and isCpAuth are kept as strings, not booleans, and nothing here parses them,
     * so callers decide which values count as set.
     */
    private String isCollection;
    private String isCpAuth;
    /**
     * No constructor sets listenUrl, so it stays null until setListenUrl is called. The two
     * quality-specific addresses, by contrast, can arrive through the ten-argument constructor.
     */
    private String listenUrl;
    private String hqListenUrl;// 高品质试听地址
    private String sqListenUrl;// 品质试听地址

    /**
     * Leaves every field declared here null, for code that fills the object through setters.
     */
    public MusicInfo() {
    }

    /**
     * Leaves listenUrl, hqListenUrl and sqListenUrl null; use the ten-argument form or the setters
     * to fill them.
     */
    public MusicInfo(String musicId, String musicName, String singerName, String picUrl, String lrcUrl, String bmp, String isCollection, String isCpAuth) {
        this.musicId = musicId;
        this.musicName = musicName;
        this.singerName = singerName;
        this.picUrl = picUrl;
        this.lrcUrl = lrcUrl;
        this.bmp = bmp;
        this.isCollection = isCollection;
        this.isCpAuth = isCpAuth;
    }

    //视听听地址合并
    public MusicInfo(String musicId, String musicName, String singerName, String picUrl, String lrcUrl, String bmp, String hqListenUrl, String sqListenUrl, String isCollection, String isCpAuth) {
        // The argument order differs from the field order: the two quality URLs sit between bmp
        // and isCollection. Every argument is a String, so a call that passes them in field order
        // compiles but stores values in the wrong fields.
        this.musicId = musicId;
        this.musicName = musicName;
        this.singerName = singerName;
        this.picUrl = picUrl;
        this.lrcUrl = lrcUrl;
        this.bmp = bmp;
        this.hqListenUrl = hqListenUrl;
        this.sqListenUrl = sqListenUrl;
        this.isCollection = isCollection;
        this.isCpAuth = isCpAuth;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getSingerName() {
        return singerName;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }


    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public String getLrcUrl() {
        return lrcUrl;
    }

    public void setLrcUrl(String lrcUrl) {
        this.lrcUrl = lrcUrl;
    }


    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * Prints the inherited resCode and resMsg first, then all eleven fields of this class. A null
     * field appears as the text null inside quotes, for example musicName='null'.
     */
    @Override
    public String toString() {
        return "MusicInfo{" +
                "resCode='" + resCode + '\'' +
                ", resMsg='" + resMsg + '\'' +
                ", musicId='" + musicId + '\'' +
                ", musicName='" + musicName + '\'' +
                ", singerName='" + singerName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", lrcUrl='" + lrcUrl + '\'' +
                ", isCollection='" + isCollection + '\'' +
                ", bmp='" + bmp + '\'' +
                ", isCpAuth='" + isCpAuth + '\'' +
                ", listenUrl='" + listenUrl + '\'' +
                ", hqListenUrl='" + hqListenUrl + '\'' +
                ", sqListenUrl='" + sqListenUrl + '\'' +
                '}';
    }

    public String getBmp() {
        return bmp;
    }

    public void setBmp(String bmp) {
        this.bmp = bmp;
    }

    public String getIsCpAuth() {
        return isCpAuth;
    }

    public void setIsCpAuth(String isCpAuth) {
        this.isCpAuth = isCpAuth;
    }


    public String getListenUrl() {
        return listenUrl;
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
    }

    /**
     * hqListenUrl, sqListenUrl and listenUrl are independent and nothing here falls back from one
     * to another, so the reader of this object chooses which address to use.
     */
    public String getHqListenUrl() {
        return hqListenUrl;
    }

    public void setHqListenUrl(String hqListenUrl) {
        this.hqListenUrl = hqListenUrl;
    }

    public String getSqListenUrl() {
        return sqListenUrl;
    }

    public void setSqListenUrl(String sqListenUrl) {
        this.sqListenUrl = sqListenUrl;
    }
}
