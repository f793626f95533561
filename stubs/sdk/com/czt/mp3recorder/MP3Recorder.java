// Stand-in for the mp3recorder library's com.czt.mp3recorder.MP3Recorder: records the microphone into the given file by handing on to android.media.MediaRecorder (AAC in an MPEG-4 container, since Android has no MP3 encoder; players read it by content, whatever the file name).
package com.czt.mp3recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private static final int MAX_VOLUME = 2000;
    private final File mFile;
    private MediaRecorder mRecorder;
    private boolean mIsRecording;

    public MP3Recorder(File recordFile) { mFile = recordFile; }

    public void start() throws IOException {
        if (mIsRecording) return;
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setAudioSamplingRate(44100);
            r.setAudioEncodingBitRate(64000);
            r.setOutputFile(mFile.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        mRecorder = r;
        mIsRecording = true;
    }

    public void stop() {
        mIsRecording = false;
        if (mRecorder == null) return;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() right after start() has no data to write; the file is left as it is
        } finally {
            mRecorder.release();
            mRecorder = null;
        }
    }

    public boolean isRecording() { return mIsRecording; }

    /** Current input level, 0..getMaxVolume(). */
    public int getVolume() { return Math.min(getRealVolume(), MAX_VOLUME); }

    public int getRealVolume() {
        if (mRecorder == null) return 0;
        try {
            return mRecorder.getMaxAmplitude() / 16;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public int getMaxVolume() { return MAX_VOLUME; }
}
