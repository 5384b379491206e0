/*
 * Overrides only the default margin, giving nine to its subclasses.
 */
package barcode.oned;

import com.google.zxing.oned.OneDimensionalCodeWriter;

public abstract class AbstractEanReader extends OneDimensionalCodeWriter {
    @Override
    public int getDefaultMargin() {
        return 9;
    }
}
