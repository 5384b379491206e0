package tensor.ops;

/**
 * A dense float tensor stored row-major: data holds size = product of shape elements.
 */
public final class Tensor {
    public int[] shape;
    public float[] data;
    public int size;

    public Tensor(int[] shape) {
        this.shape = shape;
        int count = 1;
        for (int dim : shape) {
            count *= dim;
        }
        this.size = count;
        this.data = new float[count];
    }
}
