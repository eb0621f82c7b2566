/*
 * Small stream helpers for closing quietly, reading a stream fully into memory, and turning
 * objects into bytes with Java serialization and back. Failures in closing, serializing and
 * deserializing are logged through DebugLog and end in a silent return or null rather than being
 * thrown.
 */
package util.io;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        }
        catch (Exception exc) {
            DebugLog.logThrowable(exc);
        }
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The input stream is read to its end but not closed; the caller keeps ownership of it.
        copy(in, bos);
        bos.close();
        return bos.toByteArray();
    }

    public static byte[] serialize(Object obj) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // obj and everything it references must be Serializable; otherwise writeObject throws
            // and the method returns null.
            objectOutputStream.writeObject(obj);
            objectOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            DebugLog.logThrowable(e);
            return null;
        } finally {
            closeQuietly(objectOutputStream);
            closeQuietly(byteArrayOutputStream);
        }
    }

    public static Object deserialize(byte[] data) {
        // Returns null for null input and for any failure, including bytes that are not a
        // serialized object or a class that cannot be found, so a null return does not tell these
        // cases apart.
        if (data == null) {
            return null;
        }
        ByteArrayInputStream bin = null;
        ObjectInputStream ois = null;
        try {
            bin = new ByteArrayInputStream(data);
            ois = new ObjectInputStream(bin);
            return ois.readObject();
        } catch (Exception e) {
            DebugLog.logThrowable(e);
            return null;
        } finally {
            closeQuietly(ois);
            closeQuietly(bin);
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        while (true) {
            // Copies in 4096-byte chunks until read returns -1; neither stream is closed or
            // flushed.
            int read = in.read(buffer);
            if (read != -1) {
                out.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }
}
