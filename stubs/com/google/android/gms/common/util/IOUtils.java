// Stand-in for Play services' IOUtils, which no registry serves: the stream copy the files call.
package com.google.android.gms.common.util;

public class IOUtils {
    public static long copyStream(java.io.InputStream in, java.io.OutputStream out, boolean close, int bufferSize) throws java.io.IOException {
        byte[] buffer = new byte[bufferSize];
        long total = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                total += read;
            }
        } finally {
            if (close) {
                in.close();
                out.close();
            }
        }
        return total;
    }
}
