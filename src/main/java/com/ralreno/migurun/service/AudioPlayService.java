/*
 * Runs an Android background service that plays a list of tracks with a single MediaPlayer and
 * reports its state to the rest of the app through broadcasts and callbacks. initMusicInfos fills
 * musicInfo1s from InitMiguSDK.map, and it has to run before openAudio can load anything, because
 * openAudio does nothing on an empty list. songposition picks the current track: the start intent,
 * the grid-click broadcast, pre and next all move it, and openAudio then prepares that track
 * asynchronously so onPrepared can call start. setCurrentSongPrevOrNext records each user action
 * in the encrypted database before it changes playback, and those records are uploaded in batches.
 * Bound clients get a MyBinder that holds this service and the shared MusicStatus object.
 */
package com.ralreno.migurun.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.ralreno.migurun.bean.ActData;
import com.ralreno.migurun.bean.MusicInfo;
import com.ralreno.migurun.bean.MusicInfo1;
import com.ralreno.migurun.bean.MusicStatus;
import com.ralreno.migurun.bean.Result1;
import com.ralreno.migurun.db.DBManager;
import com.ralreno.migurun.db.Song;
import com.ralreno.migurun.init.InitMiguSDK;
import com.ralreno.migurun.interfaces.IPlayService;
import com.ralreno.migurun.interfaces.MiGuCallback;
import com.ralreno.migurun.net.HttpFactory;
import com.ralreno.migurun.util.Constants;
import com.ralreno.migurun.util.LogUtil;
import com.ralreno.migurun.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

//播放服务
public class AudioPlayService extends Service implements IPlayService {
	private final String TAG = "AudioPlayService";
	private MediaPlayer mMediaPlayer;
	private MusicInfo currentMusic = new MusicInfo(); // 当前播放音乐
	/**
	 * Index into musicInfo1s of the track that openAudio loads; stop resets it to 0.
	 */
	private int songposition = 0;
	private String URL;
	private int notifyId = 1; // 通知id
	private NotificationManager notificationManager; // 通知的管理类,来自系统
	private BroadcastReceiver updateUIReceiver; // 跟新Ui的广播接收器

	/** 播放模式顺序播放 */
	public static final int PLAY_MODE_ORDER = 1;
	/** 播放模式单曲循环 */
	public static final int PLAY_MODE_SINGLE = 2;
	/** 播放模式随机播放 */
	public static final int PLAY_MODE_RANDOM = 3;
	/** 当前播放模式 */
	private int currentPlayMode;
	/**
	 * Default preferences, which keep the play mode under the key "currentPlayMode" across
	 * restarts; onStartCommand reads it and switchPlayMode writes it.
	 */
	private SharedPreferences sp;
	private List<Song> songs = new ArrayList<Song>();
	private List<MusicInfo1> musicInfo1s = new ArrayList<MusicInfo1>();
	private List<ActData> actDatas = new ArrayList<ActData>();
	/**
	 * Size of musicInfo1s as of the last initMusicInfos call; pre and next use it for wrap-around
	 * and as the bound for random picks.
	 */
	private int dataLength = 0;

	public static final int WHAT_PRE = 1;// 上一首
	public static final int WHAT_NEXT = 2;// 下一首
	public static final int WHAT_ROOT = 3;// 暂停
	/**
	 * The binder shares this object by reference, so clients see the "1"/"0" start and end flags
	 * as they change.
	 */
	private MusicStatus mMusicStatus = new MusicStatus();// 音频播放状态
	private Random random = new Random();
	private SQLiteDatabase userActDB;
	HttpFactory httpFactory = new HttpFactory(this);

	/** 播放错误监听 */
	public interface ErrorListener {
		
		/**
		 * 
		 * 消息回调
		 * @param error int 
		 */
		public void error(int error);
	}

	/**
	 * Gets -1 when a track has an empty URL, 0 when a track completes, and the MediaPlayer "what"
	 * code on a playback error.
	 */
	public ErrorListener errorListener;

	@Override
	public void setOnCallListener(ErrorListener listener) {
		errorListener = listener;
	}

