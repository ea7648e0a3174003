/*
 * Whole-file byte I/O. writeBytes replaces a file's contents and logs any failure instead of
 * throwing it. readBytes reads a file fully into memory and returns null for any I/O failure, a
 * missing file included.
 */
package com.valdanor.util;

import com.valdanor.core.ApmLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    public static void writeBytes(byte[] bytes, File file) {
        // FileOutputStream truncates an existing file, so its old contents are lost even when the
        // write then fails.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            ApmLogger.error("Papm.FileUtils", "write " + file, e);
        }
    }

    /**
     * Null when the file can't be read.
     */
    public static byte[] readBytes(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 only at end of file; n can be smaller than the buffer, so only n
            // bytes are copied.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
