// Stand-in for the Firebase JSON data encoder type that a crash-report JSON reader holds: a type
// only, no members are called.
package encoding;

public interface JsonEncoder {
}
