// Stand-in for the Google Mobile Ads SDK's internal FlagPersister, which no registry serves: only what the files call.
package ads;

public class FlagPersister {
    public Flags flags;

    public interface Flags {
        Object persist();
    }
}
