package zenbedor.bjkyzh.combo.activity;

/**
 * The answer to a points-mall redemption: the order is made (code 1, the screen closes) or refused; the
 * message is shown either way.
 */
class OrderSubmitCallback extends RetrievePwResetCallback {
    OrderSubmitCallback(OrderDoneActivity activity) {
        super(activity);
    }
}
