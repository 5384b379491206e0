package app.encoders;

/** Stands in for Firebase encoders' DataEncoder of the CCT request. */
public interface RequestEncoder {
}
