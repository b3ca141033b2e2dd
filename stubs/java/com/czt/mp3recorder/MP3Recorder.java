// Stand-in for the MP3Recorder library (com.czt.mp3recorder): records the microphone into the file through android.media.MediaRecorder.
package com.czt.mp3recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private static final int MAX_VOLUME = 32767;
    private final File file;
    private MediaRecorder recorder;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recorder != null) return;
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        file.createNewFile();
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            // Writes AAC in an MPEG-4 container rather than MP3, which the library encodes itself,
            // so the file holds AAC whatever its name.
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getPath());
            r.prepare();
            r.start();
        } catch (RuntimeException e) {
            r.release();
            throw new IOException(e);
        }
        recorder = r;
    }

    public void stop() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // nothing was recorded
        }
        recorder.release();
        recorder = null;
    }

    public int getVolume() {
        try {
            return recorder == null ? 0 : Math.min(recorder.getMaxAmplitude(), MAX_VOLUME);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public int getMaxVolume() {
        return MAX_VOLUME;
    }
}
