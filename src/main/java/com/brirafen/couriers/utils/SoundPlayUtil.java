/*
 * Plays short voice prompts through one shared SoundPool and caches each loaded sample id in a
 * map. Digit prompts are keyed "0" to "9"; other prompts are keyed by the raw resource id as text.
 * loadAllSoundRes must run first: it stores the Application used for later loads and preloads the
 * ten digits. Each play method plays a cached sample at once, or loads it and plays it from the
 * load-complete listener. playBySourceId and postBySourceId use the last prompt and its time to
 * skip or delay prompts, and startPlay remembers the last stream so stopSound can stop it.
 */
package com.brirafen.couriers.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;

import com.brirafen.courier.MyApplication;
import com.brirafen.courier.R;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SoundPlayUtil {
    /**
     * Indexes 0 to 9 hold the digit prompts, so a digit is used directly as the index, and only
     * those ten entries are preloaded.
     */
    int[] soundRes = new int[]{
            R.raw.digit0,
            R.raw.digit1,
            R.raw.digit2,
            R.raw.digit3,
            R.raw.digit4,
            R.raw.digit5,
            R.raw.digit6,
            R.raw.digit7,
            R.raw.digit8,
            R.raw.digit9,
            R.raw.ok,
            R.raw.warningexpress,
            R.raw.pleasechosecompany,
            R.raw.success,
            R.raw.newerror,
            R.raw.less,
            R.raw.letter,
            R.raw.deliver_tip
    };
    /**
     * Static, so it is shared through the class; resetSoundPool replaces it and release sets it to
     * null.
     */
    public static SoundPool soundPool;
    public Application mContext;
    /**
     * Values are SoundPool sample ids returned by load, not resource ids.
     */
    public  Map<String,Integer> soundMaps = null;
    /**
     * Stream id from the most recent play call, used when stopping before a new play and by
     * stopSound.
     */
    public Integer lastVoice;
    public boolean isNoVoice = false;
    public static SoundPlayUtil instance;
    public static final int RING_SOUND = 2;
    /**
     * Wall-clock milliseconds; lastPlayCompanyTime is set once, at the first package_inputed
     * prompt, and zero means not yet set.
     */
    private long lastPlayTime,lastPlayCompanyTime;
    private int lastPlaySourceID;
    /**
     * Counts load calls since the pool was created, including repeated keys, and is checked
     * against 255 by resetSoundPool.
     */
    public int mapSize = 0;
    public SoundPlayUtil(){
    }
    /**
     * Creates the single instance lazily, with the whole check held under the class lock.
     */
    public static SoundPlayUtil getInstance() {
        synchronized (SoundPlayUtil.class) {
            if (instance == null) {
                synchronized (SoundPlayUtil.class) {
                    if (instance == null) {
                        instance = new SoundPlayUtil();
                    }
                }
            }
            return instance;
        }

    }

    /**
     * 加载所有的音频资源
     */
    public void loadAllSoundRes(Application context) {
        this.mContext = context;
        // The preload runs only while the pool or map is missing; later calls just replace the
        // stored Application.
        if (soundPool == null || soundMaps == null) {
            soundMaps = new HashMap<>();
            // The pool allows at most 10 streams at once and plays on the system stream.
            soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 1);
            for (int i = 0; i < 10; i++) {
                soundMaps.put(String.valueOf(i), soundPool.load(context, soundRes[i], 1));
                mapSize++;
            }
        }
    }



    public void startPlayWithOnlyNum(final int number){
        if(isNoVoice)
            return;
        // Only 0 to 9 are accepted because only those soundRes indexes are digits.
        if(number < 0 || number >= 10)
            return;
        if(soundPool == null)
            return;
        if(soundMaps == null)
            return;

        Integer soundId = soundMaps.get(String.valueOf(number));
        if (soundId != null) {
            startPlay(soundId,false,1);
        } else {
            soundMaps.put(String.valueOf(number), soundPool.load(mContext, soundRes[number], 1));
            mapSize++;
            // The listener is set on the shared pool, so it also fires for any later load, and it
            // plays whatever sample finished.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    startPlay(sampleId,false,1);
                }
            });
        }
    }

    public void playBySourceId(int sourceID){

        // package_inputed is dropped right after a delivery-check prompt; otherwise delayPlay
        // spaces it from the first such prompt. For example, a cached sample 300 ms after that
        // time waits 400 ms more.
        if (R.raw.package_inputed == sourceID) {
            if (lastPlaySourceID == R.raw.please_check_delevery || lastPlaySourceID == R.raw.please_check_delevery_box)
                return;
            if(lastPlayCompanyTime == 0){
                lastPlayCompanyTime = System.currentTimeMillis();
            }
            delayPlay(sourceID,
                    (System.currentTimeMillis() - lastPlayCompanyTime));
        } else if(lastPlaySourceID == R.raw.please_select_phone_hint){
            if(lastPlayTime == 0){
                playBySourceId(sourceID, false, 1);
            }else {
                delayPlay(sourceID,
                        (System.currentTimeMillis() - lastPlayTime));
            }
        }else {
            playBySourceId(sourceID, false, 1);
        }

    }

    public void playBySourceId(int sourceID, int priority) {
        playBySourceId(sourceID, false, priority);
    }

    public void playBySourceId(int sourceID, boolean isStopPlayer) {
        playBySourceId(sourceID, isStopPlayer, 1);
    }

    public void playBySourceId(final int sourceID, final boolean isStopPlayer, final int priority) {
        // Recorded before playing, so the skip and delay rules in postBySourceId and
        // playBySourceId(int) see this prompt as the last one.
        lastPlayTime = System.currentTimeMillis();
        lastPlaySourceID = sourceID;
        Integer soundId = soundMaps.get(String.valueOf(sourceID));
        if (soundId != null) {
             startPlay(soundMaps.get(String.valueOf(sourceID)),isStopPlayer,priority);
        } else {
            // May swap in a fresh pool before a new sample is loaded.
            resetSoundPool();
            soundMaps.put(String.valueOf(sourceID), soundPool.load(mContext, sourceID, 1));
            mapSize++;
                soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        startPlay(sampleId,isStopPlayer,priority);
                    }
                });
        }
    }



    private void delayPlay(final int sourceID, long timeInterval){
        Integer soundId = soundMaps.get(String.valueOf(sourceID));
        // Waits until 700 ms after the reference time for a cached sample, or 1000 ms if it must
        // load first. For example, an uncached sample 250 ms after that time waits 750 ms.
        long delayTime = 700;
        if (soundId==null) {
            delayTime = 1000;
        }
        if(timeInterval <delayTime){
            // The timer emits on RxJava's computation scheduler, so the delayed play runs off the
            // calling thread.
            Observable
                    .timer((delayTime-timeInterval), TimeUnit.MILLISECONDS)
                    .subscribe(aLong -> {
                        playBySourceId(sourceID, false, 1);
                    });
        } else {
            playBySourceId(sourceID, false, 1);
        }
    }

    private void startPlay(int soundId, boolean isStopPlayer, int priority){
        if (isStopPlayer && lastVoice!=null) {
            soundPool.stop(lastVoice);
        }
        // The volume is the ring level divided by the ring maximum, so level 5 of 7 gives about
        // 0.71 on both channels.
        AudioManager mgr = (AudioManager) MyApplication.getApplication().getSystemService(Context.AUDIO_SERVICE);
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_RING);
        float streamVolume = mgr.getStreamVolume(AudioManager.STREAM_RING);
        streamVolume = streamVolume/streamVolumeMax;
        // A loop count of 0 plays the sample once, and a rate of 1f is normal speed.
        lastVoice = soundPool.play(soundId, streamVolume, streamVolume, priority, 0, 1f);
    }


    public void postBySourceId(int sourceID) {
        // Drops the same prompt within 2 s of its last play, and any prompt within 3 s after
        // pleasechosecompany.
        if (sourceID == lastPlaySourceID && System.currentTimeMillis() - lastPlayTime < 2000)
            return;
        if (lastPlaySourceID == R.raw.pleasechosecompany && System.currentTimeMillis() - lastPlayTime < 3000) {
            return;
        }
    playBySourceId(sourceID);


    }

    /**
     * The number is used both as the soundRes index and as the digit key, so it shares the digit
     * cache.
     */
    public void playSound(final int number) {
        Integer soundId = soundMaps.get(String.valueOf(number));
        if (soundId != null) {
            startPlay(soundId,false,1);
        } else {
            resetSoundPool();
            try {
                soundMaps.put(String.valueOf(number), soundPool.load(mContext, soundRes[number], 1));
                    mapSize++;
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                        @Override
                        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                            startPlay(sampleId,false,1);
                        }
                    });
            } catch (Resources.NotFoundException e) {
                e.getMessage();
            }
        }

    }


    /**
     * 重置soundPool
     */
    public void resetSoundPool() {
        // Once 255 loads are counted, all cached ids are dropped and a new pool replaces the old
        // one, so later plays load their samples again.
        if (mapSize>=255){
            soundMaps.clear();
            soundPool.release();
            soundPool = null;
            mapSize = 0;
            soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 1);
        }
    }


    /**
     * 停止播放
     */
    public void stopSound() {
        // Stops only the most recent stream; earlier streams that overlap it keep playing.
        Integer soundId = lastVoice;
        if (soundId == null)
            return;
        soundPool.stop(lastVoice);
    }

    /**
     * 释放播放资源
     */
    public void release() {
        // mapSize and the instance are left as they are; loadAllSoundRes can build a new pool
        // because soundPool is null.
        if (soundMaps!=null){
            soundMaps.clear();
        }
        if (soundPool!=null){
            soundPool.release();
            soundPool = null;
        }
    }
}
