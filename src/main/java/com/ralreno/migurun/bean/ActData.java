/*
 * Holds one user action as plain public fields, which the setters also write. ActData objects are
 * sent to the server inside UserActRequestInfo, and Gson turns each field, _id included, into a
 * JSON key of the same name.
 */
package com.ralreno.migurun.bean;

/**
 * 用户行为数据，对应 userAct 表的一行
 */
public class ActData {

    /**
     * Stays 0 unless a caller assigns it directly, because no setter here writes it.
     */
    public int _id;
    public String actTime;//行为时间
    public String userId;
    public String songId;
    public int localList;
    public int sportType;
    /**
     * speed and freq are doubles, so Gson writes them as JSON numbers such as 2.5, not as text.
     */
    public double speed;
    public double freq;
    public int powerStatus;
    public int actType;

    public ActData() {
    }

    public void setActTime(String actTime) {
        this.actTime = actTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public void setLocalList(int localList) {
        this.localList = localList;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setFreq(double freq) {
        this.freq = freq;
    }

    public void setPowerStatus(int powerStatus) {
        this.powerStatus = powerStatus;
    }

    public void setActType(int actType) {
        this.actType = actType;
    }

    @Override
    public String toString() {
        // Lists every field, _id included, so a logged action shows the whole row.
        return "ActData{" +
                "_id=" + _id +
                ", actTime='" + actTime + '\'' +
                ", userId='" + userId + '\'' +
                ", songId='" + songId + '\'' +
                ", localList=" + localList +
                ", sportType=" + sportType +
                ", speed=" + speed +
                ", freq=" + freq +
                ", powerStatus=" + powerStatus +
                ", actType=" + actType +
                '}';
    }
}
