// Stand-in for the Google Mobile Ads SDK's internal ParamsTask, which no registry serves: only what the files call.
package ads;

public class ParamsTask {
    public Object consumer;
    public Object params;
}
