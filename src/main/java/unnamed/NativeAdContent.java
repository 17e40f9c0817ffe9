/*
 * Binder-exposed view of native ad content: headline, body text and image list, where each call
 * can fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbab;

import java.util.List;

public interface NativeAdContent extends IInterface {
    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    List<zzbab> getImages() throws RemoteException;
}
