/*
 * Loads the contact details and reports them to the listener.
 */
package zenbedor.bjkyzh.combo.request.api;

import android.app.Activity;

import zenbedor.bjkyzh.combo.listener.ServiceLinstener;

public interface ServiceApi {
    void loadContact(Activity activity, ServiceLinstener listener);
}
