/*
 * Reuses RetrievePwResetCallback's answer handling for ModifPasswordActivity's password change.
 */
package zenbedor.bjkyzh.combo.activity;

class ModifyPasswordCallback extends RetrievePwResetCallback {
    ModifyPasswordCallback(ModifPasswordActivity activity) {
        super(activity);
    }
}
