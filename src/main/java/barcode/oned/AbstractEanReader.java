package barcode.oned;

import com.google.zxing.oned.f_2;

public abstract class AbstractEanReader extends f_2 {
    @Override
    public int d() {
        return 9;
    }
}
