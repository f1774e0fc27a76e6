// Stands in for the microphone and the camera, which are devices: a recording is timed from start() to
// stop(), and stop() writes a real file of that length with no sound or picture in it: a silent WAV
// (8 kHz, 16-bit mono) for voice, an MP4 holding only its movie header (length, no tracks) for video.
package com.nornerio.StarPlan.standin;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RecorderStandIn {
    public static final int VOICE = 0;
    public static final int VIDEO = 1;

    private final int kind;
    private long startedAt = -1;

    public RecorderStandIn(int kind) {
        this.kind = kind;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public boolean isRecording() {
        return startedAt >= 0;
    }

    /** Ends the recording, writes it to out and returns its length in milliseconds. */
    public long stop(File out) throws IOException {
        long millis = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        byte[] data = kind == VOICE ? wav(millis) : mp4(millis);
        FileOutputStream stream = new FileOutputStream(out);
        try {
            stream.write(data);
        } finally {
            stream.close();
        }
        return millis;
    }

    private static byte[] wav(long millis) throws IOException {
        int rate = 8000;
        int dataSize = (int) (rate * millis / 1000) * 2;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write("RIFF".getBytes("US-ASCII"));
        le32(bytes, 36 + dataSize);
        bytes.write("WAVEfmt ".getBytes("US-ASCII"));
        le32(bytes, 16);
        le16(bytes, 1);          // PCM
        le16(bytes, 1);          // mono
        le32(bytes, rate);
        le32(bytes, rate * 2);   // bytes per second
        le16(bytes, 2);          // block align
        le16(bytes, 16);         // bits per sample
        bytes.write("data".getBytes("US-ASCII"));
        le32(bytes, dataSize);
        bytes.write(new byte[dataSize]);
        return bytes.toByteArray();
    }

    private static byte[] mp4(long millis) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(20);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isom");
        out.writeInt(8 + 108);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.writeInt(0);             // version, flags
        out.writeInt(0);             // creation time
        out.writeInt(0);             // modification time
        out.writeInt(1000);          // timescale: milliseconds
        out.writeInt((int) millis);  // duration
        out.writeInt(0x00010000);    // rate 1.0
        out.writeShort(0x0100);      // volume 1.0
        out.write(new byte[10]);     // reserved
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        for (int m : matrix) out.writeInt(m);
        out.write(new byte[24]);     // pre-defined
        out.writeInt(1);             // next track id
        out.flush();
        return bytes.toByteArray();
    }

    private static void le32(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void le16(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >> 8);
    }
}
