package zenbedor.bjkyzh.combo.listener;

/**
 * Answer of the contact-details request: the values of its data, in this order.
 */
public interface ServiceLinstener {
    void Success(String code, String data, String email, String phone, String weixin,
                 String company, String logo_b, String qq, String domainkey, String add);

    void Error(String msg);
}
