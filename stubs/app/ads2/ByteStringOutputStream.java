// Stand-in for the Google Mobile Ads SDK's internal ByteStringOutputStream, which no registry serves: only what the files call.
package app.ads2;

public class ByteStringOutputStream extends java.io.ByteArrayOutputStream {
    public ByteStringOutputStream(int size) {
        super(size);
    }

    public com.google.android.gms.internal.ads.zzero toByteString() {
        return com.google.android.gms.internal.ads.zzero.o;
    }
}
