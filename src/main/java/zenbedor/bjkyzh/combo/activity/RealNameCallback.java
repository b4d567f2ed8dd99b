/*
 * Reuses the reset callback's toast-and-finish handling for the real-name verification screen.
 */
package zenbedor.bjkyzh.combo.activity;

class RealNameCallback extends RetrievePwResetCallback {
    RealNameCallback(RealNameActivity activity) {
        super(activity);
    }
}
