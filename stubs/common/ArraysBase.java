// Stand-in for the Kotlin stdlib facade part that the array helpers extend (not public in the
// stdlib): an empty, extendable class.
package common;

public class ArraysBase {
}
