package listeners;

/** Told of a click on a loaded native ad. */
public interface AdActionListener {
    void onAdAction();
}