	@Override
	public void onCreate() {
		sp = PreferenceManager.getDefaultSharedPreferences(this);
		notificationManager = (NotificationManager) this
				.getSystemService(NOTIFICATION_SERVICE);
		userActDB = DBManager.getInstanceDbManager(this).getUserActDB();

		// The status starts out as stopped with no track, which is what clients see before
		// anything plays.
		mMusicStatus.setIsStart("0");
		mMusicStatus.setIsEnd("1");
		mMusicStatus.setPlayLength("00.00");
		mMusicStatus.setMusicId("");

		// The receiver is registered here and unregistered in onDestroy, so it lives exactly as
		// long as the service.
		registerUpdateUIReceiver();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// 获取记录的播放模式
		currentPlayMode = sp.getInt("currentPlayMode", PLAY_MODE_ORDER);
		// The start position comes from the int extra "0"; a null intent falls back to the first
		// track.
		if (null != intent) {
			songposition = intent.getIntExtra("0", 0);
		} else {
			songposition = 0;
		}
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void initMusicInfos(List<String> data) {
		// The list is cleared first, so each call replaces the playlist instead of appending to
		// it.
		musicInfo1s.clear();

		LogUtil.e(TAG, " initMusicInfos dataLength=" + dataLength);
		// With ids given, only those tracks are loaded, in the order given; with null or an empty
		// list, every id in InitMiguSDK.musicIDs is loaded.
		if (null != data && 0 != data.size()) {
			for (int i = 0; i < data.size(); i++) {
				MusicInfo1 musicInfo = (MusicInfo1) InitMiguSDK.map.get(data.get(i));
				musicInfo1s.add(musicInfo);
			}
			dataLength = musicInfo1s.size();
			LogUtil.e(TAG, "initMusicInfos dataLength=" + dataLength);

		} else {
			for (int i = 0; i < InitMiguSDK.musicIDs.size(); i++) {
				MusicInfo1 musicInfo = (MusicInfo1) InitMiguSDK.map
						.get(InitMiguSDK.musicIDs.get(i));
				musicInfo1s.add(musicInfo);
			}
			dataLength = musicInfo1s.size();
			LogUtil.e(TAG, "initMusicInfos dataLength=" + dataLength);
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind creates a new binder, but every binder points at the same status object and
		// the same service.
		MyBinder myBinder = new MyBinder();
		myBinder.musicStatus = mMusicStatus;
		myBinder.playService = this;
		return myBinder;
	}

	@Override
	public void openAudio() {
		// The old player is released first so only one player exists at a time; releasing it also
		// broadcasts the UI reset.
		release();
		LogUtil.i(TAG, "dataLength: " + dataLength);

		LogUtil.i(TAG, "songposition: " + songposition);
		// With an empty playlist no player is created, so start and the other controls keep seeing
		// a null player.
		if (musicInfo1s != null && musicInfo1s.size() != 0) {
			URL = musicInfo1s.get(songposition).getListenUrl();
			mMusicStatus.setMusicId(musicInfo1s.get(songposition).getMusicId());

			LogUtil.i(TAG, "URL; " + URL);
			try {
				// The listeners are attached before preparation begins, so that onPrepared, which
				// calls start, fires for this player.
				mMediaPlayer = new MediaPlayer();
				mMediaPlayer.setOnPreparedListener(mPreparedListener);
				mMediaPlayer.setOnCompletionListener(mCompletionListener);
				mMediaPlayer.setOnErrorListener(mErrorListener);
				mMediaPlayer.setOnBufferingUpdateListener(mBufferingUpdateListener);
				mMediaPlayer.setOnInfoListener(mOnInfoListener);
				// With an empty URL the player exists but has no data source, so it is never
				// prepared and only error(-1) is reported.
				if (TextUtils.isEmpty(URL)) {
					if (errorListener != null) {
						Log.e("AudioService", "callListener");
						errorListener.error(-1);
					}
				} else {
					mMediaPlayer.setDataSource(this, Uri.parse(URL));
					mMediaPlayer.prepareAsync();
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Exceptions from setDataSource go through the same error path as player errors,
				// so the UI reset and the error callback still happen.
				mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
			}
		}
	}

	// 注册当活动的gridView被点击.发送广播
	private void registerUpdateUIReceiver() {
		updateUIReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent data) {
				int position;
				if (data != null) {
					position = data.getIntExtra("0", 0);

				} else {
					position = 0;
				}
				// A position outside the list is ignored; for example, position 5 with three
				// tracks loaded changes nothing.
				if (position < 0 || position >= musicInfo1s.size()) {
					LogUtil.e(TAG, "registerUpdateUIReceiver: position out of range " + position);
					return;
				}
				songposition = position;
				openAudio();
				
				LogUtil.e(TAG, "registerUpdateUIReceiver:notifyUpdateUI ");
				notifyUpdateUI();
			}
		};
		registerReceiver(updateUIReceiver, new IntentFilter(
				Constants.ACTIVITY_GRIDVIEW_CLICK));
	}

	private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			// 通知更新Ui,重置播放状态为播放
			notifyUiReset();
			if (errorListener != null) {
				errorListener.error(what);
			}

			LogUtil.e("MedaPlayerService", "what: " + what + "|| extra: "
					+ extra);
			// This branch only logs; the result is the same whatever the error codes are.
			if (MediaPlayer.MEDIA_ERROR_UNKNOWN == what || MediaPlayer.MEDIA_ERROR_SERVER_DIED == what
					|| MediaPlayer.MEDIA_ERROR_IO == extra || MediaPlayer.MEDIA_ERROR_MALFORMED == extra
					|| MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK == extra
					|| MediaPlayer.MEDIA_ERROR_TIMED_OUT == extra || MediaPlayer.MEDIA_ERROR_UNSUPPORTED == extra) {
				// 网络错误
				LogUtil.e("MedaPlayerService", "111");
			}
			LogUtil.e("MedaPlayerService", "222");

			// Returning false tells MediaPlayer the error was not handled, which makes it call the
			// completion listener as well, so error(0) follows.
			return false;
		}
	};
	private MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
		@Override
		public void onPrepared(MediaPlayer mp) {
			// 开始播放
			Log.e("AudioService", "mPreparedListener" + songposition);
			start();
		}
	};
	private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			Log.e("AudioService", "mCompletionListener" + songposition);
			// Completion does not advance the track; it reports 0, and the listener decides
			// whether to call next.
			if (errorListener != null) {
				Log.e("AudioService", "callListener");
				errorListener.error(0);
			}

		}
	};
	/**
	 * Supplied from outside; openAudio attaches whatever listener is set at that moment, so a
	 * later change only applies from the next track.
	 */
	MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener;

	@Override
	public void setmBufferingUpdateListener(
			MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener) {
		this.mBufferingUpdateListener = mBufferingUpdateListener;
	}

	private MediaPlayer.OnInfoListener mOnInfoListener = new MediaPlayer.OnInfoListener() {

		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			Log.e("AudioService", "OnInfoListener " + "what: " + what);
			return false;
		}

	};

	private void release() {
		// The reset broadcast goes out only when a player actually existed.
		if (mMediaPlayer != null) {
			// 通知更新Ui,重置播放状态为播放
			notifyUiReset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	@Override
	public void start() {
		// With no player, this opens the current track instead, and playback starts later from
		// onPrepared.
		if (mMediaPlayer != null) {
			mMediaPlayer.start();
			mMusicStatus.setIsStart("1");
			mMusicStatus.setIsEnd("0");
			Constants.isPause = false;// 取消暂停标志
			LogUtil.e(TAG, "start:notifyUpdateUI ");
			// 更新ui
			notifyUpdateUI();
		} else {
			openAudio();
		}

	}

	@Override
	public void stop() {
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			mMediaPlayer.release();
			mMediaPlayer = null;
			// 重置行为为停止1
			Constants.actType = 1;
			mMusicStatus.setIsStart("0");
			mMusicStatus.setIsEnd("1");
			songposition = 0;
			// 通知更新Ui,重置播放状态为播放
			notifyUiReset();
		}
		LogUtil.e(TAG, "stop" + mMediaPlayer);

	}

	@Override
	public void pause() {
		if (mMediaPlayer != null) {
			// Pausing also removes the notification with id notifyId.
			notificationManager.cancel(notifyId);
			mMediaPlayer.pause();
			Constants.isPause = true;// 设置暂停标志

			mMusicStatus.setIsStart("0");
			mMusicStatus.setIsEnd("1");
		}
	}

	@Override
	public void pre() {
		// Ignored until a track has been opened.
		if (mMediaPlayer == null) {
			return;
		}
		switch (currentPlayMode) {
		case PLAY_MODE_ORDER:
			// Order mode wraps backwards: with dataLength 4, position 0 becomes 3 and position 2
			// becomes 1.
			if (songposition == 0 || songposition >= dataLength) {
				songposition = dataLength - 1;
			} else {
				songposition--;
			}
			break;
		// Single mode keeps the position, so openAudio restarts the same track.
		case PLAY_MODE_SINGLE:

			break;
		case PLAY_MODE_RANDOM:
			songposition = random.nextInt(dataLength); // [0,dataLength)之间的随机数
			break;
		default:
			throw new RuntimeException("见鬼了，当前播放模式为：" + currentPlayMode);
		}
		LogUtil.e(TAG, "dataLength=" + dataLength);
		openAudio();
	}

	@Override
	public void next() {
		Log.e("TAG", "service下一首");
		if (mMediaPlayer == null)
			return;
		switch (currentPlayMode) {
		case PLAY_MODE_ORDER:
			if (musicInfo1s != null) {
				// Order mode wraps forwards: with dataLength 4, position 3 becomes 0, and any
				// other position goes up by one.
				if (songposition >= dataLength - 1) {
					songposition = 0;
				} else {
					songposition++;
				}
			} else {
				break;
			}

			break;
		case PLAY_MODE_SINGLE:
			break;
		case PLAY_MODE_RANDOM:
			songposition = random.nextInt(dataLength); // [0,dataLength)之间的随机数
			break;
		default:
			throw new RuntimeException("见鬼了，当前播放模式为：" + currentPlayMode);
		}
		LogUtil.e(TAG, "dataLength=" + dataLength);
		openAudio();
	}

	@Override
	public void setCurrentSongPrevOrNext(int action, int sportType,
			double speed, double freq, int powerStatus) {
		// Each action is recorded before playback changes, with codes 0 start, 1 pause, 2 stop and
		// 3 for both previous and next. For previous and next, the recorded song is therefore the
		// track being left.
		switch (action) {
		case START:
			initUserAct(0, sportType, speed, freq,
					powerStatus);
			start();
			break;
		case PAUSE:
			initUserAct(1, sportType, speed, freq,
					powerStatus);
			pause();
			break;
		case STOP:
			initUserAct(2, sportType, speed, freq, powerStatus);
			stop();
			break;
		case PRE:
			initUserAct(3, sportType, speed, freq,
					powerStatus);
			pre();
			break;
		case NEXT:
			initUserAct(3, sportType, speed, freq,
					powerStatus);
			next();
			break;
		default:
			break;
		}
	}

	@Override
	public void setVolume(float leftVolume, float rightVolume) {
		if (mMediaPlayer != null) {
			mMediaPlayer.setVolume(leftVolume, rightVolume);
		}
	}

	@Override
	public boolean isPlaying() {
		boolean flag = false;
		if (mMediaPlayer != null) {
			flag = mMediaPlayer.isPlaying();
		}
		return flag;
	}

	/**
	 * 
	 * 更新ui
	 */
	private void notifyUiReset() {
		// 1.创建一个广播
		Intent intent = new Intent(Constants.ACTION_AUDIO_RELEASE);
		sendBroadcast(intent);

	}

	@Override
	public void notifyUpdateUI() {
		// 1.创建一个广播
		Intent intent = new Intent(Constants.ACTION_UPDATE_UI);
		// 2.传递数据
		intent.putExtra("item", currentMusic);
		intent.putExtra("0", songposition);

		Log.e("AudioService", "notifyUpdateUI() songposition" + songposition);
		Log.e("AudioService", "getCurrentAudioItem="
				+ getCurrentAudioItem().toString());
		// 3.发送广播
		sendBroadcast(intent);

	}

	@Override
	public int getCurrentPosition() {
		if (mMediaPlayer != null) {
			// Also stores the position in milliseconds, as a string, in the shared status as
			// playLength.
			mMusicStatus.setPlayLength(mMediaPlayer.getCurrentPosition() + "");
			return mMediaPlayer.getCurrentPosition();
		} else {
			return 0;
		}

	}

	@Override
	public MusicStatus getmMusicStatus() {
		return mMusicStatus;
	}

	public static final int START = 1;
	public static final int PAUSE = 2;
	public static final int STOP = 3;
	public static final int PRE = 4;
	public static final int NEXT = 5;

	@Override
	public int getDuration() {
		// Returns 0 unless the player is actually playing, and that includes while it is paused.
		if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
			return mMediaPlayer.getDuration();
		}
		return 0;
	}

	@Override
	public void seekTo(int position) {
		if (mMediaPlayer != null) {
			mMediaPlayer.seekTo(position);
		}
	}

	@Override
	public int switchPlayMode(int playMode) {
		switch (playMode) {
		case PLAY_MODE_ORDER:
			currentPlayMode = PLAY_MODE_ORDER;
			break;
		case PLAY_MODE_SINGLE:
			currentPlayMode = PLAY_MODE_SINGLE;
			break;
		case PLAY_MODE_RANDOM:
			currentPlayMode = PLAY_MODE_RANDOM;
			break;
		default:
			throw new RuntimeException("见鬼了，当前播放模式为：" + currentPlayMode);
		}
		// commit writes the mode synchronously, so a restart of the service reads the new value.
		sp.edit().putInt("currentPlayMode", currentPlayMode).commit();
		return currentPlayMode;
	}

	@Override
	public int getCurrentPlayMode() {
		return currentPlayMode;
	}

	@Override
	public MusicInfo getCurrentAudioItem() {
		// The selected entry is copied into the single reused currentMusic, so every call returns
		// the same object with overwritten fields.
		MusicInfo1 musicInfo = musicInfo1s.get(songposition);

		currentMusic.setMusicId(musicInfo.getMusicId());
		currentMusic.setLrcUrl(musicInfo.getLrcUrl());
		currentMusic.setMusicName(musicInfo.getMusicName());
		currentMusic.setPicUrl(musicInfo.getPicUrl());
		currentMusic.setSingerName(musicInfo.getSingerName());
		currentMusic.setIsCollection(musicInfo.getIsCollection());
		return currentMusic;

	}

	/**
	 * Handed to bound clients; both fields are set in onBind.
	 */
	public class MyBinder extends Binder {
		public IPlayService playService;
		public MusicStatus musicStatus;
	}

	@Override
	public int getCureentPlaySongPosition() {
		Log.e("AudioService", "songposition" + songposition);
		return songposition;
	}

	private void initUserAct(int actType, int sportType, double speed,
			double freq, int powerStatus) {
		// These static Constants fields are filled before Utils.getCurrentActData() is called, and
		// the song id comes from the current position, so the playlist must not be empty.
		Constants.actType = actType;
		Constants.songId = musicInfo1s.get(songposition).getMusicId();
		Constants.sportType = sportType;
		Constants.speed = speed;
		Constants.freq = freq;
		Constants.powerStatus = powerStatus;

		// 获取当前用户行为，并存数据库
		ActData actData = Utils.getCurrentActData();
		LogUtil.e(TAG, "actData=" + actData.toString());
		DBManager.getInstanceDbManager(AudioPlayService.this).insertActData(
				userActDB, actData);

		// 每十条数据上传一次
		InitMiguSDK.actDatas_num++;
		// The stored actions are read back after each insert to decide whether a batch upload is
		// due.
		userActDB = DBManager.getInstanceDbManager().getUserActDB();
		List<ActData> actDatas = DBManager.getInstanceDbManager()
				.queryActDatas(userActDB);
		// Uploads once 10 or more rows are stored. On a success code all rows are deleted and the
		// counter is reset; otherwise the rows stay and are sent again with the next action.
		if (actDatas.size() >= 10) {
			MiGuCallback<Result1> callback = new MiGuCallback<Result1>() {

				@Override
				public void operationResult(Result1 result) {
					LogUtil.e(TAG, "initUserAct_result1=" + result.toString());
					if (Constants.HTTP_RSP_SUCCESS
							.equals(result.getRetCode())) {
						DBManager.getInstanceDbManager(AudioPlayService.this)
								.deleteUserActAllData(userActDB);
						InitMiguSDK.actDatas_num = 0;
					}

				}
			};
			httpFactory.postUserAct(this, (ArrayList) actDatas, callback);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 服务取消,释放播放器、广播接收器和数据库
		release();
		unregisterReceiver(updateUIReceiver);
		DBManager.getInstanceDbManager().closeDB(userActDB);

		// 服务销毁后重新启动
		Intent audioServiceIntent = new Intent();
		audioServiceIntent.setClass(this, AudioPlayService.class);
		mMusicStatus = null;
		this.startService(audioServiceIntent);

	}

}
