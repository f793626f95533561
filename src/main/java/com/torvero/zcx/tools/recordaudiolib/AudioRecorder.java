/*
 * Records 16 kHz mono 16-bit microphone audio on a background thread, appends the raw PCM to a
 * file, and converts that file to WAV on stop. One shared instance holds a status that orders the
 * calls: createDefaultAudio sets READY, startRecord sets START, pauseRecord sets PAUSE, and
 * stopRecord or release returns to NO_READY. The recording thread loops only while the status is
 * START. So every pause or stop first changes the status, then joins the thread, and only then
 * stops AudioRecord. Per-second progress and the automatic stop at the maximum duration are both
 * posted to the main thread.
 */
package com.torvero.zcx.tools.recordaudiolib;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.torvero.zcx.tools.MyLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 录音（16kHz 单声道 16 位 PCM），可暂停 / 继续，停止后生成 wav：
 * createDefaultAudio(文件名) -> startRecord -> [pauseRecord -> startRecord] -> stopRecord。
 * 每录满一秒在主线程回调 onRecording(秒数)，达到最长时长自动停止。
 */
public class AudioRecorder {

    public enum Status {
        /** 未创建（或已停止、已释放） */
        STATUS_NO_READY,
        /** 已创建，未开始 */
        STATUS_READY,
        STATUS_START,
        STATUS_PAUSE
    }

    public interface OnRecordingListener {
        /** 已录秒数（主线程） */
        void onRecording(int duration);
    }

    /** 录音数据流回调（录音线程），可为 null */
    public interface RecordStreamListener {
        void recordOfByte(byte[] data, int begin, int end);
    }

    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * A 16-bit mono sample is 2 bytes, so one second is 16000 × 2 = 32000 bytes. Elapsed seconds
     * are counted from bytes recorded, not from wall time.
     */
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2;

    /**
     * Double-checked locking on a volatile field, so concurrent first calls still create a single
     * recorder.
     */
    private static volatile AudioRecorder instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    /**
     * Written by the caller's thread and read by the recording thread as its loop condition on
     * every pass, hence volatile.
     */
    private volatile Status status = Status.STATUS_NO_READY;
    /**
     * Grows across pause and resume and is reset only by createDefaultAudio. stopRecord reads it
     * from another thread to decide whether to build a WAV.
     */
    private volatile long recordedBytes;
    private Thread recordThread;
    /**
     * With the default 60, recording stops once 60 × 32000 = 1,920,000 bytes have been read.
     */
    private int mMaxDuration = 60;
    private OnRecordingListener onRecordingListener;

    private AudioRecorder() {
    }

    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    /** 最长录音秒数，到达后自动停止 */
    public void setmMaxDuration(int seconds) {
        mMaxDuration = seconds;
    }

    public void setOnRecordingListener(OnRecordingListener listener) {
        onRecordingListener = listener;
    }

    public Status getStatus() {
        return status;
    }

