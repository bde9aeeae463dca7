package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.api.TantalkApiService;

import com.dorrinia.tantalk.ServiceLocator;
import com.dorrinia.tantalk.model.PracticeType;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import okhttp3.MediaType;

/** Static helpers the app calls under this minified name. */
public final class c_2 {

    private c_2() {
    }

    /** The API service, from the one client. */
    public static TantalkApiService s() {
        return ServiceLocator.tantalkApi();
    }

    /** The throwable's stack trace as text. */
    public static String x(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    /** The samples of a 16-bit PCM WAV file, scaled to -1..1; empty when the file cannot be read. */
    public static float[] v(String path) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return new float[0];
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        // Find the "data" chunk after the RIFF header; without one the whole file is taken as samples.
        int start = 0;
        int end = bytes.length;
        if (bytes.length >= 12 && bytes[0] == 'R' && bytes[1] == 'I' && bytes[2] == 'F' && bytes[3] == 'F') {
            int pos = 12;
            while (pos + 8 <= bytes.length) {
                int size = buffer.getInt(pos + 4);
                if (bytes[pos] == 'd' && bytes[pos + 1] == 'a' && bytes[pos + 2] == 't' && bytes[pos + 3] == 'a') {
                    start = pos + 8;
                    end = size < 0 ? bytes.length : (int) Math.min((long) start + size, bytes.length);
                    break;
                }
                pos += 8 + size + (size & 1);
                if (size < 0) break;
            }
            if (start == 0) start = Math.min(44, bytes.length);
        }
        float[] samples = new float[(end - start) / 2];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = buffer.getShort(start + i * 2) / 32768f;
        }
        return samples;
    }

    /** Opens the vocabulary type list of the given practice type. */
    public static void c(Context context, PracticeType type, String title) {
        Intent intent = new Intent();
        intent.setClassName(context,
                "com.dorrinia.tantalk.feature.module.main.basics.practicevocabularytype.PracticeVocTypesActivity");
        intent.putExtra("KEY_FOLLOW_UP_TYPE", (Parcelable) type);
        intent.putExtra("KEY_TITLE", title);
        context.startActivity(intent);
    }

    /** MediaType.get(value). */
    public static MediaType r(String value) {
        return MediaType.get(value);
    }

    /** Throws IllegalArgumentException when the condition is false. */
    public static void i(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
