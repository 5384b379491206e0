// Stand-in for Firebase components' event Publisher: a type only, no members are called.
package events;

public interface ChangePublisher {
}
