package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StreamGifDecoderTest {
    private final List<String> calls = new ArrayList<>();
    @SuppressWarnings("unchecked")
    private final Resource<GifDrawable> result = (Resource<GifDrawable>) (Resource<?>) new com.bumptech.glide.load.resource.SimpleResource<>(new Object());
    private final ResourceDecoder<ByteBuffer, GifDrawable> inner = new ResourceDecoder<ByteBuffer, GifDrawable>() {
        @Override
        public boolean handles(ByteBuffer source, Options options) {
            return true;
        }

        @Override
        public Resource<GifDrawable> decode(ByteBuffer source, int width, int height, Options options) {
            calls.add(source.remaining() + ":" + width + "x" + height);
            return result;
        }
    };
    private final List<ImageHeaderParser> parsers = Collections.singletonList(new DefaultImageHeaderParser());
    private final StreamGifDecoder decoder = new StreamGifDecoder(parsers, inner, new LruArrayPool());

    @Test
    public void decodesTheWholeStreamThroughTheBufferDecoder() throws IOException {
        assertSame(result, decoder.decode(new ByteArrayInputStream(new byte[] {1, 2, 3}), 10, 20, new Options()));
        assertEquals(Collections.singletonList("3:10x20"), calls);
        InputStream broken = new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("gone");
            }
        };
        assertNull(decoder.decode(broken, 10, 20, new Options()));
        assertEquals(1, calls.size());
    }

    @Test
    public void handlesOnlyGifWhileAnimationIsOn() throws IOException {
        byte[] gif = "GIF89a\u0001\u0000\u0001\u0000\u0000\u0000\u0000".getBytes("ISO-8859-1");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13};
        assertTrue(decoder.handles(new ByteArrayInputStream(gif), new Options()));
        assertFalse(decoder.handles(new ByteArrayInputStream(png), new Options()));
        Options noAnimation = new Options().set(GifOptions.DISABLE_ANIMATION, true);
        assertFalse(decoder.handles(new ByteArrayInputStream(gif), noAnimation));
    }
}
