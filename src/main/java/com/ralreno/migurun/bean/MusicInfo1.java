/*
 * Holds the same track fields and inherited resCode and resMsg as MusicInfo. Here listenUrl is a
 * constructor argument, placed right after picUrl in both constructors. The longer constructor
 * appends the two quality URLs at the end instead of inserting them before isCollection. Every
 * field is a String, so code moved between the two classes keeps compiling even when the
 * positional arguments no longer line up.
 */
package com.ralreno.migurun.bean;

import java.io.Serializable;

public class MusicInfo1 extends Result implements Serializable {

    private String musicId;
    private String musicName;
    private String singerName;
    private String picUrl;
    /**
     * Unlike in MusicInfo, listenUrl is filled by both constructors, so it is null only when the
     * no-argument constructor is used or when a caller passes null.
     */
    private String listenUrl;
    private String lrcUrl;
    private String bmp;
    private String isCollection;
    private String isCpAuth;
    private String hqListenUrl;// 高品质试听地址
    private String sqListenUrl;// 品质试听地址

    public MusicInfo1() {
    }

    /**
     * Follows the declared field order exactly; only hqListenUrl and sqListenUrl are left null.
     */
    public MusicInfo1(String musicId, String musicName, String singerName, String picUrl, String listenUrl, String lrcUrl, String bmp, String isCollection, String isCpAuth) {
        this.musicId = musicId;
        this.musicName = musicName;
        this.singerName = singerName;
        this.picUrl = picUrl;
        this.listenUrl = listenUrl;
        this.lrcUrl = lrcUrl;
        this.bmp = bmp;
        this.isCollection = isCollection;
        this.isCpAuth = isCpAuth;
    }

    /**
     * hqListenUrl and sqListenUrl come last, after isCpAuth. MusicInfo's ten-argument constructor
     * places them before isCollection instead. Example: the same eleven values passed positionally
     * to both classes would land isCollection in different fields.
     */
    public MusicInfo1(String musicId, String musicName, String singerName, String picUrl, String listenUrl, String lrcUrl, String bmp, String isCollection, String isCpAuth, String hqListenUrl, String sqListenUrl) {
        this.musicId = musicId;
        this.musicName = musicName;
        this.singerName = singerName;
        this.picUrl = picUrl;
        this.listenUrl = listenUrl;
        this.lrcUrl = lrcUrl;
        this.bmp = bmp;
        this.isCollection = isCollection;
        this.isCpAuth = isCpAuth;
        this.hqListenUrl = hqListenUrl;
        this.sqListenUrl = sqListenUrl;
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


    public String getListenUrl() {
        return listenUrl;
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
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
     * The output starts with the label MusicInfo, the same label the other class prints, so log
     * lines alone don't tell the two types apart. listenUrl is printed right after picUrl,
     * following this class's field order.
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
                ", listenUrl='" + listenUrl + '\'' +
                ", lrcUrl='" + lrcUrl + '\'' +
                ", isCollection='" + isCollection + '\'' +
                ", bmp='" + bmp + '\'' +
                ", isCpAuth='" + isCpAuth + '\'' +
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
