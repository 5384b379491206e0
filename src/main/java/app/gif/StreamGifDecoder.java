/*
 * Decodes animated GIFs for Glide from an InputStream by reading the whole stream into memory,
 * wrapping the bytes in a ByteBuffer and passing them to the ByteBuffer-based GIF decoder given at
 * construction. handles() decides which streams reach decode(). It declines when the
 * DISABLE_ANIMATION option is set, and otherwise asks the configured header parsers whether the
 * stream is a GIF. The three fields are set once in the constructor and shared by every call.
 */
package app.gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    private static final String TAG = "StreamGifDecoder";

    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> decoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(
            List<ImageHeaderParser> parsers,
            ResourceDecoder<ByteBuffer, GifDrawable> decoder, ArrayPool arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<GifDrawable> decode(InputStream inputStream, int width, int height, Options options) throws IOException {
        // A null array means reading failed, so decode returns null instead of passing on the
        // IOException.
        byte[] data = inputStreamToBytes(inputStream);
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return decoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(InputStream inputStream, Options options) throws IOException {
        if (options.get(GifOptions.DISABLE_ANIMATION)) {
            return false;
        }

        // The arrayPool supplies scratch buffers to the parsers while they read the header. Any
        // type other than GIF, including an unrecognised one, makes this decoder decline.
        ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(parsers, inputStream, arrayPool);
        return type == ImageHeaderParser.ImageType.GIF;
    }

    private static byte[] inputStreamToBytes(InputStream inputStream) {
        // Each read fills at most 16384 bytes, and the output buffer starts at the same size and
        // grows as needed. For example, a 40,000-byte stream could arrive as 16384 + 16384 + 7232
        // bytes before read returns -1.
        final int bufferSize = 16384;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);
        try {
            int read;
            byte[] data = new byte[bufferSize];
            while ((read = inputStream.read(data)) != -1) {
                buffer.write(data, 0, read);
            }
            buffer.flush();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            return null;
        }
        return buffer.toByteArray();
    }
}
