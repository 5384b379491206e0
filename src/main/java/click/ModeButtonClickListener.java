package click;

import android.view.View;
import android.widget.RadioButton;

import com.soldemex.free.widget.ConnectModeView;

/**
 * Click on one mode button: hands its index to the view's connect-mode listener, if one is set.
 */
public final class ModeButtonClickListener implements View.OnClickListener {
    public final ConnectModeView view;
    public final RadioButton button;
    public final int index;

    public ModeButtonClickListener(ConnectModeView view, RadioButton button, int index) {
        this.view = view;
        this.button = button;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        ConnectModeView.OnConnectModeClickListener listener = view.getOnConnectModeClickListener();
        if (listener != null) {
            listener.onModeClick(index);
        }
    }
}
