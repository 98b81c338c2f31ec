/*
 * Lists the controls that a bound playback service offers: loading songs from a list of strings;
 * start, pause, stop and stepping; seeking, volume and play mode. It also offers queries for the
 * position, the duration, the play state and the current song. setCurrentSongPrevOrNext takes
 * sport type, speed, freq and power status along with the step action, the same names that
 * ActData's fields carry.
 */
package com.ralreno.migurun.interfaces;

import android.media.MediaPlayer;

import com.ralreno.migurun.bean.MusicInfo;
import com.ralreno.migurun.bean.MusicStatus;
import com.ralreno.migurun.service.AudioPlayService;

import java.util.List;

/**
 * 播放服务接口，绑定 AudioPlayService 后通过 MyBinder.playService 取得
 */
public interface IPlayService {

    void setOnCallListener(AudioPlayService.ErrorListener listener);

    void initMusicInfos(List<String> data);

    void openAudio();

    void setmBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener);

    void start();

    void stop();

    void pause();

    void pre();

    void next();

    void setCurrentSongPrevOrNext(int action, int sportType, double speed, double freq, int powerStatus);

    void setVolume(float leftVolume, float rightVolume);

    boolean isPlaying();

    void notifyUpdateUI();

    int getCurrentPosition();

    MusicStatus getmMusicStatus();

    int getDuration();

    void seekTo(int position);

    int switchPlayMode(int playMode);

    int getCurrentPlayMode();

    MusicInfo getCurrentAudioItem();

    int getCureentPlaySongPosition();
}
