/*
 * Dialog button listener that reports a cancelled download through the owning DownloadController,
 * whichever button was pressed.
 */
package app.ads2;

import android.content.DialogInterface;

public final class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final DownloadController owner;

    public CancelDownloadListener(DownloadController downloadController) {
        owner = downloadController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.showMessage("User canceled the download.");
    }
}
