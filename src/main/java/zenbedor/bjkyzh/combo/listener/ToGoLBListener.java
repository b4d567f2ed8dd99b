package zenbedor.bjkyzh.combo.listener;

/** A claimed gift's code, or why it was not given. */
public interface ToGoLBListener {
    void success(String key);

    void error(String msg);
}
