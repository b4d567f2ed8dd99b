package zenbedor.bjkyzh.combo.listener;

/**
 * Result of a login request.
 */
public interface LoginListener {
    void LoginSuccess(String url);

    void LoginError(String url);
}
