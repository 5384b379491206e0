/*
 * Implements dense float tensor math on row-major flat arrays: matrix product and linear layer
 * with bias, ReLU, row softmax, 2-D transpose, 3-D axis reversal, token embedding lookup, valid
 * 1-D convolution, per-channel bias add, sliding max pool, flattening and column concatenation.
 * Every method first asks CrashGuard whether MathOps is crashing and, if so, returns null or does
 * nothing. Any Throwable inside is passed to CrashGuard.handleThrowable and likewise ends as null
 * or no change. reluInPlace, softmaxRows, addInPlace and flattenFrom change their argument; the
 * other methods allocate a new Tensor. Shapes of different arguments are not checked against each
 * other, so callers must pass consistent ones.
 */
package tensor.ops;

import crashguard.CrashGuard;

public final class MathOps {
    /**
     * Multiplies a [m, k] by b [k, n] into a new [m, n], taking k from b.shape[0] and assuming a's
     * second dimension matches. Element (i, j) sums a[i*k+p]*b[p*n+j] over p, so with k = 2 and n
     * = 3, output index 1*3+2 = 5 is a[2]*b[2] + a[3]*b[5].
     */
    public static final Tensor matMul(Tensor a, Tensor b) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return null;
        }
        try {
            int m = a.shape[0];
            int k = b.shape[0];
            int n = b.shape[1];
            Tensor result = new Tensor(new int[]{m, n});
            float[] af = a.data;
            float[] bf = b.data;
            float[] cf = result.data;
            for (int i = 0; i < m; i++) {
                for (int j = 0; j < n; j++) {
                    int idx = i * n + j;
                    // Reset before accumulating, so the sum never depends on the buffer's starting
                    // contents.
                    cf[idx] = 0.0f;
                    for (int p = 0; p < k; p++) {
                        cf[idx] += af[i * k + p] * bf[p * n + j];
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
            return null;
        }
    }

    /**
     * Computes x times w and adds bias b to every row; the output width comes from b.shape[0],
     * which must equal w's column count.
     */
    public static final Tensor linear(Tensor x, Tensor w, Tensor b) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return null;
        }
        try {
            int batch = x.shape[0];
            int out = b.shape[0];
            // If matMul fails it returns null, and reading result.data then throws into the catch
            // below, so linear also returns null.
            Tensor result = matMul(x, w);
            float[] bf = b.data;
            float[] outData = result.data;
            for (int i = 0; i < batch; i++) {
                for (int j = 0; j < out; j++) {
                    // Bias j is added to column j of each row: with out = 3, row 1 covers indexes
                    // 3 to 5.
                    outData[i * out + j] += bf[j];
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
            return null;
        }
    }

    public static final void reluInPlace(Tensor x) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return;
        }
        try {
            float[] data = x.data;
            for (int i = 0; i < data.length; i++) {
                // Negative values become 0; NaN fails the comparison and is kept.
                if (data[i] < 0.0f) {
                    data[i] = 0.0f;
                }
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
        }
    }

    /**
     * Turns each row of a [rows, cols] tensor into probabilities summing to 1, in place.
     */
    public static final void softmaxRows(Tensor x) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return;
        }
        try {
            int rows = x.shape[0];
            int cols = x.shape[1];
            float[] data = x.data;
            for (int r = 0; r < rows; r++) {
                int base = r * cols;
                // Subtracting the row maximum keeps every exponent at most 0, so exp cannot
                // overflow. A row 1, 2, 3 becomes about 0.135, 0.368 and 1, summing to about
                // 1.503, which gives about 0.090, 0.245 and 0.665.
                float maxv = Float.NEGATIVE_INFINITY;
                for (int c = base; c < base + cols; c++) {
                    if (data[c] > maxv) {
                        maxv = data[c];
                    }
                }
                float sum = 0.0f;
                for (int c = base; c < base + cols; c++) {
                    data[c] = (float) Math.exp(data[c] - maxv);
                    sum += data[c];
                }
                for (int c = base; c < base + cols; c++) {
                    data[c] = data[c] / sum;
                }
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
        }
    }

    public static final Tensor transpose2d(Tensor x) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return null;
        }
        try {
            int rows = x.shape[0];
            int cols = x.shape[1];
            // Element (i, j) of a [rows, cols] tensor moves to (j, i) of the [cols, rows] result;
            // with rows = 2 and cols = 3, source index 2, which is (0, 2), lands at 2*2+0 = 4.
            Tensor result = new Tensor(new int[]{cols, rows});
            float[] src = x.data;
            float[] dst = result.data;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    dst[j * rows + i] = src[i * cols + j];
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
            return null;
        }
    }

    /**
     * Reverses the axis order, turning [b, t, c] into [c, t, b], with element (bi, ti, ci) moved
     * to (ci, ti, bi).
     */
    public static final Tensor permute3d(Tensor x) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return null;
        }
        try {
            int b = x.shape[0];
            int t = x.shape[1];
            int c = x.shape[2];
            Tensor result = new Tensor(new int[]{c, t, b});
            float[] src = x.data;
            float[] dst = result.data;
            for (int bi = 0; bi < b; bi++) {
                for (int ti = 0; ti < t; ti++) {
                    for (int ci = 0; ci < c; ci++) {
                        int si = bi * (t * c) + ti * c + ci;
                        int di = ci * (b * t) + ti * b + bi;
                        dst[di] = src[si];
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
            return null;
        }
    }

    /**
     * Looks up one embedding row per token for each text and builds a [texts, maxSeq, embedDim]
     * tensor from a table whose rows are embedDim wide.
     */
    public static final Tensor embedTokens(String[] texts, int maxSeq, Tensor embeddings) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return null;
        }
        try {
            int batch = texts.length;
            int embedDim = embeddings.shape[1];
            Tensor result = new Tensor(new int[]{batch, maxSeq, embedDim});
            float[] tf = result.data;
            float[] wf = embeddings.data;
            for (int b = 0; b < batch; b++) {
                // tokenIds must give at least maxSeq ids for the text, and each id selects that
                // row of the table; an id past the table's end makes arraycopy throw, so the
                // method returns null.
                int[] ids = Tokenizer.INSTANCE.tokenIds(texts[b], maxSeq);
                for (int t = 0; t < maxSeq; t++) {
                    int tokenId = ids[t];
                    int sourceOffset = tokenId * embedDim;
                    int timeOffset = embedDim * t;
                    // Token t of text b starts at b*maxSeq*embedDim + t*embedDim; with maxSeq = 4
                    // and embedDim = 8, token 2 of text 1 starts at 32 + 16 = 48.
                    int batchOffset = embedDim * maxSeq * b;
                    System.arraycopy(wf, sourceOffset, tf, timeOffset + batchOffset, embedDim);
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
            return null;
        }
    }

    /**
     * Valid 1-D convolution with stride 1 and no padding. Input [batch, seqLen, inChannels] and
     * weight read as [kernelSize, inChannels, outChannels] give [batch, seqLen - kernelSize + 1,
     * outChannels].
     */
    public static final Tensor convolve1d(Tensor input, Tensor weight) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return null;
        }
        try {
            int batch = input.shape[0];
            int seqLen = input.shape[1];
            int inChannels = input.shape[2];
            int kernelSize = weight.shape[0];
            // A sequence of 10 with a kernel of 3 yields 8 output steps, the last one covering
            // input steps 7 to 9.
            int outLen = seqLen - kernelSize + 1;
            int outChannels = weight.shape[2];
            Tensor result = new Tensor(new int[]{batch, outLen, outChannels});
            float[] xf = input.data;
            float[] out = result.data;
            float[] wf = weight.data;
            for (int b = 0; b < batch; b++) {
                for (int oc = 0; oc < outChannels; oc++) {
                    for (int t = 0; t < outLen; t++) {
                        float sum = 0.0f;
                        for (int k = 0; k < kernelSize; k++) {
                            for (int ic = 0; ic < inChannels; ic++) {
                                int inIdx = b * (seqLen * inChannels) + (t + k) * inChannels + ic;
                                // Output step t sums input steps t to t+kernelSize-1 across all
                                // input channels; weight.shape[1] is never read, so the weight's
                                // middle dimension must equal input.shape[2].
                                sum += xf[inIdx] * wf[(k * inChannels + ic) * outChannels + oc];
                            }
                        }
                        out[b * (outLen * outChannels) + t * outChannels + oc] = sum;
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
            return null;
        }
    }

    // Collapses all dimensions from startDim onwards into a single one and resizes the data buffer.
    public static final void flattenFrom(Tensor x, int startDim) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return;
        }
        try {
            // A startDim at or past the rank leaves the tensor untouched.
            if (startDim >= x.shape.length) {
                return;
            }
            int flatSize = 1;
            for (int i = startDim; i < x.shape.length; i++) {
                flatSize *= x.shape[i];
            }
            // Shape [2, 3, 4] with startDim 1 becomes [2, 12]; startDim 0 gives [24].
            int[] newShape = new int[startDim + 1];
            for (int i = 0; i < startDim; i++) {
                newShape[i] = x.shape[i];
            }
            newShape[startDim] = flatSize;
            x.shape = newShape;
            int newSize = 1;
            for (int i : x.shape) {
                newSize *= i;
            }
            float[] newData = new float[newSize];
            // Flattening keeps the product of dimensions, so when size matched the old shape every
            // value is copied in order; Math.min keeps the copy within both buffers.
            System.arraycopy(x.data, 0, newData, 0, Math.min(x.size, newSize));
            x.data = newData;
            x.size = newSize;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
        }
    }

    /**
     * Joins [batch, d_i] tensors side by side into [batch, sum of d_i]; the batch count comes from
     * parts[0], and an empty array throws and yields null.
     */
    public static final Tensor concatColumns(Tensor[] parts) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return null;
        }
        try {
            int batch = parts[0].shape[0];
            int totalDim = 0;
            for (Tensor part : parts) {
                totalDim += part.shape[1];
            }
            Tensor result = new Tensor(new int[]{batch, totalDim});
            int[] offset = {0};
            float[] out = result.data;
            for (int b = 0; b < batch; b++) {
                // Each output row starts at b*totalDim and takes the parts' rows in array order:
                // widths 2 and 3 give totalDim 5, and row 1 of the second part lands at indexes 7
                // to 9.
                offset[0] = b * totalDim;
                for (Tensor part : parts) {
                    int partDim = part.shape[1];
                    float[] input = part.data;
                    System.arraycopy(input, b * partDim, out, offset[0], partDim);
                    offset[0] += partDim;
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
            return null;
        }
    }

    /**
     * Adds b to a [batch, time, channels] tensor as a per-channel bias: value c of b is added at
     * channel c of every batch and step, so b needs at least channels values.
     */
    public static final void addInPlace(Tensor a, Tensor b) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return;
        }
        try {
            int batch = a.shape[0];
            int time = a.shape[1];
            int channels = a.shape[2];
            float[] af = a.data;
            float[] bf = b.data;
            for (int bi = 0; bi < batch; bi++) {
                for (int t = 0; t < time; t++) {
                    for (int c = 0; c < channels; c++) {
                        int idx = bi * (time * channels) + t * channels + c;
                        af[idx] += bf[c];
                    }
                }
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
        }
    }

    /**
     * Sliding maximum with stride 1 and no padding over [batch, seqLen, channels], giving seqLen -
     * kernel + 1 steps per channel.
     */
    public static final Tensor maxPool1d(Tensor input, int kernel) {
        if (CrashGuard.isCrashing(MathOps.class)) {
            return null;
        }
        try {
            int batch = input.shape[0];
            int seqLen = input.shape[1];
            int channels = input.shape[2];
            int outLen = seqLen - kernel + 1;
            Tensor result = new Tensor(new int[]{batch, outLen, channels});
            float[] xf = input.data;
            float[] out = result.data;
            for (int b = 0; b < batch; b++) {
                for (int c = 0; c < channels; c++) {
                    for (int t = 0; t < outLen; t++) {
                        int outIdx = b * (outLen * channels) + t * channels + c;
                        int inIdx = b * (seqLen * channels) + t * channels + c;
                        // Starting at negative infinity lets the first window value always win;
                        // with kernel 2, step t holds the larger of input steps t and t+1.
                        out[outIdx] = Float.NEGATIVE_INFINITY;
                        for (int k = 0; k < kernel; k++) {
                            out[outIdx] = Math.max(out[outIdx], xf[inIdx + k * channels]);
                        }
                    }
                }
            }
            return result;
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, MathOps.class);
            return null;
        }
    }
}
