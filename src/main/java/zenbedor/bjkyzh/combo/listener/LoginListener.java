package zenbedor.bjkyzh.combo.listener;

/**
 * Result of a login request.
 */
public interface LoginListener {
    void LoginSuccess(String msg);

    void LoginError(String msg);
}
