// Stand-in for the Google Mobile Ads SDK's internal PlayerTask, which no registry serves: only what the files call.
package ads;

public class PlayerTask {
    public Player player;

    public static final class Player {
        public VideoRenderer renderer;
    }
}
