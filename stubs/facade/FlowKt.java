// Stand-in for the Kotlin facade base class that the sequence helpers extend (the stdlib's own
// facade parts are not public): an empty, extendable class.
package facade;

public class FlowKt {
}
