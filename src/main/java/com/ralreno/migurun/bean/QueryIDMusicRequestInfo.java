/*
 * Sends a single music id under the JSON key musicId.
 */
package com.ralreno.migurun.bean;

/**
 * 根据音乐ID查询音乐请求，由 Gson 序列化为请求内容
 */
public class QueryIDMusicRequestInfo {

    private String musicId;

    public QueryIDMusicRequestInfo(String musicId) {
        this.musicId = musicId;
    }
}
