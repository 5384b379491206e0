package app.cctmodel;

/** Stands in for datatransport's parsed CCT log response: the wait before the next request. */
public final class ParsedResponse {
    public final long nextRequestMillis;

    public ParsedResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }
}
