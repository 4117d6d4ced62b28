/*
 * Opens an input line in 8 kHz, 16-bit, mono, signed little-endian PCM and starts it. A second
 * thread streams that line into the file as WAVE. Stop stops and closes the line, which ends the
 * stream, and then waits for the writer thread. Record must run before Stop, because Stop uses the
 * line and thread that Record sets.
 */
package org.torravan.ted.voicenote;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;

/** Records the default microphone into a WAV file on a background thread. */
public class WavFileRecorder {
    protected File file;
    protected TargetDataLine line;
    protected Thread writer;

    public WavFileRecorder(File file) {
        this.file = file;
    }

    public void Record() {
        AudioFormat format = new AudioFormat(8000, 16, 1, true, false);
        try {
            line = AudioSystem.getTargetDataLine(format);
            line.open(format);
        } catch (LineUnavailableException e) {
            // A missing or busy line becomes an unchecked exception, so Record declares no checked
            // exception.
            throw new IllegalStateException(e);
        }
        line.start();
        writer = new Thread(() -> {
            try {
                // This call blocks until the line's stream ends, which is when Stop stops and
                // closes the line.
                AudioSystem.write(new AudioInputStream(line), AudioFileFormat.Type.WAVE, file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        writer.start();
    }

    public void Stop() {
        line.stop();
        line.close();
        try {
            // Joining means the file is fully written before Stop returns.
            writer.join();
        } catch (InterruptedException e) {
            // If interrupted, Stop keeps the interrupt flag and may return before the writer has
            // finished.
            Thread.currentThread().interrupt();
        }
    }

    public File getFile() {
        return file;
    }
}
