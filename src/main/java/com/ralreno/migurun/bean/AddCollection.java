/*
 * Names a user and the song ids to collect or uncollect; Gson sends these field names as the JSON
 * keys.
 */
package com.ralreno.migurun.bean;

/**
 * 收藏/取消收藏歌曲请求，由 Gson 序列化为请求内容
 */
public class AddCollection {

    private String userId;
    private String[] musicIds;

    public AddCollection(String userId, String[] musicIds) {
        this.userId = userId;
        this.musicIds = musicIds;
    }
}