    /** 准备一段新录音，fileName 不带扩展名 */
    public void createDefaultAudio(String fileName) {
        // Releasing first means a repeated call never leaves an earlier AudioRecord open.
        release();
        // The buffer is never smaller than 2048 bytes, even when the platform minimum is smaller.
        bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 2048);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        this.fileName = fileName;
        recordedBytes = 0;
        // writeData appends, so an old PCM with the same name must be removed before a new
        // recording.
        new File(FileUtils.getPcmFileAbsolutePath(fileName)).delete();
        status = Status.STATUS_READY;
    }

    /** 开始或继续录音 */
    public void startRecord(RecordStreamListener streamListener) {
        // After stopRecord or release the status is NO_READY again, so each new recording needs a
        // fresh createDefaultAudio.
        if (status == Status.STATUS_NO_READY || audioRecord == null) {
            throw new IllegalStateException("录音尚未初始化，请检查是否禁止了录音权限");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        // This also resumes from PAUSE. A new thread is started each time and keeps appending to
        // the same PCM file.
        audioRecord.startRecording();
        status = Status.STATUS_START;
        recordThread = new Thread(() -> writeData(streamListener), "AudioRecorder");
        recordThread.start();
    }

    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            throw new IllegalStateException("没有在录音");
        }
        // The status is changed before the join so the loop ends after its current read.
        // AudioRecord is stopped only after the thread has finished reading.
        status = Status.STATUS_PAUSE;
        joinRecordThread();
        audioRecord.stop();
    }

    /** 停止录音并生成 wav（FileUtils.getWavFileAbsolutePath(文件名)），然后释放 */
    public void stopRecord() {
        if (status == Status.STATUS_NO_READY) {
            return;
        }
        // Must be captured before the status is overwritten. When coming from PAUSE, AudioRecord
        // was already stopped by pauseRecord.
        boolean started = status == Status.STATUS_START;
        status = Status.STATUS_PAUSE; // 让录音线程退出
        joinRecordThread();
        if (started) {
            audioRecord.stop();
        }
        // When no bytes were recorded, no WAV is made. A WAV failure is only logged, and release
        // still runs.
        if (recordedBytes > 0) {
            try {
                pcmToWav(FileUtils.getPcmFileAbsolutePath(fileName), FileUtils.getWavFileAbsolutePath(fileName));
            } catch (IOException e) {
                MyLog.error("AudioRecorder", "make wav failed: " + e);
            }
        }
        release();
    }

    /** 释放录音资源，回到未创建状态 */
    public void release() {
        // Releasing during START also ends the recording thread before AudioRecord is released.
        if (status == Status.STATUS_START) {
            status = Status.STATUS_PAUSE;
            joinRecordThread();
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.STATUS_NO_READY;
    }

    private void joinRecordThread() {
        Thread t = recordThread;
        // Joining from the recording thread itself would wait forever, so that case is skipped. An
        // interrupt during the wait is restored on the caller's thread.
        if (t != null && t != Thread.currentThread()) {
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        recordThread = null;
    }

    /** 录音线程：PCM 追加写入文件（暂停后继续接着写），按秒回调 */
    private void writeData(RecordStreamListener streamListener) {
        byte[] buffer = new byte[bufferSize];
        // Starting from the seconds already recorded keeps a resume from reporting a second twice.
        // For example, after a pause at 70000 bytes, lastSecond starts at 2 and the next callback
        // is 3, at 96000 bytes.
        int lastSecond = (int) (recordedBytes / BYTES_PER_SECOND);
        try (OutputStream out = new FileOutputStream(FileUtils.getPcmFileAbsolutePath(fileName), true)) {
            while (status == Status.STATUS_START) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                // Zero or negative results (AudioRecord error codes) write nothing, and the loop
                // re-checks the status.
                if (read <= 0) {
                    continue;
                }
                out.write(buffer, 0, read);
                if (streamListener != null) {
                    // The listener gets the shared buffer on the recording thread. Only indices 0
                    // to read are valid, and the next read reuses the array.
                    streamListener.recordOfByte(buffer, 0, read);
                }
                recordedBytes += read;
                int second = (int) (recordedBytes / BYTES_PER_SECOND);
                if (second != lastSecond) {
                    lastSecond = second;
                    // On reaching the limit, stopRecord is posted to the main thread rather than
                    // run here, and the loop exits so stopRecord's join can return.
                    if (second >= mMaxDuration) {
                        mainHandler.post(this::stopRecord);
                        break;
                    }
                    // The listener is copied to a local so the posted task uses the listener set
                    // at this moment.
                    OnRecordingListener l = onRecordingListener;
                    if (l != null) {
                        mainHandler.post(() -> l.onRecording(second));
                    }
                }
            }
        } catch (IOException e) {
            MyLog.error("AudioRecorder", "write pcm failed: " + e);
        }
    }

    /** PCM 加 44 字节 wav 头 */
    static void pcmToWav(String pcmPath, String wavPath) throws IOException {
        File pcm = new File(pcmPath);
        // The PCM length is read before copying and written into the header as the data size.
        long dataLen = pcm.length();
        try (InputStream in = new BufferedInputStream(new FileInputStream(pcm));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(wavPath))) {
            out.write(wavHeader(dataLen, SAMPLE_RATE, 1, 16));
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }

    static byte[] wavHeader(long dataLen, int sampleRate, int channels, int bits) {
        // For 16000 Hz, 1 channel and 16 bits: 16000 × 1 × 16 / 8 = 32000 bytes per second.
        long byteRate = (long) sampleRate * channels * bits / 8;
        byte[] h = new byte[44];
        writeAscii(h, 0, "RIFF");
        // The RIFF size counts everything after its own 8-byte header: the 36 remaining header
        // bytes plus the data.
        writeLe(h, 4, dataLen + 36, 4);
        writeAscii(h, 8, "WAVE");
        writeAscii(h, 12, "fmt ");
        writeLe(h, 16, 16, 4);              // fmt 块长度
        writeLe(h, 20, 1, 2);               // PCM
        writeLe(h, 22, channels, 2);
        writeLe(h, 24, sampleRate, 4);
        writeLe(h, 28, byteRate, 4);
        // Block align is the bytes per sample frame, here 1 × 16 / 8 = 2.
        writeLe(h, 32, channels * bits / 8, 2);
        writeLe(h, 34, bits, 2);
        writeAscii(h, 36, "data");
        writeLe(h, 40, dataLen, 4);
        return h;
    }

    /**
     * Stores the low byte of each char. The four-letter tags passed in are plain ASCII.
     */
    private static void writeAscii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, lowest byte first. For example, 16000 (0x3E80) at offset 24 becomes 0x80,
     * 0x3E, 0x00, 0x00.
     */
    private static void writeLe(byte[] b, int off, long v, int len) {
        for (int i = 0; i < len; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
    }
}
