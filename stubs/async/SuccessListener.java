// Stand-in for the Play services Tasks library's internal SuccessListener, which no registry serves: only what the files call.
package async;

public interface SuccessListener {
    void onSuccess(Object result);
}
